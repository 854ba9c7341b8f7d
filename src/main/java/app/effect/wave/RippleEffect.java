/*
 * Draws a translucent filled circle at the host's center whose radius scales with the host's
 * ripple value, colored from the config's "bgColor". onSizeChanged supplies the center and must
 * run before drawing gives a visible circle. createHolders offers a single float holder from 0 to
 * 1, named after the effect type.
 */
package app.effect.wave;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import sdk.ui.dynamic.template.widget.TouchTarget;
import sdk.core.engine.dynamic.util.ColorParser;

public class RippleEffect extends BaseEffect
{
    private Paint paint = new Paint();
    private int centerX, centerY;
    /**
     * Has no initializer, so the value loadExtras sets during the super constructor is kept; an
     * initializer here would overwrite it afterwards.
     */
    private int color;

    public RippleEffect(TouchTarget host, JSONObject config)
    {
        super(host, config);
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas)
    {
        try
        {
            paint.setColor(color);
            // setAlpha after setColor replaces the color's own alpha with 90 out of 255.
            paint.setAlpha(90);
            // Example: a 200x100 host has center (100, 50), base radius min(100, 50) * 2 = 100,
            // and a ripple value of 0.5 draws radius 50.
            float radius = Math.min(centerX, centerY) * 2;
            radius = radius * host.getRippleValue();
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
        catch (Throwable throwable)
        {
            // Any failure is logged at debug level and that frame's circle is skipped.
            Log.d("BaseEffectWrapper", "ripple animation error " + throwable.getMessage());
        }
    }

    @Override
    public void onSizeChanged(int w, int h)
    {
        // Integer division rounds odd sizes down: a width of 101 gives centerX 50.
        centerX = w / 2;
        centerY = h / 2;
    }

    @Override
    public List<PropertyValuesHolder> createHolders()
    {
        PropertyValuesHolder holder = PropertyValuesHolder.ofFloat(this.getType(), 0.0f, 1f);
        List<PropertyValuesHolder> list = new ArrayList<PropertyValuesHolder>();
        list.add(holder);
        return list;
    }

    @Override
    public void loadExtras()
    {
        color = ColorParser.parseColor(config.optString("bgColor"));
    }
}
