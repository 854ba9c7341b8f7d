/*
 * Drives BaseBrush through a subclass whose hooks are all empty, so only the base class's stamp
 * setup, path stamping and gesture handling are exercised. Colour and size are static fields on
 * BaseBrush, so each test sets both before setupBrush rebuilds the tinted stamp bitmap. All
 * drawing lands on one 100x100 board bitmap through the canvas given to the brush, and pixels are
 * read from it afterwards. A last test calls NativeSdk's static entry points.
 */
package com.brarefen.board.widget.brush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brarefen.board.R;
import com.brarefen.board.model.PaintModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A caller's brush: the crayon stamp tinted and sized, stamped along a path and under a finger.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaseBrushTest {

    /**
     * The empty overrides satisfy the abstract hooks while adding no drawing of their own.
     */
    static class Crayon extends BaseBrush {
        Crayon(View v, Canvas canvas) { super(v, canvas); }
        public void onTouchDown() { }
        public void onTouchMove(int x, int y) { }
        public void onDraw(Canvas canvas) { }
    }

    private final Bitmap board = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
    /**
     * The brush keeps this canvas, so gesture drawing lands on board and can be read back as
     * pixels.
     */
    private final Crayon brush = new Crayon(new View(RuntimeEnvironment.getApplication()), new Canvas(board));

    /**
     * Sets the statics first, because setupBrush builds the stamp from whatever brushColor and
     * brushSize hold when it runs.
     */
    private Crayon setUp(int color, float size) {
        BaseBrush.brushColor = color;
        BaseBrush.brushSize = size;
        brush.setupBrush(new PaintModel(R.drawable.dbl_01_crayon));
        return brush;
    }

    @Test
    public void setupTintsTheCrayonWithColourAndSize() {
        setUp(Color.RED, 20);
        // The stamp is as wide as the size, tinted solid in its middle and transparent at the
        // corner, and setup sets drawState to 1.
        assertEquals(20, brush.brushBitmap.getWidth());
        assertEquals(Color.RED, brush.brushBitmap.getPixel(10, 10));
        assertEquals(0, Color.alpha(brush.brushBitmap.getPixel(0, 0)));
        assertEquals(1, BaseBrush.drawState);

        // Below the floor of 5 the stamp stays 5 wide
        setUp(Color.BLUE, 2);
        // Size 2 is raised to the floor, so the stamp is 5 wide and its middle pixel (2,2) is
        // blue.
        assertEquals(5, brush.brushBitmap.getWidth());
        assertEquals(Color.BLUE, brush.brushBitmap.getPixel(2, 2));
    }

    @Test
    public void drawAlongPathStampsThePath() {
        setUp(Color.GREEN, 10);
        Path path = new Path();
        path.moveTo(10, 40);
        path.lineTo(80, 40);
        // The checks run along y=45 from x=15 to 85, 5 px right of and below a path from (10,40)
        // to (80,40), which stamps of size 10 cover; y=20 stays empty.
        brush.drawAlongPath(new Canvas(board), path);
        for (int x = 15; x <= 85; x += 10) {
            assertEquals(Color.GREEN, board.getPixel(x, 45));
        }
        assertEquals(0, board.getPixel(50, 20));
    }

    @Test
    public void gestureDrawsWhereTheFingerMoves() {
        setUp(Color.BLUE, 10);
        long t = SystemClock.uptimeMillis();
        // A down at (10,70) and moves to 50 and then 90 must leave stamps all along y=70 from 20
        // to 90, and none at y=40.
        brush.gestureDetector.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 70, 0));
        brush.gestureDetector.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 70, 0));
        brush.gestureDetector.onTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 90, 70, 0));
        for (int x = 20; x <= 90; x += 10) {
            assertEquals(Color.BLUE, board.getPixel(x, 70));
        }
        assertEquals(0, board.getPixel(50, 40));
    }

    @Test
    public void sdkCallsReachTheNativeSdk() {
        // setAppId runs first, then getSession must return a non-null value and init must report
        // true for a config object.
        NativeSdk.setAppId("app-id");
        assertNotNull(NativeSdk.getSession("address"));
        assertTrue(NativeSdk.init(RuntimeEnvironment.getApplication(), new NativeSdkConfig() {
            public String getConfig() { return "config"; }
        }));
    }
}
