package app.effect.wave;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import sdk.ui.dynamic.template.widget.TouchTarget;
import sdk.core.engine.dynamic.util.ColorParser;

/**
 * Draws a band of light, a third of the host's width, that sweeps from left to right across the
 * host as its shine value goes from 0 to 1.
 */
public class ShineEffect extends BaseEffect
{
    private Paint paint = new Paint();
    private int width, height;
    private int color;

    public ShineEffect(TouchTarget host, JSONObject config)
    {
        super(host, config);
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas)
    {
        // The band is a third of the width: at width 300 it is 100 wide.
        float band = width / 3f;
        // The band enters from the left edge at 0 and has left the right edge at 1.
        float left = (width + band) * host.getShineValue() - band;
        // The gradient is rebuilt on every draw because its x positions move with the band. The
        // color is full only mid-band and fades to transparent at both ends.
        paint.setShader(new LinearGradient(left, 0, left + band, 0,
                new int[] {Color.TRANSPARENT, color, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(left, 0, left + band, height, paint);
    }

    @Override
    public void onSizeChanged(int w, int h)
    {
        // Until the first size change, width and height are 0 and the band covers nothing.
        width = w;
        height = h;
    }

    @Override
    public List<PropertyValuesHolder> createHolders()
    {
        // Like the ripple: the holder is named after the type, "shine", and animates 0 to 1.
        List<PropertyValuesHolder> list = new ArrayList<PropertyValuesHolder>();
        list.add(PropertyValuesHolder.ofFloat(this.getType(), 0.0f, 1f));
        return list;
    }

    @Override
    public void loadExtras()
    {
        // Until this runs, color is 0, which is transparent, so the band draws nothing visible.
        color = ColorParser.parseColor(config.optString("bgColor"));
    }
}
