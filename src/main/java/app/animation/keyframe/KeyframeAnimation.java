/*
 * Turns a map from percentage keys to string values into Android Keyframes and wraps them in a
 * PropertyValuesHolder for one host property. createHolders drives the sequence through
 * buildKeyframes: an implicit start keyframe when the map lacks 0, then one keyframe per entry,
 * then a closing keyframe at 1 when the last key is not 100. Subclasses decide how each string
 * becomes a typed keyframe, which evaluator to use and where the start value comes from. The
 * property is resolved once from the name in the constructor.
 */
package app.animation.keyframe;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.sdk.core.widget.effect.EffectProperty;
import sdk.ui.dynamic.template.widget.TouchTarget;

public abstract class KeyframeAnimation
{
    /**
     * Filled by createHolders and returned directly; it starts empty and is never cleared.
     */
    protected List<PropertyValuesHolder> holders;
    /**
     * Holds keyframes in insertion order: start, then map entries in iteration order, then end.
     */
    protected List<Keyframe> keyframes;
    protected Map<Float, String> keyframeMap;
    protected EffectProperty property;
    protected Context context;
    protected TouchTarget host;
    protected String name;

    public KeyframeAnimation(Context context, TouchTarget host, String name, Map<Float, String> keyframeMap)
    {
        this.context = context;
        this.name = name;
        this.keyframeMap = keyframeMap;
        holders = new ArrayList<PropertyValuesHolder>();
        keyframes = new ArrayList<Keyframe>();
        // Subclasses branch on this resolved property, while some checks also look at the raw
        // name.
        property = EffectProperty.fromKey(name);
        this.host = host;
    }

    public boolean hasStartKeyframe()
    {
        // Example: keys {0, 50} give true, keys {25, 75} give false, so a start keyframe is added
        // only in the second case.
        if (keyframeMap != null && keyframeMap.size() > 0)
            return keyframeMap.containsKey(0.0f);

        return false;
    }

    public List<PropertyValuesHolder> createHolders()
    {
        String key = property.getPropertyName();
        // Must run before the array conversion, because it is what fills keyframes.
        buildKeyframes();
        PropertyValuesHolder holder = PropertyValuesHolder
                .ofKeyframe(key, keyframes.toArray(new Keyframe[0]));
        TypeEvaluator evaluator = createEvaluator();
        // A null evaluator leaves the holder's default evaluator in place.
        if (evaluator != null)
            holder.setEvaluator(evaluator);

        holders.add(holder);
        return holders;
    }

    public abstract TypeEvaluator createEvaluator();

    public abstract void addKeyframe(float fraction, String value);

    public String getType()
    {
        return property.getType();
    }

    // Map keys are percentages; keyframe fractions are the keys divided by 100.
    public void buildKeyframes()
    {
        if (keyframeMap != null && keyframeMap.size() > 0)
        {
            if (!this.hasStartKeyframe())
                this.addStartKeyframe();

            // For a TreeMap, entries come in ascending key order, so keyframe fractions increase.
            for (Map.Entry<Float, String> entry : keyframeMap.entrySet())
            {
                if (entry == null)
                    continue;

                float fraction = entry.getKey();
                // Example: key 50 becomes fraction 0.5 and key 100 becomes 1.
                addKeyframe(fraction / 100f, entry.getValue());
            }

            this.addEndKeyframe();
        }
    }

    // Repeats the value of the last key as a closing keyframe when the map does not end at 100.
    public void addEndKeyframe()
    {
        // Only a TreeMap offers lastKey, so other Map types get no closing keyframe.
        if (keyframeMap != null && keyframeMap.size() > 0
                && keyframeMap instanceof TreeMap)
        {
            TreeMap<Float, String> keyframeTreeMap = (TreeMap<Float, String>)keyframeMap;
            Float maxKey = keyframeTreeMap.lastKey();
            // maxKey unboxes to a float compare. Example: keys {0, 60} add the 60% value again at
            // fraction 1, holding it from 0.6 to the end; a last key of 100 already produced
            // fraction 1 in the loop.
            if (maxKey != 100) {
                addKeyframe(1f, keyframeMap.get(maxKey));
            }
        }
    }

    public abstract void addStartKeyframe();
}
