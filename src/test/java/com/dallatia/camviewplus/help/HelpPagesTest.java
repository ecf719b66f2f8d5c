/*
 * Checks the help section in two ways. The first test opens the help page in MainActivity and
 * clicks each topic row. It builds HelpActivity from the started intent and expects the title
 * passed as showhelppage, shown in tv_show_help, and a nonempty picture wall. The second, in a
 * 360x640dp xxhdpi configuration, inflates two help layouts at a page's size. For each listed icon
 * it checks the icon is fully visible and that the highlight HighLight.Builder computes, after
 * that page's offset, encloses the icon's picture.
 */
package com.dallatia.camviewplus.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.help.highlight.HighLight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.UnaryOperator;

/** From the drawer's help page, each topic opens its pages of pictures under its title. */
@RunWith(RobolectricTestRunner.class)
public class HelpPagesTest {

    @Test
    public void eachTopicShowsItsPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Goes straight to the help page; idle then runs the fragment transaction.
        main.changeFragmentCallback(MainActivity.PAGE_HELP, null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView topics = main.findViewById(R.id.recycler_view);
        // Only rows that fit in 1920 pixels get holders; a topic beyond that would give a null
        // holder.
        topics.measure(0, 0);
        topics.layout(0, 0, 1080, 1920);
        assertTrue(topics.getAdapter().getItemCount() > 0);
        for (int i = 0; i < topics.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder topic = topics.findViewHolderForAdapterPosition(i);
            String title = ((TextView) topic.itemView.findViewById(R.id.tv_help_title)).getText().toString();
            topic.itemView.performClick();
            // Each click leaves one intent, and getNextStartedActivity consumes it, so each pass
            // reads its own topic's intent.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(title, next.getStringExtra("showhelppage"));

            HelpActivity pages = Robolectric.buildActivity(HelpActivity.class, next).setup().get();
            assertEquals(title, ((TextView) pages.findViewById(R.id.tv_show_help)).getText().toString());
            RecyclerView pictures = pages.findViewById(R.id.rv_imageview_wall);
            assertTrue(title, pictures.getAdapter().getItemCount() > 0);
            // Each built help activity is finished before the next topic.
            pages.finish();
        }
    }

    /**
     * A help page's icons, which its highlights point at, each show a picture inside the page as
     * the pages are sized in a phone's window, and the highlight HelpBitmapFactory draws from an
     * icon (its view moved inward by the offset the factory gives it, 10dp on the playback
     * toolbar's page, 16dp and 6dp on the split page's) lies around the icon's picture.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void pageIconsShowInsideThePageWithTheirHighlightsAroundThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        checkIcons(main, R.layout.help_playback1234, b -> b.setViewRectRelativeOffset(-10), R.id.iv_device, R.id.iv_snapshot, R.id.iv_record, R.id.iv_record_type, R.id.iv_volume);
        checkIcons(main, R.layout.help_live2, b -> b.setViewRectOffset(16, 6, -16, -6), R.id.help_live_21, R.id.help_live_22, R.id.help_live_25);
    }

    private static void checkIcons(MainActivity main, int layout, UnaryOperator<HighLight.Builder> offset, int... ids) {
        View page = LayoutInflater.from(main).inflate(layout, null, false);
        // Page width is the screen width less 20dp: at 360dp and xxhdpi (density 3) that is 1080 -
        // 60 = 1020 px.
        int width = main.getResources().getDisplayMetrics().widthPixels - Math.round(20 * main.getResources().getDisplayMetrics().density);
        // Height is width / 0.5625, a 9:16 page: 1020 / 0.5625 = 1813.33, cast to 1813 px.
        page.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((int) (width / 0.5625f), MeasureSpec.EXACTLY));
        page.layout(0, 0, page.getMeasuredWidth(), page.getMeasuredHeight());
        for (int id : ids) {
            View icon = page.findViewById(id);
            Rect shown = new Rect();
            // A visible rect as large as the icon means the page clips none of it, and the height
            // must be positive.
            assertTrue(icon.getGlobalVisibleRect(shown) && shown.width() == icon.getWidth() && shown.height() == icon.getHeight() && icon.getHeight() > 0);
            Drawable background = icon.getBackground();
            // The background gets the icon's bounds as drawing would give it; an InsetDrawable
            // then gives its inner drawable inset bounds, which are taken as the picture.
            background.setBounds(0, 0, icon.getWidth(), icon.getHeight());
            Rect picture = new Rect(background instanceof InsetDrawable ? ((InsetDrawable) background).getDrawable().getBounds() : background.getBounds());
            // Moved into the same window coordinates as shown.
            picture.offset(shown.left, shown.top);
            // The Builder gets the icon, then the page's offset; build().region.rectF is the
            // highlight rectangle.
            RectF highlight = offset.apply(new HighLight.Builder(icon)).build().region.rectF;
            String name = main.getResources().getResourceEntryName(id);
            // The highlight must be strictly larger on all four sides, and an empty picture fails.
            assertTrue(name + " " + highlight + " around " + picture, !picture.isEmpty() && highlight.left < picture.left && highlight.top < picture.top
                    && highlight.right > picture.right && highlight.bottom > picture.bottom);
        }
    }
}
