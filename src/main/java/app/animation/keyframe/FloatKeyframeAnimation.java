/*
 * Builds float keyframes for transform, alpha and border-radius properties, interpolated with
 * FloatEvaluator. Each string value is parsed with a fallback of 0, and translation and
 * border-radius values are converted from dp to pixels before becoming keyframes. When the map has
 * no 0% key, the base class asks addStartKeyframe for a fraction-0 keyframe taken from the host's
 * current value for the property, so the animation begins from the view's present state.
 */
package app.animation.keyframe;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.TypeEvaluator;
import android.content.Context;

import java.util.TreeMap;

import app.sdk.core.widget.effect.EffectProperty;
import sdk.ui.dynamic.template.widget.TouchTarget;
import sdk.core.engine.dynamic.util.DensityUtil;
import sdk.core.engine.dynamic.util.NumberParser;

public class FloatKeyframeAnimation extends KeyframeAnimation
{

    public FloatKeyframeAnimation(Context context, TouchTarget host, String name, TreeMap<Float, String> keyframeMap)
    {
        super(context, host, name, keyframeMap);
    }

    @Override
    public TypeEvaluator createEvaluator()
    {
        return new FloatEvaluator();
    }

    @Override
    public void addKeyframe(float fraction, String value)
    {
        float floatValue = NumberParser.parseFloat(value, 0f);

        // Translations and border radius are given in dp and converted to pixels.
        if (name.startsWith(EffectProperty.TRANSLATE.getKey()) || property == EffectProperty.BORDER_RADIUS) {
            floatValue = DensityUtil.dp2px(context, floatValue);
        }

        Keyframe keyframe = Keyframe.ofFloat(fraction, floatValue);

        keyframes.add(keyframe);
    }

    @Override
    public void addStartKeyframe()
    {
        // Properties not listed in the switch keep 0 as their start value.
        float value = 0f;
        switch (property) {
            case TRANSLATE_X :
                // Start values are read from the host as they are and are not passed through
                // dp2px, unlike the values added by addKeyframe.
                value = host.getTranslateXValue();
                break;
            case TRANSLATE_Y :
                value = host.getTranslateYValue();
                break;
            case SCALE_X :
                value = host.getScaleXValue();
                break;
            case SCALE_Y :
                value = host.getScaleYValue();
                break;
            case ROTATE_X :
                value = host.getRotateXValue();
                break;
            case ROTATE_Y :
                value = host.getRotateYValue();
                break;
            case ROTATE_Z :
                value = host.getRotateZValue();
                break;
            case ALPHA :
                value = host.getAlphaValue();
                break;
            case BORDER_RADIUS:
                value = host.getBorderRadiusValue();
                break;
        }

        Keyframe keyFrame = Keyframe.ofFloat(0f, value);
        keyframes.add(keyFrame);
    }
}
