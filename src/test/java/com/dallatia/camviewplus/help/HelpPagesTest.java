package com.dallatia.camviewplus.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** From the drawer's help page, each topic opens its pages of pictures under its title. */
@RunWith(RobolectricTestRunner.class)
public class HelpPagesTest {

    @Test
    public void eachTopicShowsItsPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.changeFragmentCallback(MainActivity.PAGE_HELP, null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView topics = main.findViewById(R.id.recycler_view);
        topics.measure(0, 0);
        topics.layout(0, 0, 1080, 1920);
        assertTrue(topics.getAdapter().getItemCount() > 0);
        for (int i = 0; i < topics.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder topic = topics.findViewHolderForAdapterPosition(i);
            String title = ((TextView) topic.itemView.findViewById(R.id.tv_help_title)).getText().toString();
            topic.itemView.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(title, next.getStringExtra("showhelppage"));

            HelpActivity pages = Robolectric.buildActivity(HelpActivity.class, next).setup().get();
            assertEquals(title, ((TextView) pages.findViewById(R.id.tv_show_help)).getText().toString());
            RecyclerView pictures = pages.findViewById(R.id.rv_imageview_wall);
            assertTrue(title, pictures.getAdapter().getItemCount() > 0);
            pages.finish();
        }
    }

    /** A help page's icons, which its highlights point at, each show a picture inside the page as the pages are sized. */
    @Test
    public void pageIconsShowInsideThePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = LayoutInflater.from(main).inflate(R.layout.help_live2, null, false);
        int width = main.getResources().getDisplayMetrics().widthPixels - Math.round(20 * main.getResources().getDisplayMetrics().density);
        page.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((int) (width / 0.5625f), MeasureSpec.EXACTLY));
        page.layout(0, 0, page.getMeasuredWidth(), page.getMeasuredHeight());
        for (int id : new int[] {R.id.iv_back, R.id.slow, R.id.iv_schedule}) {
            View icon = page.findViewById(id);
            Rect shown = new Rect();
            assertTrue(icon.getGlobalVisibleRect(shown) && shown.width() == icon.getWidth() && shown.height() == icon.getHeight() && icon.getHeight() > 0);
            assertTrue(icon.getBackground() != null);
        }
    }
}
