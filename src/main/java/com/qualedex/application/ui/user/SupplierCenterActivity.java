/*
 * Hosts SupplierCenterFragment as a personal-center screen, with a contact menu item, an update
 * check on load and a press-back-twice rule for leaving.
 */
package com.qualedex.application.ui.user;

import android.view.KeyEvent;
import android.view.MenuItem;

import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.upgrade.UpgradeManager;

public class SupplierCenterActivity extends BaseActivity {

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_container_activity;
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("个人中心");
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout,
                new SupplierCenterFragment()).commit();

        UpgradeManager upgradeManager = new UpgradeManager();
        upgradeManager.checkUpdate(getActivity(), false);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int onBindMenuResId() {
        return R.menu.contact;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_contact) {
            AppController.startContactActivity(getActivity());
        }
        // The contact item is not consumed; super still runs for every item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private long mLastPressBackTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A zero time means back has not been pressed yet; substituting Long.MAX_VALUE makes
            // the difference huge, so the first press never exits.
            long lastPressTime = (mLastPressBackTime == 0) ? Long.MAX_VALUE : mLastPressBackTime;
            long currentTime = System.currentTimeMillis();
            // Example: a press at 10000 ms stores that time and shows the toast; another at 12000
            // ms gives 2000, under 3000, and finishes, while one at 14000 ms gives 4000 and
            // restarts the window.
            if (Math.abs(lastPressTime - currentTime) < 3000) {
                finish();
            } else {
                mLastPressBackTime = System.currentTimeMillis();
                showToast("亲，再按一次退出应用!");
            }
            // Every back key press is consumed here, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
