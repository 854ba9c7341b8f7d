/*
 * Abstract base for bitmap-stamp brushes that shares one configured BrushPaint and wires a
 * BrushGestureListener into a GestureDetector. The paint is built once in the constructor from the
 * static brushColor, brushSize and opacity, which are shared by every brush. setupBrush must run
 * before drawAlongPath: it builds a tinted, scaled stamp bitmap, works out halfWidth and spacing
 * from it and hands them to the listener, while reset drops the stamp again. Subclasses supply
 * touch-down, touch-move and draw behaviour, and setStart and onTouchUp record the stroke's end
 * points.
 */
package com.brarefen.board.widget.brush;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.brarefen.board.R;
import com.brarefen.board.model.PaintModel;
import com.brarefen.common.util.LogUtil;

public abstract class BaseBrush {

  public static final String TAG = "I1I";
  public BrushGestureListener drawer;
  public int spacing;
  public int unusedY;
  public PaintModel paintModel;
  public int halfWidth;
  public GestureDetector gestureDetector = null;
  public int lastX;
  Bitmap brushBitmap;
  protected BrushPaint paint;
  /**
   * Static, so setupBrush (sets 1) and reset (sets 0) change it for every brush instance at once.
   */
  public static int drawState;

  // start x
  protected int startX;
  // start y
  protected int startY;
  // touchUp x
  protected int upX;
  // touchUp y
  protected int upY;

  public static int brushColor = Color.BLACK;
  public static float brushSize = 10;
  public static int opacity = 100;

  private int drawableId = R.drawable.dbl_01_crayon;

  public BaseBrush(View v, Canvas canvas) {
    // Set drawing tools and basic drawing
    paint = new BrushPaint();
    paint.setAntiAlias(true);
    paint.setColor(brushColor);
    // Maps opacity 0–100 onto alpha 0–255, e.g. 100 gives 255 and 50 gives 127.5, truncated to
    // 127.
    float ratio = opacity * 1.0f / 100;
    paint.setAlpha((int) (255 * ratio));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(brushSize);
    paint.setDither(true);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setFilterBitmap(true);


    // Set drawing line behavior
    drawer = new BrushGestureListener(v, canvas);
    gestureDetector = new GestureDetector(drawer);
  }
  public void setPaintModel(PaintModel paintModel) {
    this.paintModel = paintModel;
  }


  public void onTouchUp(int x, int y) {
    this.upX = x;
    this.upY = y;
    Log.d(TAG, "touchUp: " + upX +" , " + upY);
  }

  public int getUpY() {
    return upY;
  }
  public int getUpX() {
    return upX;
  }

  public int getStartY() {
    return startY;
  }

  public void setStart(int x, int y) {
    startX = x;
    startY = y;
    LogUtil.d("start-x : " + startX + "  start-y : " + startY);
  }
  public int getStartX() {
    return startX;
  }


  /**
   * Same paint setup as the two-argument constructor, but the gesture listener receives a null
   * view and canvas.
   */
  public BaseBrush() {
    this(null, null);
  }


  abstract public void onTouchDown();

  abstract public void onTouchMove(int x, int y);

  abstract public void onDraw(Canvas canvas);

  /**
   * Copies the current static color and size into the paint's own fields and returns the shared
   * instance itself; stroke width and alpha set in the constructor are not updated here.
   */
  public BrushPaint configurePaint() {
    paint.color = brushColor;
    paint.size = brushSize;
    return paint;
  }

  /**
   * drawAlongPath reads brushBitmap, so setupBrush has to run again after this before any
   * stamping.
   */
  public void reset() {
    drawState = 0;
    brushBitmap = null;
  }

  // Scales the drawable to the given size and tints it with the given color, keeping its alpha shape
  private Bitmap createBrushBitmap(int drawableId, int tintColor, int size) {
    Bitmap bitmap = ((BitmapDrawable) Utils.getApp().getResources().getDrawable(drawableId)).getBitmap();
    Bitmap shape = scaleBitmap(bitmap, size, size);
    // The copy is a mutable ARGB_8888 bitmap so a Canvas can draw into it; the scaled shape stays
    // unchanged as the mask.
    Bitmap result = shape.copy(Bitmap.Config.ARGB_8888, true);

    Canvas canvas = new Canvas();
    canvas.setBitmap(result);

    Paint paint = new Paint();
    paint.setColor(tintColor);
    // Fills the whole copy with the tint; the DST_IN pass then keeps that color only where the
    // shape has alpha, scaled by it.
    canvas.drawPaint(paint);
    paint = new Paint();
    paint.setFilterBitmap(true);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    canvas.drawBitmap(shape, 0, 0, paint);
    return result;
  }

  public Bitmap scaleBitmap(Bitmap bitmap, double newWidth, double newHeight) {
    float width = bitmap.getWidth();
    float height = bitmap.getHeight();
    Matrix matrix = new Matrix();
    // Separate x and y factors, e.g. a 64x64 drawable scaled to 10x10 uses 0.15625 on both axes;
    // filtering is on for smoother edges.
    matrix.postScale((float) newWidth / width, (float) newHeight / height);
    return Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
  }
  public void setupBrush(PaintModel paintModel) {
    drawState = 1;
    drawableId = paintModel.getDrawableId();
    int size;
    // Sizes below 5 are raised to 5, e.g. 3 becomes 5, so spacing below is at least 1.
    if (brushSize < 5) {
      size = 5;
    } else {
      size = (int) brushSize;
    }
    brushBitmap = createBrushBitmap(drawableId, brushColor, size);
    halfWidth = brushBitmap.getWidth() / 2;
    // Natural log grows the gap slowly with size, e.g. size 10 gives 10*2.303/7 ≈ 3.29, truncated
    // to 3; size 5 gives 1.
    spacing = (int) (size * Math.log(size) / 7);
    drawer.setBrush(brushBitmap, spacing, paint);
  }


  /**
   * Walks the path from 0 to its full length inclusive, in steps of half the stamp width, drawing
   * one randomly rotated stamp per step; a path of length 20 with a 10-pixel stamp gets stamps at
   * 0, 5, 10, 15 and 20, and a zero-length path still gets one.
   */
  public void drawAlongPath(Canvas canvas, Path path) {
    Bitmap bitmap = brushBitmap;
    PathMeasure pathMeasure = new PathMeasure(path, false);
    float stop = pathMeasure.getLength();
    float[] pos = new float[2];
    float step = (float) (bitmap.getWidth() / 2);
    float[] tan = new float[2];

    float current = 0;
    while (current <= stop) {
      pathMeasure.getPosTan(current, pos, tan);
      canvas.save();
      // The stamp is drawn with its top-left at pos, so pos plus halfWidth is its centre; save and
      // restore keep each random rotation from piling onto the next.
      canvas.rotate((float) (Math.random() * 10000), pos[0] + halfWidth, pos[1] + halfWidth);
      canvas.drawBitmap(bitmap, pos[0], pos[1], paint);
      canvas.restore();
      current = current + step;
    }
  }
}
