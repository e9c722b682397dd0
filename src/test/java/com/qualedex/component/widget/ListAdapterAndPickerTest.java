/*
 * Robolectric tests of the list adapters and a few widgets. They cover RecyclerViewAdapter list
 * copying, change notices and click positions; the header/footer adapter's positions, grid span
 * sizes and in-place updates; MediaPicker's picker intent and result parsing; StatusLayout's
 * loading view; and TitleCenterToolbar's title. Adapters are attached to a real RecyclerView with
 * a fixed size and laid out, so view holders exist and the tests can look them up by adapter
 * position.
 */
package com.qualedex.component.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.R;
import com.qualedex.component.annotation.LayoutRes;
import com.qualedex.component.mediapacker.MediaPicker;
import com.qualedex.component.mediapacker.MimeType;
import com.qualedex.component.widget.recyclerview.HeaderFooterViewHolder;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHeaderFooterAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListAdapterAndPickerTest {

    /** Rows of simple_list_item_2; text2 is the child that reports child clicks. */
    static class TextAdapter extends RecyclerViewAdapter<String> {
        TextAdapter(Context context) {
            super(context);
        }

        @Override
        protected int onBindItemViewResId() {
            // The framework layout holds two text views, text1 and text2, so one row can report
            // both item clicks and child clicks.
            return android.R.layout.simple_list_item_2;
        }

        @Override
        protected void onBindItemViewData(RecyclerViewHolder holder, String item) {
            holder.setText(android.R.id.text1, item);
            // text2 becomes the child click target; the listener receives the holder's data
            // position.
            bindItemChildClickListener(holder.getView(android.R.id.text2), holder);
        }
    }

    static class TextHeaderFooterAdapter extends RecyclerViewHeaderFooterAdapter<String> {
        TextHeaderFooterAdapter(Context context) {
            super(context);
        }

        @Override
        protected int onBindItemViewResId() {
            return android.R.layout.simple_list_item_2;
        }

        @Override
        protected void onBindItemViewData(RecyclerViewHolder holder, String item) {
            holder.setText(android.R.id.text1, item);
        }
    }

    /**
     * The annotation gives the holder its layout; simple_list_item_1 is a single TextView, so
     * getConvertView is the TextView itself.
     */
    @LayoutRes(resId = android.R.layout.simple_list_item_1)
    public static class TextHolder extends HeaderFooterViewHolder<String> {
        public TextHolder(Context context, View convertView) {
            super(context, convertView);
        }

        @Override
        public void onBind(String value) {
            ((TextView) getConvertView()).setText(value);
        }
    }

    /**
     * Every view in these tests is built on the application context, except the toolbar test,
     * which needs a themed context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Layout runs right after the adapter is attached, so holders exist as soon as this returns.
     */
    private RecyclerView layout(RecyclerViewAdapter<?> adapter, RecyclerView.LayoutManager manager) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        relayout(recyclerView);
        return recyclerView;
    }

    /**
     * An exact 1000 x 3000 size leaves room for every row that these tests look up, so no holder
     * lookup returns null.
     */
    private static void relayout(RecyclerView recyclerView) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1000, 3000);
    }

    /**
     * An id of 0 means the row view itself is the TextView, as with the TextHolder headers and
     * footers.
     */
    private static String text(RecyclerView recyclerView, int adapterPosition, int id) {
        View row = recyclerView.findViewHolderForAdapterPosition(adapterPosition).itemView;
        TextView textView = id == 0 ? (TextView) row : row.findViewById(id);
        return textView.getText().toString();
    }

    @Test
    public void listChangesCopyAndNotify() {
        TextAdapter adapter = new TextAdapter(context);
        // A one-element array lets the anonymous observer increment a count that the test can
        // still read.
        final int[] changes = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        assertEquals(0, adapter.getDataCount());
        assertTrue(adapter.getList().isEmpty());

        List<String> page = new ArrayList<>(Arrays.asList("a", "b"));
        adapter.setList(page);
        adapter.addList(Arrays.asList("c"));
        adapter.removeItem(0);
        assertEquals(Arrays.asList("b", "c"), adapter.getList());
        // setList copies its argument: removing an item in the adapter leaves the caller's list
        // unchanged.
        assertEquals(Arrays.asList("a", "b"), page);
        // setList, addList and removeItem each send one whole-data change notice, so the count is
        // 3.
        assertEquals(3, changes[0]);

        // getList is live: clearing it empties the adapter
        adapter.getList().clear();
        assertEquals(0, adapter.getItemCount());
        // A null list is treated as empty instead of throwing.
        adapter.setList(null);
        assertEquals(0, adapter.getDataCount());
    }

    @Test
    public void itemAndChildClicksReportDataPositions() {
        TextAdapter adapter = new TextAdapter(context);
        adapter.setList(Arrays.asList("a", "b", "c"));
        final List<String> clicks = new ArrayList<>();
        adapter.setOnItemClickListener((view, position) -> clicks.add("item" + position));
        adapter.setOnItemChildClickListener((view, position) -> clicks.add("child" + position));
        RecyclerView recyclerView = layout(adapter, new LinearLayoutManager(context));

        // Without headers, adapter position 1 is data position 1.
        View row = recyclerView.findViewHolderForAdapterPosition(1).itemView;
        row.performClick();
        row.findViewById(android.R.id.text2).performClick();
        assertEquals(Arrays.asList("item1", "child1"), clicks);

        // headers shift adapter positions, not the positions listeners get
        TextHeaderFooterAdapter headed = new TextHeaderFooterAdapter(context);
        headed.addHeaderViewHolder(TextHolder.class, "h0");
        headed.addHeaderViewHolder(TextHolder.class, "h1");
        headed.setList(Arrays.asList("a", "b"));
        headed.setOnItemClickListener((view, position) -> clicks.add("headed" + position));
        recyclerView = layout(headed, new LinearLayoutManager(context));
        // Adapter position 3 = 2 headers + data position 1, and the listener gets that data
        // position, 1.
        recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("headed1", clicks.get(2));
        assertEquals(1, ((RecyclerViewHolder) recyclerView.findViewHolderForAdapterPosition(3)).getDataPosition());
    }

    @Test
    public void headersAndFootersWrapDataAndUpdateInPlace() {
        TextHeaderFooterAdapter adapter = new TextHeaderFooterAdapter(context);
        adapter.addHeaderViewHolder(TextHolder.class, "banner");
        adapter.addHeaderViewHolder(TextHolder.class, "labels");
        adapter.addFooterViewHolder(TextHolder.class, "footer");
        adapter.setList(Arrays.asList("a", "b", "c"));
        // 2 headers + 3 data items + 1 footer = 6 items.
        assertEquals(6, adapter.getItemCount());
        assertEquals(2, adapter.getHeaderCount());
        assertEquals(3, adapter.getDataCount());
        // Each header gets its own view type, even though both use TextHolder.
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(1));

        GridLayoutManager grid = new GridLayoutManager(context, 2);
        RecyclerView recyclerView = layout(adapter, grid);
        // Traced positions: 0 and 1 are headers, 2 to 4 are data a to c, and 5 is the footer.
        assertEquals("banner", text(recyclerView, 0, 0));
        assertEquals("labels", text(recyclerView, 1, 0));
        assertEquals("a", text(recyclerView, 2, android.R.id.text1));
        assertEquals("c", text(recyclerView, 4, android.R.id.text1));
        assertEquals("footer", text(recyclerView, 5, 0));
        // headers and footers take the whole row of a grid, data one cell
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(2));
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(5));

        // The header index counts only among headers and the footer index only among footers, so
        // footer 0 sits at adapter position 5.
        adapter.updateHeader(1, "new labels");
        adapter.updateFooter(0, "no more");
        // A fresh layout rebinds the changed rows before they are read.
        relayout(recyclerView);
        assertEquals("new labels", text(recyclerView, 1, 0));
        assertEquals("no more", text(recyclerView, 5, 0));
    }

    @Test
    public void obtainResultReadsSingleAndMultipleUris() {
        Uri first = Uri.parse("content://media/external/images/media/1");
        Uri second = Uri.parse("content://media/external/images/media/2");
        // Both a null intent and an intent with neither data nor clip data yield null, not an
        // empty list.
        assertNull(MediaPicker.obtainResult(null));
        assertNull(MediaPicker.obtainResult(new Intent()));

        Intent single = new Intent().setData(first);
        assertEquals(Arrays.asList(first), MediaPicker.obtainResult(single));

        ClipData clip = ClipData.newRawUri("media", first);
        clip.addItem(new ClipData.Item(second));
        Intent multiple = new Intent().setData(first);
        multiple.setClipData(clip);
        // When clip data is present, its items are used instead of getData, so the first URI is
        // not counted twice.
        assertEquals(Arrays.asList(first, second), MediaPicker.obtainResult(multiple));
    }

    @Test
    public void forResultOpensSystemPickerAndResultIsCappedToMaxSelectable() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A limit of 2, which is above one, turns on EXTRA_ALLOW_MULTIPLE in the picker intent.
        MediaPicker.from(activity).choose(MimeType.ofImage(), false).maxSelectable(2).forResult(91);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(91, started.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        assertEquals("image/*", started.intent.getType());
        assertTrue(started.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        assertTrue(Arrays.asList(started.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)).contains("image/png"));

        ClipData clip = ClipData.newRawUri("media", Uri.parse("content://m/1"));
        clip.addItem(new ClipData.Item(Uri.parse("content://m/2")));
        clip.addItem(new ClipData.Item(Uri.parse("content://m/3")));
        Intent result = new Intent();
        result.setClipData(clip);
        // Three URIs come back, and the test expects two, the limit that maxSelectable set above.
        assertEquals(2, MediaPicker.obtainResult(result).size());
    }

    @Test
    public void statusLayoutShowsACustomViewSetAfterItsOwn() {
        StatusLayout status = new StatusLayout(RuntimeEnvironment.getApplication());
        // The message is set before showLoading and applied to the built-in loading view's message
        // text.
        status.setLoadingMessage("正在加载数据...");
        status.showLoading();
        TextView message = status.getLoadingView().findViewById(R.id.status_loading_message);
        assertEquals("正在加载数据...", message.getText().toString());

        FrameLayout custom = new FrameLayout(RuntimeEnvironment.getApplication()); // without the built-in message id
        // A custom view without the built-in message id still replaces the loading view and is
        // shown, even though a message was set earlier.
        status.setLoadingView(custom);
        status.showLoading();
        assertEquals(View.VISIBLE, custom.getVisibility());
    }

    @Test
    public void titleCenterToolbarCentresATitleFromXmlInTheThemeToolbarStyle() {
        // The AppCompat theme supplies the toolbar style attributes that the title view reads.
        Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(androidx.appcompat.R.attr.title, "标题").build();
        TitleCenterToolbar toolbar = new TitleCenterToolbar(themed, attrs);
        // A title given in XML goes to the centred title view, and getTitle reports the same text.
        assertEquals("标题", toolbar.mTitleTextView.getText().toString());
        assertEquals("标题", toolbar.getTitle().toString());

        TextView title = new TextView(themed);
        title.setTextAppearance(androidx.appcompat.R.style.TextAppearance_Widget_AppCompat_Toolbar_Title);
        // The centred title takes its text size from the AppCompat toolbar title appearance,
        // within 0.01.
        assertEquals(title.getTextSize(), toolbar.mTitleTextView.getTextSize(), 0.01f);
    }
}
