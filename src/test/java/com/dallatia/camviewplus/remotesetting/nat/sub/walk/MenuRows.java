package com.dallatia.camviewplus.remotesetting.nat.sub.walk;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.RemoteSettingScreens;

import settingitem.ExpandableSettingItem;
import settingitem.SettingItem;

/**
 * Opens a page row of a sub menu of a recorder's settings and waits for it while the menu may still
 * be rebuilt (the System menu is built again when the recorder's device info comes back, its
 * groups collapsed): each poll expands what is collapsed and looks for the row.
 */
public final class MenuRows {

    private MenuRows() {
    }

    /** In the settings activity: menu `mainTitle`, then its page row `itemId`; the screen it starts. */
    public static Activity open(Activity settings, int mainTitle, int itemId) throws Exception {
        RemoteSettingPath.clickRow(settings, settings.getString(mainTitle));
        View[] row = new View[1];
        await(() -> (row[0] = row(settings, itemId)) != null);
        assertNotNull("no page row " + settings.getResources().getResourceEntryName(itemId), row[0]);
        row[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity screen = RemoteSettingPath.startNext(settings);
        ((FragmentActivity) settings).getOnBackPressedDispatcher().onBackPressed();
        await(() -> true);
        RemoteSettingScreens.settle();
        return screen;
    }

    /** Waits up to 20 s for what the recorder does after a save (a busy machine answers slowly). */
    public static void awaitRecorder(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 4 && !condition.getAsBoolean(); i++) {
            await(condition);
        }
    }

    /** The row of page itemId, once shown; expands one collapsed group per call. */
    private static View row(Activity activity, int itemId) {
        RecyclerView list = RemoteSettingScreens.shownList(activity.getWindow().getDecorView());
        if (list == null || !(list.getAdapter() instanceof BaseQuickAdapter)) {
            return null;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder == null) {
                continue;
            }
            if (item instanceof SettingItem && ((SettingItem) item).getId() == itemId) {
                return holder.itemView;
            }
            if (item instanceof ExpandableSettingItem && !((ExpandableSettingItem) item).isExpanded()) {
                holder.itemView.performClick();
                return null;
            }
        }
        return null;
    }
}
