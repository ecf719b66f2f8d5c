package com.dallatia.camviewplus.remotesetting.nat.sub.ai;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.RemoteSettingScreens;

import settingitem.ExpandableSettingItem;
import settingitem.SettingItem;

/**
 * The way to a page of the remote settings' AI menu: its group is expanded and the page's row
 * tapped, each scrolled into the list's view first (the AI menu is longer than a screen once its
 * first group is open).
 */
public final class AiMenu {

    private AiMenu() {
    }

    /** From the app's start: the device's settings, the AI menu, the row of page itemId; the screen it opens. */
    public static Activity open(RemoteSettingPath path, int itemId) throws Exception {
        Activity settings = path.openSettings();
        RemoteSettingPath.clickRow(settings, settings.getString(R.string.IDS_SETTINGS_CONTENT_AI));
        await(() -> position(settings, itemId, true) >= 0);
        int group = position(settings, itemId, true);
        assertNotNull("no group of " + itemId, group >= 0 ? "" : null);
        if (!((ExpandableSettingItem) adapter(settings).getItem(group)).isExpanded()) {
            tap(settings, group);
        }
        int row = position(settings, itemId, false);
        assertNotNull("no row " + itemId, row >= 0 ? "" : null);
        tap(settings, row);
        return RemoteSettingPath.startNext(settings);
    }

    private static BaseQuickAdapter<?, ?> adapter(Activity settings) {
        RecyclerView list = RemoteSettingScreens.shownList(settings.getWindow().getDecorView());
        return list != null && list.getAdapter() instanceof BaseQuickAdapter ? (BaseQuickAdapter<?, ?>) list.getAdapter() : null;
    }

    /** The position of the group holding itemId (group true) or of its row; -1 when not listed. */
    private static int position(Activity settings, int itemId, boolean group) {
        BaseQuickAdapter<?, ?> adapter = adapter(settings);
        for (int i = 0; adapter != null && i < adapter.getData().size(); i++) {
            Object item = adapter.getItem(i);
            if (group && item instanceof ExpandableSettingItem && ((ExpandableSettingItem) item).getSubItems() != null) {
                for (Object sub : ((ExpandableSettingItem) item).getSubItems()) {
                    if (sub instanceof SettingItem && ((SettingItem) sub).getId() == itemId) {
                        return i;
                    }
                }
            } else if (!group && item instanceof SettingItem && ((SettingItem) item).getId() == itemId) {
                return i;
            }
        }
        return -1;
    }

    private static void tap(Activity settings, int position) throws InterruptedException {
        RecyclerView list = RemoteSettingScreens.shownList(settings.getWindow().getDecorView());
        list.scrollToPosition(position + adapter(settings).getHeaderLayoutCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position + adapter(settings).getHeaderLayoutCount());
        assertNotNull("row " + position + " not shown", holder);
        holder.itemView.performClick();
        await(() -> true);
    }
}
