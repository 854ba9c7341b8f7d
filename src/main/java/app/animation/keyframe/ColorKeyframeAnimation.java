/*
 * Builds integer keyframes for one host property. Background color values are parsed as colors and
 * blended with ArgbEvaluator; any other property is parsed as a plain int, falling back to 0, and
 * interpolated with IntEvaluator. The base class decides when each hook runs.
 */
package app.animation.keyframe;

import android.animation.ArgbEvaluator;
import android.animation.IntEvaluator;
import android.animation.Keyframe;
import android.animation.TypeEvaluator;
import android.content.Context;

import java.util.TreeMap;

import app.sdk.core.widget.effect.EffectProperty;
import sdk.ui.dynamic.template.widget.TouchTarget;
import sdk.core.engine.dynamic.util.ColorParser;
import sdk.core.engine.dynamic.util.NumberParser;

public class ColorKeyframeAnimation extends KeyframeAnimation
{
    public ColorKeyframeAnimation(Context context, TouchTarget host, String name, TreeMap<Float, String> keyframeMap)
    {
        super(context, host, name, keyframeMap);
    }

    @Override
    public TypeEvaluator createEvaluator()
    {
        // ArgbEvaluator interpolates each 8-bit channel on its own, whereas IntEvaluator on a
        // packed color would treat the whole int as one number and let channels bleed into each
        // other.
        if (property == EffectProperty.BACKGROUND_COLOR) {
            return new ArgbEvaluator();
        }
        return new IntEvaluator();
    }

    @Override
    public void addKeyframe(float fraction, String value)
    {
        Keyframe keyframe = null;
        if (property == EffectProperty.BACKGROUND_COLOR) {
            int colorValue = ColorParser.parseColor(value);
            keyframe = Keyframe.ofInt(fraction, colorValue);
        }
        else {
            keyframe = Keyframe.ofInt(fraction, NumberParser.parseInt(value, 0));
        }
        keyframes.add(keyframe);
    }

    @Override
    public void addStartKeyframe()
    {
        // Only background color gets an implicit start from the host's current color; for other
        // properties, a map without a 0 key starts at its first key's fraction.
        if (property == EffectProperty.BACKGROUND_COLOR) {
            Keyframe keyFrame = Keyframe.ofInt(0f, host.getBackgroundColorValue());
            keyframes.add(keyFrame);
        }
    }
}
