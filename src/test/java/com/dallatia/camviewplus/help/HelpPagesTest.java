package com.dallatia.camviewplus.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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
}
