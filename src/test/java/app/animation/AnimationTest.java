/*
 * Checks the animation layer on a real View wrapped in a TouchTarget, under Robolectric with
 * native graphics. Animator sets are parsed from JSON against the widget's data, run by
 * AnimatorSetRunner and stepped by advancing the main looper. Keyframe animations and effects
 * instead return PropertyValuesHolders, which an ObjectAnimator applies at a fixed fraction before
 * view properties, widget values or drawn pixels are read. JUnit builds fresh view and widget
 * fields for each test, but within one test every later step starts from the values left by the
 * earlier ones.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.List;
import java.util.TreeMap;
import java.util.function.Supplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import app.animation.keyframe.ColorKeyframeAnimation;
import app.animation.keyframe.FloatKeyframeAnimation;
import app.animation.keyframe.KeyframeAnimation;
import app.animation.keyframe.PairKeyframeAnimation;
import app.effect.wave.BaseEffect;
import sdk.core.engine.dynamic.util.DensityUtil;
import sdk.ui.dynamic.template.widget.TouchTarget;
import ui.template.engine.AnimatorSetParser;
import ui.template.engine.AnimatorSetRunner;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimationTest {

    /**
     * The widget wraps this same view, so holders aimed at either one end up on the view that the
     * assertions read.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final View view = new View(context);
    private final TouchTarget<View> widget = new TouchTarget<>(view);

    /**
     * Expected distances go through the same dp conversion as parsed translate values, so the test
     * asserts dp(10) for a JSON valueTo of 10 rather than a raw 10.
     */
    private float dp(float value) {
        return DensityUtil.dp2px(context, value);
    }

    /**
     * Advances the clock in 10 ms slices, so work posted during one slice runs in a later one. A
     * remainder under 10 still costs a whole slice: idle(5) runs the loop once at t=0 and moves 10
     * ms.
     */
    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Parsing is bound to the widget, so ${...} placeholders resolve against whatever data was
     * last set on it.
     */
    private AnimatorSetParser parse(String json) throws Exception {
        return AnimatorSetParser.parseJson(new JSONObject(json), widget);
    }

    @Test
    public void parsesAnAnimatorSetAndRunsItOnTheView() throws Exception {
        // Supplies the values behind '${delay}' and '${color}'; 0x80123457 carries alpha 0x80, so
        // the final colour check also covers the alpha channel.
        widget.setData(new JSONObject("{delay:100,color:'#80123457'}"));
        AnimatorSetParser parser = parse("{ordering:'sequentially',startDelay:'${delay}',animators:["
            + "{type:'translateX',valueFrom:0,valueTo:10,duration:100},"
            + "{type:'alpha',values:[1,0.2,0.5],duration:100},"
            + "{type:'backgroundColor',valueFrom:'#000000',valueTo:'${color}',duration:100}]}");
        // The start delay arrives as the string '${delay}' and must come out as the number 100
        // from the widget data.
        assertEquals(100, parser.getStartDelay());
        assertEquals(dp(10), parser.getAnimators().get(0).getValueTo(), 0.01f);
        // Pausing the choreographer ties frame callbacks to the looper clock, so idle() decides
        // exactly how much animation time has passed.
        ShadowChoreographer.setPaused(true);
        new AnimatorSetRunner(view, parser).run();
        // The first 100 ms is only the start delay, so translateX has not moved yet.
        idle(100);
        assertEquals(0f, view.getTranslationX(), 0.01f);
        // At 160 ms the first animator is 60 of its 100 ms in, which puts it strictly between 0
        // and dp(10). Because the ordering is sequential, alpha has not started and is still 1.
        idle(60);
        assertTrue(view.getTranslationX() > 0 && view.getTranslationX() < dp(10));
        assertEquals(1f, view.getAlpha(), 0.01f);
        // 100 ms of delay plus three 100 ms animators ends by 400 ms, well inside the 560 ms
        // elapsed. Alpha ends on the last of its values [1,0.2,0.5], and the colour ends on the
        // data colour.
        idle(400);
        assertEquals(dp(10), view.getTranslationX(), 0.01f);
        assertEquals(0.5f, view.getAlpha(), 0.01f);
        assertEquals(0x80123457, widget.getBackgroundColorValue());

        // Looped once backwards, the set ends where it began; so does an animator repeated backwards.
        new AnimatorSetRunner(view, parse("{duration:100,loop:'1',loopMode:'reverse',animators:[{type:'scaleX',valueFrom:1,valueTo:2}]}")).run();
        // The set gives its duration of 100 to an animator that has none. With one reverse loop,
        // scaleX climbs to 2 and comes back to 1, so the sampled peak is 2 and the final value is
        // 1.
        assertEquals(2f, peak(400, view::getScaleX), 0.01f);
        assertEquals(1f, view.getScaleX(), 0.01f);
        // Here the reverse loop sits on the animator itself, and the rotation must pass 45 degrees
        // before returning to 0.
        new AnimatorSetRunner(view, parse("{animators:[{type:'rotateZ',valueFrom:0,valueTo:90,duration:100,loop:'1',loopMode:'reverse'}]}")).run();
        assertTrue(peak(400, view::getRotation) > 45);
        assertEquals(0f, view.getRotation(), 0.01f);
    }

    /**
     * Samples before and after each 10 ms slice and keeps the maximum, so a value that rises and
     * falls back within the window still reports its top.
     */
    private static float peak(long ms, Supplier<Float> value) {
        float peak = value.get();
        for (long t = 0; t < ms; t += 10) {
            idle(10);
            peak = Math.max(peak, value.get());
        }
        return peak;
    }

    @Test
    public void loopIsInfiniteANumberOrNone() throws Exception {
        // 'infinite' becomes -1 both on the set and on an animator. A numeric string is parsed,
        // while an unparsable or absent loop falls back to 0.
        AnimatorSetParser infinite = parse("{loop:'infinite',animators:[{loop:'infinite'}]}");
        assertEquals(-1f, infinite.getLoop(), 0);
        assertEquals(-1f, infinite.getAnimators().get(0).getLoop(), 0);
        assertEquals(3f, parse("{loop:'3'}").getLoop(), 0);
        assertEquals(0f, parse("{loop:'often'}").getLoop(), 0);
        assertEquals(0f, parse("{}").getLoop(), 0);
    }

    /**
     * A null interpolator gives linear timing, so the fraction maps straight onto the keyframe
     * position. setCurrentFraction applies the values at once, without starting the animator.
     */
    private static void animate(Object target, List<PropertyValuesHolder> holders, float fraction) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, holders.toArray(new PropertyValuesHolder[0]));
        animator.setInterpolator(null);
        animator.setCurrentFraction(fraction);
    }

    private void play(KeyframeAnimation animation, float fraction) {
        animate(view, animation.createHolders(), fraction);
    }

    /**
     * Reads alternating keyframe positions and string values; the TreeMap keeps them in ascending
     * key order whatever order they are passed in.
     */
    private static TreeMap<Float, String> frames(Object... pairs) {
        TreeMap<Float, String> map = new TreeMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(((Number) pairs[i]).floatValue(), (String) pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void keyframesMakeHoldersForTheirProperty() {
        // With no 0 key, the start frame is the view's current dp(4). Halfway to 20 gives 4 + (20
        // - 4) / 2 = 12, in dp.
        view.setTranslationX(dp(4));
        play(new FloatKeyframeAnimation(context, widget, "translateX", frames(100, "20")), 0.5f);
        assertEquals(dp(12), view.getTranslationX(), 0.01f);

        // A pair value drives both axes from their current scale of 1: halfway to 3 is 2, and
        // halfway to 5 is 3.
        play(new PairKeyframeAnimation(context, widget, "scale", frames(100, "[3,5]")), 0.5f);
        assertEquals(2f, view.getScaleX(), 0.01f);
        assertEquals(3f, view.getScaleY(), 0.01f);

        view.setBackgroundColor(Color.BLACK);
        // At fraction 1 the colour is the last frame's value, read back through the widget rather
        // than the view.
        play(new ColorKeyframeAnimation(context, widget, "backgroundColor", frames(100, "#FFFFFF")), 1f);
        assertEquals(Color.WHITE, widget.getBackgroundColorValue());
    }

    @Test
    public void startFrameComesFromTheWidgetOnlyWithoutAZeroKeyAndTheLastValueHoldsTo100() {
        // Without a 0 key, 0.8 is the start value and 50 the only frame, so fraction 0.25 lies
        // halfway there: 0.8 + (0.2 - 0.8) / 2 = 0.5.
        view.setAlpha(0.8f);
        play(new FloatKeyframeAnimation(context, widget, "alpha", frames(50, "0.2")), 0.25f);
        assertEquals(0.5f, view.getAlpha(), 0.01f);
        // An explicit 0 key overrides the view's alpha: 0.25 is halfway from 0 to 0.4, which gives
        // 0.2.
        play(new FloatKeyframeAnimation(context, widget, "alpha", frames(0, "0", 50, "0.4")), 0.25f);
        assertEquals(0.2f, view.getAlpha(), 0.01f);
        // Past the last key at 50, the value holds at 0.4 all the way to 100.
        play(new FloatKeyframeAnimation(context, widget, "alpha", frames(0, "0", 50, "0.4")), 0.9f);
        assertEquals(0.4f, view.getAlpha(), 0.01f);
    }

    /**
     * Applies the effect's holders to the widget at the given fraction, sizes the effect to a
     * fresh 90x60 bitmap, draws it and reads one pixel on the middle row, y=30.
     */
    private int drawAt(BaseEffect effect, float value, int x) {
        animate(widget, effect.createHolders(), value);
        Bitmap bitmap = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888);
        effect.onSizeChanged(90, 60);
        effect.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, 30);
    }

    @Test
    public void effectsAnimateTheWidgetAndPaintIt() throws Exception {
        // At 0.4 the ripple has not reached x=5, yet the widget already holds the animated value
        // 0.4. At 1 that pixel is the red background at alpha about 90.
        BaseEffect ripple = BaseEffect.EffectFactory.create(widget, new JSONObject("{type:'ripple',bgColor:'#FF0000'}"));
        assertEquals(Color.TRANSPARENT, drawAt(ripple, 0.4f, 5));
        assertEquals(0.4f, widget.getRippleValue(), 0.001f);
        int pixel = drawAt(ripple, 1f, 5);
        assertEquals(Color.RED, pixel | 0xFF000000);
        assertEquals(90, Color.alpha(pixel), 1);

        // Halfway through, the shine is bright at the centre column and clear at the edge; at
        // fraction 0 the centre is clear too. An unknown type makes the factory return null.
        BaseEffect shine = BaseEffect.EffectFactory.create(widget, new JSONObject("{type:'shine',bgColor:'#FFFFFF'}"));
        assertTrue(Color.alpha(drawAt(shine, 0.5f, 45)) > 200);
        assertEquals(Color.TRANSPARENT, drawAt(shine, 0.5f, 5));
        assertEquals(Color.TRANSPARENT, drawAt(shine, 0f, 45));
        assertNull(BaseEffect.EffectFactory.create(widget, new JSONObject("{type:'glow'}")));
    }
}
