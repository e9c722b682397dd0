package com.qualedex.application;

import static com.qualedex.application.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qualedex.application.db.IpifaSQLiteOpenHelper;
import com.qualedex.application.db.ProductDbHelper;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.response.LoginResponse;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.application.manager.UserSettingManager;
import com.qualedex.application.manager.UserSettingViewModel;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.ui.UserBrowseProductListFragment;
import com.qualedex.application.ui.common.ContentActivity;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.ui.common.ImagePreviewActivity;
import com.qualedex.application.ui.dialog.LoadingDialog;
import com.qualedex.application.ui.common.NoneActivity;
import com.qualedex.application.ui.login.LoginActivity;
import com.qualedex.application.ui.product.ProductDetailActivity;
import com.qualedex.application.ui.product.ProductListActivity;
import com.qualedex.application.ui.search.SearchActivity;
import com.qualedex.application.ui.setting.ContactActivity;
import com.qualedex.application.ui.supplier.SupplierDetailActivity;
import com.qualedex.application.ui.webview.WebViewActivity;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Browsing: home list, banner, labels, zones, search, detail, images, shop, history, contact, web pages. */
public class BrowseTest extends AppTest {

    /**
     * Milliseconds in one day; record() multiplies this by an int day count, and the long literal
     * keeps that product in long arithmetic.
     */
    private static final long DAY = 24L * 3600 * 1000;

    // ------------------------------------------------------------------ jobs

    @Test
    public void homeListPagesToTheEndRefreshesAndOpensDetail() {
        MainActivity main = home();
        RecyclerViewAdapter<Product> adapter = adapter(main);
        // The home list starts with one page of ten products.
        assertEquals(10, adapter.getDataCount());
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        // Keeps asking for the next page until autoLoadMore refuses to start a load, which ends
        // the loop once the list has nothing more to load.
        while (true) {
            // lets the last load's footer animation end first
            idleFor(1000);
            int before = adapter.getDataCount();
            if (!refresh.autoLoadMore()) {
                break;
            }
            // Moves the clock on so the started load runs its delayed steps, then waits until the
            // count grows past the value captured before it.
            idleFor(1000);
            waitFor(() -> adapter.getDataCount() > before);
        }
        // Art numbers go into a set. A size above twenty shows that several pages were appended,
        // and a size equal to the row count shows that no product repeated across pages.
        Set<String> artNums = new HashSet<>();
        adapter.getList().forEach(p -> artNums.add(p.getArt_num()));
        assertTrue(artNums.size() > 20);
        assertEquals(adapter.getDataCount(), artNums.size());

        // A refresh replaces the appended pages with the first page again, so the count falls back
        // to exactly ten.
        assertTrue(refresh.autoRefresh());
        idleFor(1000);
        waitFor(() -> adapter.getDataCount() == 10);

        Product first = adapter.getItem(0);
        // Adapter positions count header views first, so the first product sits at
        // getHeaderCount(). The detail screen should receive its art number as the id extra and
        // should have written a history row for it.
        click(item(main.findViewById(R.id.recyclerView), adapter.getHeaderCount()));
        ProductDetailActivity detail = next(main, ProductDetailActivity.class);
        assertEquals(first.getArt_num(), detail.getIntent().getStringExtra("id"));
        assertNotNull(ProductDbHelper.getImpl().queryById(first.getArt_num()));
    }

    @Test
    public void bannerCyclesAndOpensItsLink() {
        MainActivity main = home();
        waitFor(() -> main.findViewById(R.id.ultraviewpager) != null); // the header holder is made at layout
        // The banner widget wraps the real ViewPager as its first child, so the page count and the
        // auto-cycling are read from that inner pager.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.ultraviewpager)).getChildAt(0);
        waitFor(() -> pager.getAdapter().getCount() == 3);
        assertEquals(0, pager.getCurrentItem());
        // Five seconds of looper clock are enough for the auto-cycle to advance exactly one page,
        // from 0 to 1.
        idleFor(5000);
        assertEquals(1, pager.getCurrentItem());

        click(pager.getChildAt(0));
        WebViewActivity web = next(main, WebViewActivity.class);
        assertEquals(backend().baseUrl() + "pages/spring", web.getIntent().getStringExtra("web_url"));
        assertTrue(web.getIntent().getBooleanExtra("refresh", false));
        // the third banner has no link
        click(pager.getChildAt(2));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void labelsOpenZoneWebPageOrNone() {
        MainActivity main = home();
        waitFor(() -> main.findViewById(R.id.tagGridView) != null);
        // As with the banner, the label grid is a wrapper whose first child is the RecyclerView
        // holding four labels.
        RecyclerView tags = (RecyclerView) ((ViewGroup) main.findViewById(R.id.tagGridView)).getChildAt(0);
        waitFor(() -> tags.getAdapter().getItemCount() == 4);

        click(item(tags, 0));
        assertEquals("feizhi", next(main, ProductListActivity.class).getIntent().getStringExtra("type"));
        click(item(tags, 1));
        assertEquals("waimao", next(main, ProductListActivity.class).getIntent().getStringExtra("type"));
        click(item(tags, 2));
        assertEquals(backend().baseUrl() + "pages/news", next(main, WebViewActivity.class).getIntent().getStringExtra("web_url"));
        click(item(tags, 3));
        NoneActivity none = next(main, NoneActivity.class);
        assertTrue(shown(none, "直播选款"));
        // Uses showsPart because the link appears inside a longer text rather than as a text of
        // its own.
        assertTrue(showsPart(none, "ipifaapp://live"));
    }

    @Test
    public void zoneListsShowTheirProducts() {
        // Zone lists are built directly from an intent carrying the type extra, without going
        // through the home screen.
        ProductListActivity feizhi = Robolectric.buildActivity(ProductListActivity.class,
                new Intent(context(), ProductListActivity.class).putExtra("type", "feizhi")).setup().get();
        RecyclerViewAdapter<Product> fz = adapter(feizhi);
        waitFor(() -> fz.getDataCount() > 0);
        assertTrue(shown(feizhi, "飞织"));
        // Zone membership is checked by art number: A1001 is in the feizhi list and A1006 is not.
        assertTrue(artNums(fz).contains("A1001"));
        assertFalse(artNums(fz).contains("A1006"));

        ProductListActivity waimao = Robolectric.buildActivity(ProductListActivity.class,
                new Intent(context(), ProductListActivity.class).putExtra("type", "waimao")).setup().get();
        RecyclerViewAdapter<Product> wm = adapter(waimao);
        waitFor(() -> wm.getDataCount() > 0);
        assertTrue(shown(waimao, "外贸图库"));
        // Every product in the waimao list should have type 1.
        wm.getList().forEach(p -> assertEquals(1, p.getType()));
        // a trade product without a price
        assertTrue(shown(waimao, "面议"));
    }

    @Test
    public void searchFromHomeTypedAndPaged() {
        MainActivity main = home();
        click(main.findViewById(R.id.rl_search));
        SearchActivity search = next(main, SearchActivity.class);
        // Before any query is submitted, the search screen shows its hint text.
        waitFor(() -> shown(search, "请输入搜索关键字"));

        // The SearchView is looked up by class under the toolbar, since only its type is known
        // here.
        SearchView box = find(search.findViewById(R.id.toolbar), SearchView.class);
        // Passing true submits the query, which starts the search the way pressing enter would.
        box.setQuery("外贸", true);
        // adapter() returns null until a recyclerView exists on the screen, hence the null check
        // in the condition.
        waitFor(() -> adapter(search) != null && adapter(search).getDataCount() > 0);
        assertTrue(artNums(adapter(search)).contains("A2001"));
        assertFalse(artNums(adapter(search)).contains("A1001"));

        // A one-letter query matches enough products to fill a page of ten plus a second page,
        // bringing the list to twenty after one load-more.
        box.setQuery("a", true);
        waitFor(() -> adapter(search).getDataCount() == 10);
        assertTrue(search.<SmartRefreshLayout>findViewById(R.id.refreshLayout).autoLoadMore());
        idleFor(1000);
        waitFor(() -> adapter(search).getDataCount() == 20);
        // an empty query is not submitted
        box.setQuery("  ", true);
        // A short idle gives any submitted search time to replace the list; the count must stay at
        // twenty.
        idleFor(100);
        assertEquals(20, adapter(search).getDataCount());

        // The home screen's search button opens the search screen with a preset query, visible as
        // the SearchView's text, and runs it at once.
        click(main.findViewById(R.id.btnSearch));
        SearchActivity feizhi = next(main, SearchActivity.class);
        assertEquals("飞织", find(feizhi.findViewById(R.id.toolbar), SearchView.class).getQuery().toString());
        waitFor(() -> adapter(feizhi).getDataCount() > 0);
        assertTrue(artNums(adapter(feizhi)).contains("A1001"));
    }

    @Test
    public void productDetailShowsItsDataVideoAndButtons() {
        ProductDetailActivity detail = detail("A1001");
        assertTrue(shown(detail, "¥45.00"));
        assertTrue(shown(detail, "黑色、白色、灰色"));
        assertTrue(shown(detail, "38、39、40、41、42"));
        assertTrue(shown(detail, "长期有货"));
        assertTrue(shown(detail, "5000"));
        assertTrue(shown(detail, "每箱20双，独立包装"));
        // For this product the have-images bar is INVISIBLE, still taking space, rather than GONE.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.ll_have_images).getVisibility());
        ViewPager pager = (ViewPager) ((ViewGroup) detail.findViewById(R.id.ultraviewpager)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // The images list is looked up inside containerFrameLayout, which keeps the id lookup
        // within that container; it should hold three images.
        RecyclerView images = detail.findViewById(R.id.containerFrameLayout).findViewById(R.id.recyclerView);
        waitFor(() -> images.getAdapter().getItemCount() == 3);

        // image / video switch
        View player = detail.findViewById(R.id.videoplayer);
        // For A1001 the switch bar is visible. btn_switch hides the image banner and shows the
        // player, and btn_switch_img reverses that.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_switch).getVisibility());
        click(detail.findViewById(R.id.btn_switch));
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ultraviewpager).getVisibility());
        click(detail.findViewById(R.id.btn_switch_img));
        assertEquals(View.GONE, player.getVisibility());

        click(detail.findViewById(R.id.btn_contact));
        next(detail, ContactActivity.class);
        click(detail.findViewById(R.id.btn_shop));
        // The shop button passes the product's supplier id, which is 1 for A1001.
        assertEquals("1", next(detail, SupplierDetailActivity.class).getIntent().getStringExtra("id"));
        click(item(images, 2));
        // Clicking the third image opens the preview at that image, index 2.
        assertEquals(2, next(detail, ImagePreviewActivity.class).getIntent().getIntExtra("image_selected_index", -1));
    }

    @Test
    public void followAndUnfollowProduct() {
        // As a guest, following redirects to the login screen instead of changing anything.
        ProductDetailActivity guestView = detail("A3005");
        click(guestView.findViewById(R.id.btn_follow));
        next(guestView, LoginActivity.class);

        login("13900000001");
        ProductDetailActivity detail = detail("A3005");
        TextView follow = detail.findViewById(R.id.btn_follow);
        // The label text before the click serves as the reference; the test checks only that it
        // changes and later returns, not what it reads.
        String before = follow.getText().toString();
        click(follow);
        waitFor(() -> !before.equals(follow.getText().toString()));
        // the server keeps it
        assertEquals(follow.getText().toString(), detail("A3005").<TextView>findViewById(R.id.btn_follow).getText().toString());
        // A second click returns the label to its starting text.
        click(follow);
        waitFor(() -> before.equals(follow.getText().toString()));
    }

    @Test
    public void imagePreviewPagesClosesOnTapAndSaves() {
        // Clicking the first banner page opens the preview at that image.
        ProductDetailActivity detail = detail("A1002");
        ViewPager banner = (ViewPager) ((ViewGroup) detail.findViewById(R.id.ultraviewpager)).getChildAt(0);
        click(banner.getChildAt(0));
        ImagePreviewActivity preview = next(detail, ImagePreviewActivity.class);
        TextView indicator = preview.findViewById(R.id.tv_indicator);
        // The indicator counts from one, so page index 0 of three reads 1/3 and index 2 reads 3/3.
        assertEquals("1/3", indicator.getText().toString());
        ViewPager pager = preview.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        assertEquals("3/3", indicator.getText().toString());

        // The photo on the current page has a drawable only after its image loads, so the long
        // press waits for it.
        ImageView photo = currentPhoto(pager);
        waitFor(() -> photo.getDrawable() != null);
        longPress(photo);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        List<String> items = texts(sheet.getWindow().getDecorView());
        assertTrue(items.toString(), items.contains("保存单张图片") && items.contains("保存所有图片"));
        // Counts the resolver inserts so far; saving all three images should add exactly three
        // more.
        int saved = shadowOf(context().getContentResolver()).getInsertStatements().size();
        click(sheetItem(sheet, "保存所有图片"));
        waitFor(() -> "图片已保存到相册".equals(lastToast()));
        assertEquals(saved + 3, shadowOf(context().getContentResolver()).getInsertStatements().size());

        // A single tap on the photo closes the preview.
        tap(photo);
        assertTrue(preview.isFinishing());

        // a picture that cannot be fetched is not reported as saved
        AppController.startImagePreviewActivity(detail, new ArrayList<>(List.of(backend().baseUrl() + "missing.png")), 0);
        ImagePreviewActivity broken = next(detail, ImagePreviewActivity.class);
        longPress(currentPhoto(broken.findViewById(R.id.view_pager)));
        int toasts = ShadowToast.shownToastCount();
        click(sheetItem(ShadowDialog.getLatestDialog(), "保存单张图片"));
        // The loading dialog is the latest dialog once the save begins; waiting until it is no
        // longer showing means the failed fetch has been handled.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoadingDialog && !ShadowDialog.getLatestDialog().isShowing());
        idleFor(100);
        // Compares toast counts rather than the last toast's text, since the last toast may still
        // be the earlier success message.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void supplierShopShowsProductsAndFollows() {
        // The shop is reached from A2001's detail, so its intent carries that product's supplier
        // id.
        ProductDetailActivity detail = detail("A2001");
        click(detail.findViewById(R.id.btn_shop));
        SupplierDetailActivity guestShop = next(detail, SupplierDetailActivity.class);
        waitFor(() -> shown(guestShop, "泉州外贸服饰有限公司"));
        assertTrue(shown(guestShop, "已认证"));
        RecyclerViewAdapter<Product> products = adapter(guestShop);
        waitFor(() -> products.getDataCount() > 0);
        // Every listed product belongs to supplier 2.
        products.getList().forEach(p -> assertEquals("2", p.getSupplier().getId()));
        // The contact action sits in the options menu, so it is clicked through the shadow's menu
        // support rather than through a view.
        shadowOf(guestShop).clickMenuItem(R.id.action_contact);
        next(guestShop, ContactActivity.class);
        click(guestShop.findViewById(R.id.btn_follow));
        next(guestShop, LoginActivity.class);

        login("13900000001");
        // After login, the shop is rebuilt from the guest screen's intent so it loads again with
        // the user's follow state.
        SupplierDetailActivity shop = Robolectric.buildActivity(SupplierDetailActivity.class, guestShop.getIntent()).setup().get();
        TextView follow = shop.findViewById(R.id.btn_follow);
        waitFor(() -> shown(shop, "泉州外贸服饰有限公司"));
        String before = follow.getText().toString();
        click(follow);
        waitFor(() -> !before.equals(follow.getText().toString()));
        click(follow);
        waitFor(() -> before.equals(follow.getText().toString()));
    }

    @Test
    public void browseHistoryListsTheLastSevenDays() {
        login("13900000001");
        // the helper keeps the Application of the test that made it first; one process has one
        ProductDbHelper.getImpl().clearData();
        // Two history rows are written directly, one eight days old and one six days old, on
        // either side of the seven-day window.
        record("OLD8", 8);
        record("OLD6", 6);
        // The controller is kept so the screen can be paused and resumed, as happens when
        // returning from the detail screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // cleared at start
        assertNull(ProductDbHelper.getImpl().queryById("OLD8"));
        RecyclerViewAdapter<Product> homeList = adapter(main);
        waitFor(() -> homeList.getDataCount() > 0);
        // Data item 1 sits at adapter position header count plus one.
        String tapped = homeList.getItem(1).getArt_num();
        click(item(main.findViewById(R.id.recyclerView), homeList.getHeaderCount() + 1));
        next(main, ProductDetailActivity.class);
        // back from the detail
        controller.pause().resume();

        // Selecting the me tab shows the history fragment, which is then found by a recursive
        // search through child fragment managers.
        main.<BottomNavigationView>findViewById(R.id.bottomNavigationView).setSelectedItemId(R.id.me);
        UserBrowseProductListFragment history = fragment(main.getSupportFragmentManager(), UserBrowseProductListFragment.class);
        RecyclerView list = history.getView().findViewById(R.id.recyclerView);
        RecyclerViewAdapter<Product> rows = (RecyclerViewAdapter<Product>) list.getAdapter();
        waitFor(() -> rows.getDataCount() > 0);
        // Expects exactly two rows, newest first: the product just opened, then OLD6, with OLD8
        // gone. On failure, the message lists what was found.
        assertEquals(artNums(rows).toString(), 2, rows.getDataCount());
        assertEquals(tapped, rows.getItem(0).getArt_num());
        assertEquals("OLD6", rows.getItem(1).getArt_num());

        // a tap from the history writes it again (one row) and opens it
        click(item(list, rows.getHeaderCount() + 1));
        assertEquals("OLD6", next(main, ProductDetailActivity.class).getIntent().getStringExtra("id"));
        controller.pause().resume();
        // Waits until OLD6 is the top row; the unchanged count of two shows that its earlier row
        // was replaced.
        waitFor(() -> "OLD6".equals(rows.getItem(0).getArt_num()));
        assertEquals(2, rows.getDataCount());
    }

    @Test
    public void contactShowsServiceAndActsOnIt() {
        // Loads the service info into UserSettingManager before the contact screen opens, waiting
        // until its QQ number has arrived.
        new UserSettingViewModel().loadServiceInfo();
        waitFor(() -> "800012345".equals(UserSettingManager.getInstance().getServiceInfo().getService_qq()));
        MainActivity main = home();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The contact action is run through the toolbar's menu by its id.
        toolbar.getMenu().performIdentifierAction(R.id.action_contact, 0);
        ContactActivity contact = next(main, ContactActivity.class);
        // shown() compares texts as they are, so both phone numbers joined by a newline must match
        // a single TextView's text.
        assertTrue(shown(contact, "400-800-1234\n0571-88888888"));
        assertTrue(shown(contact, "客服微信：ipifa_service"));
        ImageView qr = contact.findViewById(R.id.iv_rcode);
        waitFor(() -> qr.getDrawable() != null);

        click(contact.findViewById(R.id.btn_contact_phone));
        // Picking the second number from the sheet should start a dial intent for that number.
        click(sheetItem(ShadowDialog.getLatestDialog(), "0571-88888888"));
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88888888", dial.getDataString());

        // The copy button should put the QQ number on the clipboard and confirm it with a toast.
        click(contact.findViewById(R.id.btn_copy_qq));
        ClipboardManager clip = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("800012345", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("QQ号已复制到剪贴板", lastToast());

        // Saving the QR code is reported with the same toast as saving preview images.
        click(contact.findViewById(R.id.btn_save));
        waitFor(() -> "图片已保存到相册".equals(lastToast()));
    }

    @Test
    public void webContentAndNonePagesShowWhatTheyAreGiven() {
        ActivityController<WebViewActivity> webController = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(context(), WebViewActivity.class).putExtra("web_title", "爱批发")
                        .putExtra("web_url", backend().baseUrl() + "pages/spring").putExtra("refresh", true)).setup();
        WebViewActivity web = webController.get();
        assertTrue(shown(web, "爱批发"));
        WebView webView = web.findViewById(R.id.webView);
        assertEquals(backend().baseUrl() + "pages/spring", shadowOf(webView).getLastLoadedUrl());
        // With refresh set, going through stop, restart and resume should reload the page exactly
        // once.
        webController.pause().stop().restart().start().resume();
        assertEquals(1, shadowOf(webView).getReloadInvocations());

        // The content extra is HTML; showsPart is used because the rendered text drops the tags.
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class, new Intent(context(), ContentActivity.class)
                .putExtra("title", "详情").putExtra("content", "<p>供应商：<b>杭州飞织</b></p>")).setup().get();
        assertTrue(shown(content, "详情"));
        assertTrue(showsPart(content, "供应商：杭州飞织"));
        // Without a content extra, the screen shows its empty placeholder text.
        ContentActivity empty = Robolectric.buildActivity(ContentActivity.class, new Intent(context(), ContentActivity.class)
                .putExtra("title", "详情")).setup().get();
        assertTrue(shown(empty, "没有内容"));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void listErrorShowsReasonAndRetries() {
        SupplierDetailActivity shop = Robolectric.buildActivity(SupplierDetailActivity.class,
                new Intent(context(), SupplierDetailActivity.class).putExtra("id", "999")).setup().get();
        waitFor(() -> shown(shop, "no such supplier: 999"));
        View retry = shop.findViewById(R.id.status_error_button);
        assertTrue(retry.isShown());
        // Calls performClick without idling the looper, so the loading state is visible before the
        // retry's answer arrives and the error returns.
        retry.performClick();
        assertTrue(shop.findViewById(R.id.status_loading_message).isShown());
        waitFor(() -> retry.isShown());
    }

    @Test
    public void searchWithoutMatchesShowsEmpty() {
        // The keyword extra starts a search at once; a keyword that matches nothing leads to the
        // empty-state text and no data.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(context(), SearchActivity.class).putExtra("keyword", "没有这种货")).setup().get();
        waitFor(() -> shown(search, "暂无数据"));
        assertEquals(0, adapter(search).getDataCount());
    }

    @Test
    public void detailLoadFailureOffersReload() {
        // An unknown art number makes the detail load fail, showing the reload button and the
        // server's message.
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(context(), ProductDetailActivity.class).putExtra("id", "NOPE")).setup().get();
        waitFor(() -> shown(detail, "重新加载"));
        assertTrue(shown(detail, "no such product: NOPE"));
        TextView reload = detail.findViewById(R.id.status_error_button);
        // Clicked without idling, as in the list-error test, to catch the loading state before the
        // error comes back.
        reload.performClick();
        assertTrue(detail.findViewById(R.id.status_loading_message).isShown());
        waitFor(() -> reload.isShown());
    }

    @Test
    public void staleFollowStateShowsTheServerRefusal() {
        login("13900000001");
        // Both screens of the same product load with the same follow state; only the first one is
        // toggled.
        ProductDetailActivity first = detail("A3006");
        ProductDetailActivity second = detail("A3006");
        TextView follow = first.findViewById(R.id.btn_follow);
        String before = follow.getText().toString();
        click(follow);
        waitFor(() -> !before.equals(follow.getText().toString()));
        // the second screen still shows the old state: the server refuses the same change
        click(second.findViewById(R.id.btn_follow));
        // The refusal arrives as a toast whose text contains "followed", and the second screen's
        // label is left as it was.
        waitFor(() -> lastToast() != null && lastToast().contains("followed"));
        assertEquals(before, second.<TextView>findViewById(R.id.btn_follow).getText().toString());
        // Toggling the first screen back returns its label to the starting text.
        click(follow);
        waitFor(() -> before.equals(follow.getText().toString()));
    }

    // ------------------------------------------------------------------ helpers

    private static MainActivity home() {
        // Builds the main screen and returns only once the home list holds data, so callers can
        // read rows right away.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerViewAdapter<Product> adapter = adapter(main);
        waitFor(() -> adapter.getDataCount() > 0);
        return main;
    }

    private static ProductDetailActivity detail(String artNum) {
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(context(), ProductDetailActivity.class).putExtra("id", artNum)).setup().get();
        // Loaded means the art number is on screen and the status layout is no longer visible.
        waitFor(() -> shown(detail, artNum) && detail.findViewById(R.id.statusLayout).getVisibility() != View.VISIBLE);
        return detail;
    }

    @SuppressWarnings("unchecked")
    private static RecyclerViewAdapter<Product> adapter(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Returns null when no view with that id exists yet; callers that may run early check for
        // this.
        return list == null ? null : (RecyclerViewAdapter<Product>) list.getAdapter();
    }

    private static Set<String> artNums(RecyclerViewAdapter<Product> adapter) {
        Set<String> out = new HashSet<>();
        adapter.getList().forEach(p -> out.add(p.getArt_num()));
        return out;
    }

    private static boolean shown(Activity activity, String text) {
        // Exact match against the visible, non-empty texts under the decor view.
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    private static boolean showsPart(Activity activity, String text) {
        // Substring match, for texts embedded in longer strings.
        return texts(activity.getWindow().getDecorView()).stream().anyMatch(s -> s.contains(text));
    }

    /** A click, then the main looper's pending work (ButterKnife re-enables clicks there). */
    private static void click(View view) {
        // Fails at once when no click listener handled the click. Unlike AppTestSupport.click,
        // this does not re-arm the debouncer first.
        assertTrue(view.performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first in child order, including the root itself, and returns the first view
     * of that class or null.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Searches fragments depth-first, checking each fragment before its child fragments, and
     * returns null when none matches.
     */
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T found = fragment(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Finds the sheet entry by exact text. Unlike texts(), it also considers views that are not
     * visible, and it throws NoSuchElementException when nothing matches.
     */
    private static View sheetItem(Dialog sheet, String text) {
        List<TextView> all = new ArrayList<>();
        collectTextViews(sheet.getWindow().getDecorView(), all);
        return all.stream().filter(v -> text.contentEquals(v.getText())).findFirst().orElseThrow();
    }

    private static void collectTextViews(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTextViews(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        // Presses at (10, 10) inside the view, holds for 1.5 s of looper clock, past the
        // platform's long-press timeout, then releases at the current time.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idleFor(1500);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private static ImageView currentPhoto(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page on screen is the one whose left edge equals the pager's scroll offset; for
            // example, with pages 480 px wide and scrollX 960, the page at left 960 is current.
            if (page.getLeft() - pager.getScrollX() == 0) {
                return page.findViewById(R.id.photo_view);
            }
        }
        throw new AssertionError("no current page");
    }

    private static void tap(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The up event follows down by 50 ms, too short for a long press; the half-second idle
        // lets any tap handling posted to the looper run.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idleFor(500);
    }

    /** A history row written `days` ago. */
    private static void record(String artNum, int days) {
        // Writes the row straight into the history table, bypassing ProductDbHelper, so its
        // datetime can be set in the past.
        ContentValues values = new ContentValues();
        values.put("id", artNum);
        values.put("name", "brand");
        values.put("image", backend().baseUrl() + "img/" + artNum + ".png");
        values.put("price", "10.00");
        // For days = 8, the stamp is 8 × 86,400,000 = 691,200,000 ms before now.
        values.put("datetime", System.currentTimeMillis() - days * DAY);
        // try-with-resources closes the database after the insert.
        try (SQLiteDatabase db = new IpifaSQLiteOpenHelper(context()).getWritableDatabase()) {
            db.insert(ProductDbHelper.DATABASE_TABLE_NAME, null, values);
        }
    }
}
