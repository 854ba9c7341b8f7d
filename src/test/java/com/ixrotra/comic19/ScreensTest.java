/*
 * Starts ComicMoreActivity and ComicShowActivity under Robolectric with the extras the ranking tab
 * sends: a "key" string for the grid, and a serializable ComicEntity under "data" for the detail.
 * Each test then reads the screen's views by id. It ends by tapping the back arrow and checking
 * that the activity is finishing.
 */
package com.ixrotra.comic19;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotra.comic19.entitys.ComicEntity;
import com.ixrotra.comic19.ui.mime.more.ComicMoreActivity;
import com.ixrotra.comic19.ui.mime.show.ComicShowActivity;
import com.smqnw.sdvtyb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The "more" grid and the detail screen, each started as the ranking tab starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void moreShowsGridOf30UnderItsTitle() {
        // The "key" extra becomes the screen title, as the next assertion checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicMoreActivity.class).putExtra("key", "悬疑榜");
        ComicMoreActivity activity = Robolectric.buildActivity(ComicMoreActivity.class, intent).setup().get();
        assertEquals("悬疑榜", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // For this key the list is a three-column grid holding 30 items.
        assertEquals(3, ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount());
        assertEquals(30, recycler.getAdapter().getItemCount());

        // Clicking the third visible cell records a start intent rather than opening a screen, and
        // getNextStartedActivity takes that intent off the shadow's queue.
        recycler.getChildAt(2).performClick();
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComicShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("迷雾侦探社", ((ComicEntity) show.getSerializableExtra("data")).getTitle());

        activity.findViewById(R.id.iv_title_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void detailShowsItsComic() {
        // Only the title and the content are checked here; the cover is a file URL into the app's
        // assets.
        ComicEntity comic = new ComicEntity("T", "A", "9.1", "Content", "file:///android_asset/covers/blue.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicShowActivity.class).putExtra("data", comic);
        ComicShowActivity activity = Robolectric.buildActivity(ComicShowActivity.class, intent).setup().get();
        assertEquals("T", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Content", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());

        activity.findViewById(R.id.iv_title_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
