package com.dallatia.camviewplus.remotesetting.nat.sub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;

import settingitem.SettingItem2;

/**
 * Opens a page of a menu whose group is not the first: the menu's groups all opened at once (as
 * taps on each header do), then the tap on the page's row.
 */
final class MenuRows {

    private MenuRows() {
    }

    static Activity open(RemoteSettingScreens app, int menu, int itemId) throws Exception {
        Activity settings = app.path.openSettings();
        RemoteSettingPath.clickRow(settings, settings.getString(menu));
        RecyclerView list = RemoteSettingScreens.shownList(settings.getWindow().getDecorView());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.expandAll();
        RemoteSettingPath.await(() -> true);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof SettingItem2 && ((SettingItem2) item).getId() == itemId) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                Activity screen = RemoteSettingPath.startNext(settings);
                RemoteSettingScreens.settle();
                return screen;
            }
        }
        assertTrue("no row " + itemId, false);
        return null;
    }
}
