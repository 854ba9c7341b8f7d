/*
 * Animates a two-component property by splitting each "[x, y]" value into separate X and Y
 * keyframe lists. It then produces two float holders whose property names are the base name with
 * "X" and "Y" appended. Translate values are converted from dp to pixels, and start keyframes come
 * from the host's current X and Y values for translate and scale. A value that fails any check
 * adds to neither list, so the two lists grow together.
 */
package app.animation.keyframe;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import app.sdk.core.widget.effect.EffectProperty;
import sdk.ui.dynamic.template.widget.TouchTarget;
import sdk.core.engine.dynamic.util.DensityUtil;

public class PairKeyframeAnimation extends KeyframeAnimation
{
    /**
     * Holds the Y components, parallel to the inherited keyframes list, which here holds the X
     * components.
     */
    private List<Keyframe> keyframesY = new ArrayList<Keyframe>();

    public PairKeyframeAnimation(Context context, TouchTarget host, String name, Map<Float, String> keyframeMap)
    {
        super(context, host, name, keyframeMap);
    }

    @Override
    public TypeEvaluator createEvaluator()
    {
        return new FloatEvaluator();
    }

    // Values are JSON arrays of two numbers: [x, y].
    @Override
    public void addKeyframe(float fraction, String value)
    {
        // Null or empty values add nothing to either list.
        if (TextUtils.isEmpty(value))
            return;

        try
        {
            JSONArray array = new JSONArray(value);
            // Arrays of any other length are skipped without a log.
            if (array.length() != 2)
                return;

            // optDouble yields NaN for a missing or non-numeric element; for example, [1, "a"]
            // gives y = NaN.
            float x = (float) array.optDouble(0);
            float y = (float) array.optDouble(1);

            // Only the exact TRANSLATE property is converted here, unlike the float subclass,
            // which matches a name prefix.
            if (property == EffectProperty.TRANSLATE)
            {
                x = DensityUtil.dp2px(context, x);
                y = DensityUtil.dp2px(context, y);
            }

            Keyframe keyframeX = Keyframe.ofFloat(fraction, x);
            keyframes.add(keyframeX);

            Keyframe keyframeY = Keyframe.ofFloat(fraction, y);
            keyframesY.add(keyframeY);
        } catch (JSONException e)
        {
            // Malformed JSON is printed and skipped, leaving both lists unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public List<PropertyValuesHolder> createHolders()
    {
        String key = property.getPropertyName();
        // Fills both keyframes and keyframesY through the start, entry and end hooks.
        buildKeyframes();

        // A property name P yields holders named PX and PY.
        PropertyValuesHolder holder = PropertyValuesHolder
                .ofKeyframe(key + "X", keyframes.toArray(new Keyframe[0]));
        holders.add(holder);

        PropertyValuesHolder holderY = PropertyValuesHolder
                .ofKeyframe(key + "Y", keyframesY.toArray(new Keyframe[0]));
        holders.add(holderY);

        // One evaluator instance is shared by both holders; FloatEvaluator keeps no state between
        // calls.
        TypeEvaluator evaluator = createEvaluator();
        if (evaluator != null)
        {
            holder.setEvaluator(evaluator);
            holderY.setEvaluator(evaluator);
        }

        return holders;
    }

    @Override
    public void addStartKeyframe()
    {
        Keyframe keyframeX = null, keyframeY = null;
        // Properties other than translate and scale add no start keyframe to either list.
        switch (property)
        {
            case TRANSLATE :
                keyframeX = Keyframe.ofFloat(0f, host.getTranslateXValue());
                keyframeY = Keyframe.ofFloat(0f, host.getTranslateYValue());
                break;
            case SCALE :
                keyframeX = Keyframe.ofFloat(0f, host.getScaleXValue());
                keyframeY = Keyframe.ofFloat(0f, host.getScaleYValue());
                break;
        }
        if (keyframeX != null)
            keyframes.add(keyframeX);
        if (keyframeY != null)
            keyframesY.add(keyframeY);
    }
}
