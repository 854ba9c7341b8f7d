/*
 * Covers three parts of the app: the data-binding mapper's layout and tag checks,
 * BaseRecylerAdapter's own copy of its items and its click reporting, and the comic DAO's limited
 * query. The adapter is laid out in a real RecyclerView, so the click goes through a bound item
 * view. The DAO is reached through the DatabaseManager singleton for the application context, and
 * its row count and first title are asserted directly.
 */
package com.ixrotra.comic19;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.ixrotra.comic19.dao.DatabaseManager;
import com.ixrotra.comic19.entitys.ComicEntity;
import com.smqnw.sdvtyb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void mapperChecksTheRootTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new FrameLayout(context);
        // item_image has no binder, so the mapper returns null without checking the tag.
        assertNull(mapper.getDataBinder(null, view, R.layout.item_image));
        try {
            // activity_main does have a binder, so an untagged root is rejected with a
            // RuntimeException.
            mapper.getDataBinder(null, view, R.layout.activity_main);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        // A tag naming another layout fails the check for activity_main with
        // IllegalArgumentException.
        view.setTag("layout/activity_more_0");
        try {
            mapper.getDataBinder(null, view, R.layout.activity_main);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().startsWith("The tag for activity_main is invalid"));
        }
        // A known tag maps to its layout id, while item_image's tag maps to 0.
        assertEquals(R.layout.fra_main_two, mapper.getLayoutId("layout/fra_main_two_0"));
        assertEquals(0, mapper.getLayoutId("layout/item_image_0"));
    }

    @Test
    public void adapterKeepsItsOwnListAndReportsClickedPosition() {
        List<String> source = new ArrayList<>(Arrays.asList("a", "b", "c", "d", "e"));
        List<Object[]> clicks = new ArrayList<>();
        BaseRecylerAdapter<String> adapter = new BaseRecylerAdapter<String>(context, source, R.layout.item_image) {
            @Override
            protected void convert(MyRecylerViewHolder holder, int position) {
            }
        };
        adapter.setOnItemClickLitener((v, position, data) -> clicks.add(new Object[]{position, data}));
        // As the ranking tab does: the whole list, then a sub-list of that same list.
        adapter.addAllAndClear(source);
        adapter.addAllAndClear(source.subList(3, source.size()));
        source.clear();
        assertEquals(2, adapter.getItemCount());

        RecyclerView recycler = new RecyclerView(context);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        // An exact 300x1000 measure and layout create the item views, so the click below goes
        // through a bound holder.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 300, 1000);
        // The second child is adapter position 1, which the listener reports along with its item,
        // e.
        recycler.getChildAt(1).performClick();
        assertEquals(1, clicks.get(0)[0]);
        assertEquals("e", clicks.get(0)[1]);
    }

    @Test
    public void queryTakesAtMostTheLimitInRankingOrder() {
        // The first five come back in ranking order with the expected title first; a limit of 50,
        // above the row count, returns all 32 rows.
        List<ComicEntity> five = DatabaseManager.getInstance(context).getComicDao().queryComics(5);
        assertEquals(5, five.size());
        assertEquals("星火少年", five.get(0).getTitle());
        assertEquals(32, DatabaseManager.getInstance(context).getComicDao().queryComics(50).size());
    }
}
