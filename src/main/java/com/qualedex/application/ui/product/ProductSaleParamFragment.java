/*
 * Edits a product's sales parameters: item number, price, color and size tag lists, minimum order,
 * delivery period, stock flag and a two-way type choice. initLoad fills the form from the Product
 * held by ProductEditActivity and builds two LabelAdapter lists behind the tag clouds, and the add
 * buttons and tag taps grow and shrink those lists. onViewClicked validates everything, writes the
 * values back into the same Product and notifies the host with code 1. The price is required only
 * for the normal type, and the type listener toggles the price label's required marker to match.
 */
package com.qualedex.application.ui.product;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualedex.application.R;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.application.ui.view.TagCloudView;
import com.qualedex.application.utils.ViewUtils;
import com.qualedex.component.utils.StringUtils;

import java.util.List;

public class ProductSaleParamFragment extends BaseFragment {

    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_color)
    EditText etColor;
    @BindView(R.id.et_size)
    EditText etSize;
    @BindView(R.id.et_min_order_count)
    EditText etMinOrderCount;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rg_have_stock)
    RadioGroup rgHaveStock;
    @BindView(R.id.et_expected_period)
    EditText etExpectedPeriod;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_add_color)
    Button btnAddColor;
    @BindView(R.id.colorTagCloudView)
    TagCloudView colorTagCloudView;
    @BindView(R.id.btn_add_size)
    Button btnAddSize;
    @BindView(R.id.sizeTagCloudView)
    TagCloudView sizeTagCloudView;
    @BindView(R.id.rb_type_normal)
    RadioButton rb_type_normal;
    @BindView(R.id.rb_type_wm)
    RadioButton rb_type_wm;
    @BindView(R.id.rg_type)
    RadioGroup rg_type;
    @BindView(R.id.tvPrice)
    TextView tvPrice;

    /**
     * These hold the color and size tags currently shown. onViewClicked saves the lists read from
     * these adapters, not the ones on the Product.
     */
    private LabelAdapter mColorLabelAdapter;
    private LabelAdapter mSizeLabelAdapter;

    @Override
    protected void initLoad() {
        Product product = ((ProductEditActivity) getActivity()).getProduct();

        // Type 1 selects the rb_type_wm button, and every other value falls back to the normal
        // type.
        if (product.getType() == 1) {
            rb_type_wm.setChecked(true);
        } else {
            rb_type_normal.setChecked(true);
        }
        // Registered after the initial selection, so only later changes by the user update the
        // required icon on the price label.
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The normal type marks price as required, matching the price check in
                // onViewClicked that applies only when type is 0.
                if (checkedId == R.id.rb_type_normal) {
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_required, 0, 0, 0);
                } else if (checkedId == R.id.rb_type_wm) {
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        });

        etNumber.setText(product.getSupplier_art_num());
        etPrice.setText(product.getPrice());
        etMinOrderCount.setText(product.getMin_order());
        etNumber.setText(product.getSupplier_art_num());
        etExpectedPeriod.setText(product.getDelivery_days());
        // Only 1 means in stock, and any other value checks "no".
        if (product.getIs_stock() == 1) {
            rbYes.setChecked(true);
        } else {
            rbNo.setChecked(true);
        }

        // The adapter is built over the product's color list. Tapping a tag removes that entry by
        // position and redraws the cloud.
        mColorLabelAdapter = new LabelAdapter(getContext(), product.getColor());
        colorTagCloudView.setAdapter(mColorLabelAdapter);
        colorTagCloudView.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                mColorLabelAdapter.removeItem(position);
                mColorLabelAdapter.notifyDataSetChanged();
            }
        });

        // Sizes behave like colors: tapping a tag removes it by position and refreshes.
        mSizeLabelAdapter = new LabelAdapter(getContext(), product.getSize());
        sizeTagCloudView.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                mSizeLabelAdapter.removeItem(position);
                mSizeLabelAdapter.notifyDataSetChanged();
            }
        });
        sizeTagCloudView.setAdapter(mSizeLabelAdapter);

    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        ViewUtils.checkDoubleClick();
        String number = etNumber.getText().toString();
        String price = etPrice.getText().toString();
        List<String> color = mColorLabelAdapter.getList();
        List<String> size = mSizeLabelAdapter.getList();
        String minOrderCount = etMinOrderCount.getText().toString();
        String expectedPeriod = etExpectedPeriod.getText().toString();

        // When a group has nothing checked, its flag stays at 0, so an unselected type counts as
        // normal.
        int type = 0, isStock = 0;
        int typeCheckedId = rg_type.getCheckedRadioButtonId();
        int stockCheckedId = rgHaveStock.getCheckedRadioButtonId();
        if (typeCheckedId == R.id.rb_type_wm) {
            type = 1;
        }
        if (stockCheckedId == R.id.rb_yes) {
            isStock = 1;
        }

        // Fields are checked in a fixed order. The first failure shows its toast and saves
        // nothing.
        if (TextUtils.isEmpty(number)) {
            showToast("请输入货号");
        } else if (type == 0 && TextUtils.isEmpty(price)) {
            showToast("请输入价格");
        } else if (color == null || color.size() == 0) {
            showToast("请输入颜色");
        } else if (size == null || size.size() == 0) {
            showToast("请输入尺码");
        } else if (TextUtils.isEmpty(minOrderCount)) {
            showToast("请输入最小起订数");
        } else if (TextUtils.isEmpty(expectedPeriod)) {
            showToast("请输入预计发货周期");
        } else if (stockCheckedId != R.id.rb_yes && stockCheckedId != R.id.rb_no) {
            showToast("请选择是否现货");
        } else {
            // An empty price can reach this point only for type 1, and it is stored as "0.0".
            if (TextUtils.isEmpty(price)) {
                price = "0.0";
            }
            // Negative prices are rejected for both types, and zero only for type 0. Price "0"
            // with type 0 passes the empty check but stops here, while an empty price with type 1
            // becomes 0.0 and is accepted.
            double ePrice = StringUtils.parseDouble(price);
            if (ePrice < 0) {
                showToast("产品价格不能为0或者负数");
                return;
            } else if (type == 0 && ePrice == 0) {
                showToast("产品价格不能为0或者负数");
                return;
            }

            // Writes into the activity's shared Product. The stored price is the text, not the
            // parsed double.
            Product product = ((ProductEditActivity) getActivity()).getProduct();
            product.setSupplier_art_num(number);
            product.setPrice(price);
            product.setColor(color);
            product.setSize(size);
            product.setMin_order(minOrderCount);
            product.setIs_stock(isStock);
            product.setDelivery_days(expectedPeriod);
            product.setType(type);
            if (mOnFragmentMessageListener != null) {
                // Code 1 is sent only after every field has been written.
                mOnFragmentMessageListener.onFragmentMessage(1, null);
            }
        }
    }

    /**
     * Adds the typed color as a new tag and clears the input. Empty text only shows a toast and
     * changes nothing.
     */
    @OnClick(R.id.btn_add_color)
    public void onBtnAddColorClicked() {
        String color = etColor.getText().toString();
        if (TextUtils.isEmpty(color)) {
            showToast("请输入颜色");
        } else {
            etColor.setText("");
            mColorLabelAdapter.addItem(color);
            mColorLabelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Works like the color button, for sizes.
     */
    @OnClick(R.id.btn_add_size)
    public void onBtnAddSizeClicked() {
        String size = etSize.getText().toString();
        if (TextUtils.isEmpty(size)) {
            showToast("请输入尺码");
        } else {
            etSize.setText("");
            mSizeLabelAdapter.addItem(size);
            mSizeLabelAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.product_edit_sale_param;
    }
}
