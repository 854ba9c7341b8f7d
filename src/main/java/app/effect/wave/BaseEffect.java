/*
 * Base for effects drawn on a TouchTarget. The constructor stores the host and JSON config and
 * immediately runs init, which reads "type" and then calls loadExtras so a subclass can read its
 * own settings. This runs inside the super constructor, before subclass field initializers.
 * Subclasses draw, react to size changes and supply animator holders; the nested factory picks one
 * by type.
 */
package app.effect.wave;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;

import java.util.List;

import org.json.JSONObject;

import sdk.ui.dynamic.template.widget.TouchTarget;

public abstract class BaseEffect
{
    private String type;
    protected JSONObject config;
    protected TouchTarget host;

    public BaseEffect(TouchTarget host, JSONObject config)
    {
        this.config = config;
        this.host = host;
        init();
    }

    public void init()
    {
        // optString gives an empty string when "type" is absent.
        type = config.optString("type");
        loadExtras();
    }

    public String getType()
    {
        return type;
    }

    public abstract void draw(Canvas canvas);

    public abstract void onSizeChanged(int w, int h);

    public abstract List<PropertyValuesHolder> createHolders();

    public abstract void loadExtras();


    public static class EffectFactory
    {
        // Picks the effect implementation from the "type" field of the config; unknown types give null.
        public static BaseEffect create(TouchTarget host, JSONObject config)
        {
            BaseEffect effect = null;
            // A null host or config gives null before any config field is read.
            if (host == null || config == null)
                return effect;
            String type = config.optString("type");
            // optString never returns null for a missing key, so the string switch cannot fail on
            // absence; it simply matches no case.
            switch (type)
            {
                case "shine" :
                    effect = new ShineEffect(host, config);
                    break;
                case "ripple" :
                    effect = new RippleEffect(host, config);
                    break;

            }
            return effect;
        }
    }
}
