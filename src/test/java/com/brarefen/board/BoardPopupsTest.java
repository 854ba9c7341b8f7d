/*
 * Shows each board popup from a real AppCompatActivity, with an anchor view 100 px square placed
 * 200 px down so there is room both above and below it. Helpers flush the main looper, fetch the
 * latest PopupWindow from the shadow application, click views inside it and read the window's y
 * position and the activity's window alpha. Each test records listener output as strings in the
 * shared got list and checks that list's order at the end. Together the tests cover placement,
 * dimming, callbacks on click or dismiss, and state kept between shows.
 */
package com.brarefen.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.board.listener.EraserResultListener;
import com.brarefen.board.model.LayerInfo;
import com.brarefen.board.widget.PaintSeekBarView;
import com.brarefen.board.widget.popup.EraserPopup;
import com.brarefen.board.widget.popup.HighlighterPopup;
import com.brarefen.board.widget.popup.ImagePickerPopup;
import com.brarefen.board.widget.popup.LayerPopup;
import com.brarefen.board.widget.popup.ShapePopup;
import com.brarefen.board.widget.popup.TextInputPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The board's popups, each shown from an Activity as a library caller shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardPopupsTest {

    /**
     * Rebuilt by setUp before each test; every popup under test is shown from this activity.
     */
    private AppCompatActivity activity;
    private View anchor;
    private final List<String> got = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() takes the activity through to resumed, so popups can attach windows to it.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        anchor = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 100);
        // The top margin keeps space above the anchor, so a popup placed above it still has room
        // on screen.
        params.topMargin = 200;
        root.addView(anchor, params);
        activity.setContentView(root);
        idle();
    }

    /**
     * Runs everything already queued on the main looper without moving the clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Flushes first, because showing a popup may post its window work instead of doing it at once.
     */
    private PopupWindow shown() {
        idle();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window;
    }

    /**
     * Idles after the click, so dismissals and callbacks posted by the click have run before the
     * test asserts.
     */
    private void click(PopupWindow window, int id) {
        window.getContentView().findViewById(id).performClick();
        idle();
    }

    /**
     * The y of the window layout params is where the popup window was placed on screen, which can
     * be compared with the anchor's screen y.
     */
    private int windowY(PopupWindow window) {
        return ((WindowManager.LayoutParams) window.getContentView().getRootView().getLayoutParams()).y;
    }

    private int anchorY() {
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        return at[1];
    }

    /**
     * Popups that dim the screen lower this alpha to 0.7 while open; the tests expect it back at 1
     * after they close.
     */
    private float dim() {
        return activity.getWindow().getAttributes().alpha;
    }

    /**
     * Records both callbacks in arrival order, so a test can check which values are reported and
     * when.
     */
    private final EraserResultListener eraserListener = new EraserResultListener() {
        public void onEraserModeChanged(int mode) { got.add("mode " + mode); }
        public void onEraserSizeChanged(int size) { got.add("size " + size); }
    };

    @Test
    public void eraserShowsBelowAndReportsOnClose() {
        // The constructor's mode 2 is reported together with the size picked when the popup
        // closes.
        new EraserPopup(activity, 2, eraserListener).show(anchor, anchor);
        PopupWindow window = shown();
        assertFalse(window.isAboveAnchor());
        // Shown below the anchor: its top is at or under the anchor's bottom edge.
        assertTrue(windowY(window) >= anchorY() + anchor.getHeight());
        click(window, R.id.iv_paint_eraser_3);
        assertFalse(window.isShowing());

        // A new popup with mode 1 closed without a pick still reports size 3, the last size chosen
        // in the earlier popup.
        EraserPopup eraser = new EraserPopup(activity, 1, eraserListener);
        eraser.show(anchor, anchor);
        shown();
        eraser.dismiss();
        assertEquals(Arrays.asList("mode 2", "size 3", "mode 1", "size 3"), got);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void highlighterShowsAboveAndReportsTypeSizeAlpha() {
        // The listener receives type, size and alpha together, as one entry per close.
        HighlighterPopup.HighlighterListener listener = (type, size, alpha) -> got.add(type + " " + size + " " + alpha);
        HighlighterPopup popup = new HighlighterPopup(activity, 10, 80, listener);
        popup.show(anchor, 2);
        PopupWindow window = shown();
        // Shown above the anchor: its y is the anchor's y minus the popup's content height.
        assertEquals(anchorY() - popup.getContentHeight(), windowY(window));
        View content = window.getContentView();
        // The second seek bar is hidden, while the preview shows the colour of the type passed to
        // show.
        assertEquals(View.INVISIBLE, content.findViewById(R.id.psv_2).getVisibility());
        assertTrue(content.findViewById(R.id.paint_preview).isShown());
        assertEquals(activity.getColor(R.color.dbl_01_highlighter_2), previewColour(content));
        ((PaintSeekBarView) content.findViewById(R.id.psv_1)).setProgress(30);
        // The first seek bar now reads 30, which becomes the reported size; clicking the fourth
        // swatch reports type 4 and closes the popup.
        click(window, R.id.iv_highlighter_04);
        assertFalse(window.isShowing());

        // Showing again reuses the same content view, so content still points at the live views,
        // and the preview switches to type 5.
        popup.show(anchor, 5);
        shown();
        assertEquals(activity.getColor(R.color.dbl_01_highlighter_5), previewColour(content));
        popup.dismiss();
        // Both reports carry size 30 and the constructor's alpha of 80, so the seek bar value set
        // before the first close survives into the second show.
        assertEquals(Arrays.asList("4 30 80", "5 30 80"), got);
    }

    /**
     * Draws the preview into a bitmap of its own laid-out size and reads its centre pixel, which
     * needs the native graphics mode set on the calling test.
     */
    private static int previewColour(View content) {
        View preview = content.findViewById(R.id.paint_preview);
        Bitmap bitmap = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(bitmap));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void imagePickerReportsTappedPathAndCloses() {
        ImagePickerPopup picker = new ImagePickerPopup.Builder(activity)
                .setImagePaths(Arrays.asList("a.png", "b.png", "c.png", "d.png")).build();
        ImagePickerPopup.ImageSelectCallback callback = new ImagePickerPopup.ImageSelectCallback() {
            public void onSelected(String path) { got.add(path); }
        };
        // Positions 2 and 3 of the four paths are c.png and d.png. Each tap reports its path,
        // closes the popup and restores the dim.
        for (int tap : new int[]{2, 3}) {
            picker.show(anchor, callback);
            PopupWindow window = shown();
            assertEquals(0.7f, dim(), 0);
            RecyclerView grid = window.getContentView().findViewById(R.id.imagePickerView);
            // The images are laid out in a grid of 3 columns.
            assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            grid.findViewHolderForAdapterPosition(tap).itemView.performClick();
            idle();
            assertFalse(window.isShowing());
            assertEquals(1f, dim(), 0);
        }
        // OK and cancel both close the popup and restore the dim without reporting a path, so got
        // holds only the two tapped paths.
        for (int button : new int[]{R.id.ok, R.id.cancel}) {
            picker.show(anchor, callback);
            PopupWindow window = shown();
            assertEquals("OK", ((TextView) window.getContentView().findViewById(R.id.ok)).getText().toString());
            click(window, button);
            assertFalse(window.isShowing());
            assertEquals(1f, dim(), 0);
        }
        assertEquals(Arrays.asList("c.png", "d.png"), got);
    }

    @Test
    public void layerListsReversedSelectsAndReports() {
        List<String> rows = new ArrayList<>();
        LayerPopup popup = new LayerPopup(activity, new LayerPopup.LayerListener() {
            public void onLayerVisibilityChanged(int position, boolean visible) { rows.add(position + " " + visible); }
            public void onGlobalVisibilityChanged(boolean visible) { got.add("all " + visible); }
            public void onLayerSelected(int position) { got.add("selected " + position); }
            public void onAddLayer() { got.add("add"); }
        });
        // Layers given before the first show are listed once it shows.
        popup.updateLayers(Arrays.asList(new LayerInfo(true), new LayerInfo(false), new LayerInfo(true)), 1);
        popup.show(anchor, true);
        PopupWindow window = shown();
        RecyclerView list = window.getContentView().findViewById(R.id.rv_layer);
        // The layout is reversed, so position 0 sits at the bottom and the last layer at the top.
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).getReverseLayout());
        assertTrue(row(list, 0).getTop() > row(list, 2).getTop());
        assertTrue(row(list, 1).isSelected());
        // Binding a row reports its own visibility, so every layer's flag reaches the listener
        // once the list shows.
        assertTrue(rows.containsAll(Arrays.asList("0 true", "1 false", "2 true")));

        // Clicking a row moves the selection: row 2 becomes selected, row 1 loses it, and the
        // listener gets "selected 2".
        row(list, 2).performClick();
        idle();
        assertTrue(row(list, 2).isSelected());
        assertFalse(row(list, 1).isSelected());
        // The eye toggles visibility for all layers, swapping its icon and reporting false then
        // true.
        ImageView eye = window.getContentView().findViewById(R.id.iv_layer_visibility);
        assertEquals(R.mipmap.dbl_01_icon_layer_visible, shadowOf(eye.getDrawable()).getCreatedFromResId());
        eye.performClick();
        assertEquals(R.mipmap.dbl_01_icon_layer_invisible, shadowOf(eye.getDrawable()).getCreatedFromResId());
        eye.performClick();
        click(window, R.id.iv_add_layer);
        assertEquals(Arrays.asList("selected 2", "all false", "all true", "add"), got);
        // Updating while shown replaces the list, so the adapter now holds the single new layer.
        popup.updateLayers(Arrays.asList(new LayerInfo(false)), 0);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void shapeHighlightsCurrentAndReportsTappedCode() {
        // Shape codes: 123 curve, 124 rect, 125 round, 126 line, 128 polygon, 129 triangle.
        ShapePopup popup = new ShapePopup(activity);
        // The current code 125 gives the round button a highlight background while the others have
        // none.
        popup.show(anchor, 125, code -> got.add("" + code));
        PopupWindow window = shown();
        assertTrue(window.getContentView().findViewById(R.id.iv_paint_round).getBackground() != null);
        assertNull(window.getContentView().findViewById(R.id.iv_paint_line).getBackground());
        click(window, R.id.iv_paint_line);
        assertFalse(window.isShowing());

        // Showing again with 124 moves the highlight to rect and clears it from round in the same
        // reused content view.
        popup.show(anchor, 124, code -> got.add("" + code));
        assertNull(window.getContentView().findViewById(R.id.iv_paint_round).getBackground());
        assertTrue(window.getContentView().findViewById(R.id.iV_paint_rect).getBackground() != null);
        click(shown(), R.id.iv_paint_triangle);
        assertEquals(Arrays.asList("126", "129"), got);
    }

    @Test
    public void textInputReportsTextAndColour() {
        // The listener receives the typed text and the chosen colour on confirm.
        TextInputPopup popup = new TextInputPopup(activity, (text, color) -> got.add(text + " " + color));
        popup.show();
        PopupWindow window = shown();
        assertEquals(0.7f, dim(), 0);
        View content = window.getContentView();
        ((TextView) content.findViewById(R.id.et_content)).setText("hi");
        ((ViewGroup) content.findViewById(R.id.text_color_selector)).getChildAt(1).performClick();
        // After picking the second colour option, confirm reports the text with Color.RED, closes
        // the popup and restores the dim.
        click(window, R.id.tv_confirm);
        assertFalse(window.isShowing());
        assertEquals(1f, dim(), 0);

        popup.show();
        ((TextView) content.findViewById(R.id.et_content)).setText("yo");
        // The colour is not picked again, so the second confirm still reports Color.RED, kept from
        // the earlier show.
        click(shown(), R.id.tv_confirm);
        assertEquals(Arrays.asList("hi " + Color.RED, "yo " + Color.RED), got);
    }

    @Test
    public void eachIdGivesItsShapeCodeAndHighlighterType() {
        ShapePopup shapes = new ShapePopup(activity);
        // Each id is paired with its code in the expected list below, in the same order.
        int[] ids = {R.id.iv_paint_curve, R.id.iv_paint_line, R.id.iv_paint_round, R.id.iV_paint_rect, R.id.iv_paint_triangle, R.id.iv_paint_polygon};
        for (int id : ids) {
            shapes.show(anchor, 0, code -> got.add("" + code));
            click(shown(), id);
        }
        HighlighterPopup highlighter = new HighlighterPopup(activity, 10, 100, (type, size, alpha) -> got.add("type " + type));
        // The five highlighter swatches report types 1 to 5 in order, whatever type the popup was
        // shown with.
        for (int id : new int[]{R.id.iv_highlighter_01, R.id.iv_highlighter_02, R.id.iv_highlighter_03, R.id.iv_highlighter_04, R.id.iv_highlighter_05}) {
            highlighter.show(anchor, 3);
            click(shown(), id);
        }
        assertEquals(Arrays.asList("123", "126", "125", "124", "129", "128",
                "type 1", "type 2", "type 3", "type 4", "type 5"), got);
    }

    @Test
    public void eraserKeepsTheLastCheckedOption() {
        for (int id : new int[]{R.id.iv_paint_eraser_2, R.id.iv_paint_eraser_3}) {
            // A null listener is accepted. Each fresh popup opens with the last option clicked in
            // any earlier popup already checked.
            new EraserPopup(activity, 1, null).show(anchor, anchor);
            click(shown(), id);
            new EraserPopup(activity, 1, null).show(anchor, anchor);
            RadioGroup group = shown().getContentView().findViewById(R.id.rg);
            assertEquals(id, group.getCheckedRadioButtonId());
        }
    }

    @Test
    public void emptyTextShowsToastAndStaysOpen() {
        TextInputPopup popup = new TextInputPopup(activity, (text, color) -> got.add(text));
        popup.show();
        PopupWindow window = shown();
        // Confirming with no text only shows a toast: the popup stays open, the dim stays at 0.7
        // and no callback runs.
        click(window, R.id.tv_confirm);
        assertEquals(activity.getString(R.string.dbl_01_toast_06), ShadowToast.getTextOfLatestToast());
        assertTrue(window.isShowing());
        assertEquals(0.7f, dim(), 0);
        assertTrue(got.isEmpty());
    }
}
