/*
 * Fills a product-parameters form from the Product held by ProductEditActivity, validates it when
 * the next button is pressed, and writes the values back into that same Product before notifying
 * the host through mOnFragmentMessageListener. initLoad copies product fields into the views, and
 * goNext reads them back. The activity's Product is the state the two methods share. The fragment
 * also watches the packing-instructions box to keep a character counter up to date.
 */
package com.qualedex.application.ui.product;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.qualedex.application.utils.ViewUtils;

/**
 * Implements TextWatcher only so it can register itself on the packing-instructions field, and
 * only onTextChanged does any work.
 */
public class ProductParamFragment extends BaseFragment implements TextWatcher {

    @BindView(R.id.et_props_cover)
    EditText etPropsCover;
    @BindView(R.id.et_props_bottom)
    EditText etPropsBottom;
    @BindView(R.id.et_packing_count)
    EditText etPackingCount;
    @BindView(R.id.et_capacity)
    EditText etCapacity;
    @BindView(R.id.rb_blend_yes)
    RadioButton rbBlendYes;
    @BindView(R.id.rb_blend_no)
    RadioButton rbBlendNo;
    @BindView(R.id.rg_have_blend)
    RadioGroup rgHaveBlend;
    @BindView(R.id.rb_images_yes)
    RadioButton rbImagesYes;
    @BindView(R.id.rb_images_no)
    RadioButton rbImagesNo;
    @BindView(R.id.rg_have_images)
    RadioGroup rgHaveImages;
    @BindView(R.id.et_packing_instructions)
    EditText etPackingInstructions;
    @BindView(R.id.tv_words_number)
    TextView tvWordsNumber;
    @BindView(R.id.btn_last)
    Button btnLast;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    protected void initLoad() {
        // The cast assumes ProductEditActivity hosts the fragment. Any other host throws
        // ClassCastException here.
        Product product = ((ProductEditActivity) getActivity()).getProduct();
        etPropsCover.setText(product.getProps_cover());
        etPropsBottom.setText(product.getProps_bottom());
        etPackingCount.setText(product.getPackage_num());
        // The watcher is attached before the stored comment is set, so setText fires onTextChanged
        // and the counter shows the loaded text's length straight away instead of its layout
        // value.
        etPackingInstructions.addTextChangedListener(this);
        etPackingInstructions.setText(product.getPackage_comment());

        etCapacity.setText(product.getCapacity());
        // Only the value 1 selects "yes", and 0 or any other value falls to "no", so one button in
        // each group is checked after loading.
        if (product.getCan_mixed() == 1) {
            rbBlendYes.setChecked(true);
        } else {
            rbBlendNo.setChecked(true);
        }
        if (product.getHas_zip() == 1) {
            rbImagesYes.setChecked(true);
        } else {
            rbImagesNo.setChecked(true);
        }
    }

    @OnClick({R.id.btn_last, R.id.btn_next})
    public void onViewClicked(View view) {
        ViewUtils.checkDoubleClick();
        // Both buttons share this handler, so the clicked view's id chooses the action.
        switch (view.getId()) {
            case R.id.btn_last:
                if (mOnFragmentMessageListener != null) {
                    // The back button sends message code 0 with no payload and neither validates
                    // nor saves the form.
                    mOnFragmentMessageListener.onFragmentMessage(0, null);
                }
                break;

            case R.id.btn_next:
                goNext();
                break;
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.product_edit_param;
    }

    /**
     * Checks the three required fields in order and stops at the first empty one with a toast, so
     * nothing is saved unless all three are filled. Capacity and packing instructions are optional
     * and are stored even when empty.
     */
    public void goNext() {
        String propsCover = etPropsCover.getText().toString();
        String propsBottom = etPropsBottom.getText().toString();
        String packingCount = etPackingCount.getText().toString();
        String packingInstructions = etPackingInstructions.getText().toString();
        String capacity = etCapacity.getText().toString();

        int blendCheckedId = rgHaveBlend.getCheckedRadioButtonId();
        int imagesCheckedId = rgHaveImages.getCheckedRadioButtonId();
        if (TextUtils.isEmpty(propsCover)) {
            showToast("请输入鞋面材质");
        } else if (TextUtils.isEmpty(propsBottom)) {
            showToast("请输入鞋底材质");
        } else if (TextUtils.isEmpty(packingCount)) {
            showToast("请输入装箱数量");
        } else {
            // Any id other than the "yes" button maps to 0, including -1 when nothing is checked.
            int isCanMixed = blendCheckedId == R.id.rb_blend_yes ? 1 : 0;
            int hasZip = imagesCheckedId == R.id.rb_images_yes ? 1 : 0;

            // Edits the activity's Product in place, so later steps see these values.
            Product product = ((ProductEditActivity) getActivity()).getProduct();
            product.setProps_cover(propsCover);
            product.setProps_bottom(propsBottom);
            product.setCapacity(capacity);
            product.setPackage_num(packingCount);
            product.setPackage_comment(packingInstructions);

            product.setCan_mixed(isCanMixed);
            product.setHas_zip(hasZip);
            if (mOnFragmentMessageListener != null) {
                // Code 2 is sent only after every field has been written.
                mOnFragmentMessageListener.onFragmentMessage(2, null);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length against 500. For example, 37 typed characters display as
        // "37/500", and an empty field gives "0/500".
        if (TextUtils.isEmpty(s)) {
            tvWordsNumber.setText("0/500");
        } else {
            tvWordsNumber.setText(s.length() + "/500");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
