/*
 * Launches MainActivity on a fixed 360 × 720 dp xhdpi screen and waits until the ranking tab's
 * list has rows. It then compares the tab's bindings with the DAO's own queryComics(50) result:
 * the first three comics sit in the header slots and the rest fill the list. start() sets the
 * activity and tab fields, which both tests and assertShow read. The second test also stalls the
 * io scheduler to show that the headers open nothing before the data arrives.
 */
package com.ixrotra.comic19;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.ixrotra.comic19.dao.DatabaseManager;
import com.ixrotra.comic19.databinding.FraMainTwoBinding;
import com.ixrotra.comic19.entitys.ComicEntity;
import com.ixrotra.comic19.ui.mime.main.MainActivity;
import com.ixrotra.comic19.ui.mime.main.fra.TwoMainFragment;
import com.ixrotra.comic19.ui.mime.more.ComicMoreActivity;
import com.ixrotra.comic19.ui.mime.show.ComicShowActivity;
import com.smqnw.sdvtyb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * Starts the app (the README's start command runs this class): MainActivity with the ranking tab,
 * filled from the database on the io thread; then the taps on that tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartAppTest {

    private MainActivity activity;
    private FraMainTwoBinding tab;

    /**
     * Polls at most 300 times. Each round sleeps 10 ms of real time so the io thread can work,
     * then advances the main looper by 20 ms so the posted result is handled. It stops at the
     * first row; if no row appears it gives up after about three seconds, and the caller's
     * assertions fail.
     */
    private void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cast assumes the ranking tab is the fragment in the container right after launch.
        TwoMainFragment fragment = (TwoMainFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container);
        tab = DataBindingUtil.getBinding(fragment.getView());
        // The query runs on the io scheduler and its result comes back through the main looper.
        for (int i = 0; i < 300 && tab.rvFraTwo.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startsWithRankingTabFromDatabase() throws Exception {
        start();
        // Reading the same query again makes the expected values come from the database rather
        // than from fixed strings.
        List<ComicEntity> comics = DatabaseManager.getInstance(activity).getComicDao().queryComics(50);
        assertEquals(comics.get(0).getTitle(), tab.tvTwoTop1title.getText().toString());
        assertEquals(comics.get(2).getTitle(), tab.tvTwoTop3title.getText().toString());
        assertEquals(comics.get(1).getScore() + "分", tab.tvTwoTop2score.getText().toString());
        // The list holds everything after the three headers, so 50 comics give 47 rows, and its
        // first row is comic 3, ranked "4".
        assertEquals(comics.size() - 3, tab.rvFraTwo.getAdapter().getItemCount());
        View row = tab.rvFraTwo.getChildAt(0);
        assertEquals(comics.get(3).getTitle(), ((TextView) row.findViewById(R.id.item_tv_title)).getText().toString());
        assertEquals("4", ((TextView) row.findViewById(R.id.item_tv_ranking)).getText().toString());

        // Let Glide put the covers in, then draw the window.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        View decor = activity.getWindow().getDecorView();
        // NATIVE graphics mode lets draw() paint real pixels. The qualifiers fix the screen at 360
        // × 720 dp, which at xhdpi's density of 2 is 720 × 1440 px.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(file.length() > 0);
    }

    @Test
    public void tapsOpenTheirComicOrCategory() throws Exception {
        // A header tapped while the query has not come back opens nothing.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(task -> { }));
        // Every task handed to the io scheduler is dropped, so the query never runs and the header
        // has no comic behind it.
        try {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            activity.findViewById(R.id.iv_one_bg).performClick();
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            // Resetting in finally keeps the task-dropping scheduler away from start() below and
            // from other tests.
            RxJavaPlugins.reset();
        }
        start();
        List<ComicEntity> comics = DatabaseManager.getInstance(activity).getComicDao().queryComics(50);
        View[] heads = {tab.ivOneBg, tab.ivTwoBg, tab.ivThreeBg};
        for (int i = 0; i < 3; i++) {
            heads[i].performClick();
            assertShow(comics.get(i));
        }
        // Row i shows comic i + 3, so the second row opens comic 4.
        tab.rvFraTwo.getChildAt(1).performClick();
        assertShow(comics.get(4));

        View[] boxes = {tab.constraintLayout, tab.constraintLayout1, tab.constraintLayout2, tab.constraintLayout3};
        String[] keys = {"热血榜", "战争榜", "悬疑榜", "搞笑榜"};
        for (int i = 0; i < 4; i++) {
            boxes[i].performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(ComicMoreActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(keys[i], intent.getStringExtra("key"));
        }
    }

    /**
     * Each call consumes one recorded start, so the checks must follow the clicks one for one and
     * in the same order.
     */
    private void assertShow(ComicEntity comic) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComicShowActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(comic.getTitle(), ((ComicEntity) intent.getSerializableExtra("data")).getTitle());
    }
}
