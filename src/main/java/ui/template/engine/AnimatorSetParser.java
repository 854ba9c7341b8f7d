/*
 * Turns a JSON animation description into plain models: one set holding ordering, loop, duration,
 * start delay and loop mode, plus a list of per-property animator models. parseString parses text
 * and parseJson takes an object; both end in parseWithHost, which can merge shared host fields
 * into each animator before AnimatorModel.parseAnimator reads it. Start delays may be expressions
 * and are resolved against the widget's data context before being turned into numbers. Translation
 * values are converted from dp to pixels when the widget has a view. The models only store values
 * and start nothing themselves.
 */
package ui.template.engine;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.core.engine.dynamic.util.ColorParser;
import sdk.core.engine.dynamic.util.DensityUtil;
import sdk.core.engine.dynamic.util.NumberParser;
import sdk.ui.dynamic.template.util.ParamResolver;
import sdk.ui.dynamic.template.widget.TouchTarget;
import ui.template.render.widget.util.JsonUtils;

public class AnimatorSetParser {
   /**
    * Stored exactly as given; an empty string when the key is absent.
    */
   private String ordering;
   private long startDelay;
   private List<AnimatorModel> animators;
   private long duration;

   private String loopMode;

   public float getLoop() {
      return loop;
   }

   /**
    * ValueAnimator.INFINITE for "infinite", otherwise the parsed float, or 0 when the text is
    * missing or not a number.
    */
   private float loop;

   /**
    * Returns null for a null object. The widget must not be null, because its data context is read
    * to resolve startDelay. A null host skips merging; a non-null host is merged into every
    * animator object before that animator is parsed. When "animators" is absent or not an array,
    * the list stays null rather than empty.
    */
   public static AnimatorSetParser parseWithHost(JSONObject object, JSONObject host, TouchTarget widget) {
      if (object == null) {
         return null;
      } else {
         AnimatorSetParser animatorSet = new AnimatorSetParser();
         animatorSet.setOrdering(object.optString("ordering"));
         // optString gives "" for a missing key, and Float.parseFloat rejects that, so a missing
         // key and bad text both end as 0; for example "3" gives 3.0 and "x" gives 0.
         String loop = object.optString("loop");
         if (TextUtils.equals("infinite", loop)) {
            animatorSet.setLoop(ValueAnimator.INFINITE);
         } else {
            try {
               animatorSet.setLoop(Float.parseFloat(loop));
            } catch (NumberFormatException e) {
               animatorSet.setLoop(0.0F);
            }
         }

         // Read as a literal long with no data-context resolution, unlike startDelay.
         animatorSet.setDuration(object.optLong("duration", 0L));
         // The text is first resolved against the widget's data, then converted to a long, with 0
         // as the fallback when it is not a number.
         animatorSet.setStartDelay(NumberParser.toLong(ParamResolver.resolve(object.optString("startDelay"), widget.getDataContext()), 0L));
         animatorSet.setLoopMode(object.optString("loopMode"));
         JSONArray array = object.optJSONArray("animators");
         if (array != null) {
            List<AnimatorModel> animatorList = new ArrayList<>();

            for(int i = 0; i < array.length(); ++i) {
               // A non-object element gives null here; with no host, parseAnimator then returns
               // null and a null entry is added to the list.
               JSONObject animatorObject = array.optJSONObject(i);
               if (host != null) {
                  JsonUtils.merge(host, animatorObject);
               }

               animatorList.add(AnimatorModel.parseAnimator(animatorObject, widget));
            }

            animatorSet.setAnimators(animatorList);
         }

         return animatorSet;
      }
   }

   /**
    * Returns null for null or empty text. Malformed JSON prints a stack trace and also returns
    * null, so callers cannot tell bad input from no input.
    */
   public static AnimatorSetParser parseString(String json, TouchTarget widget) {
      if (TextUtils.isEmpty(json)) {
         return null;
      } else {
         AnimatorSetParser animatorSet = null;

         try {
            JSONObject object = new JSONObject(json);
            animatorSet = parseJson(object, widget);
         } catch (JSONException e) {
            e.printStackTrace();
         }

         return animatorSet;
      }
   }

   public static AnimatorSetParser parseJson(JSONObject object, TouchTarget widget) {
      // Same as parseWithHost with no shared host fields.
      return parseWithHost(object, null, widget);
   }

   public void setStartDelay(long startDelay) {
      this.startDelay = startDelay;
   }

   public List<AnimatorSetParser.AnimatorModel> getAnimators() {
      return this.animators;
   }

   public void setLoop(float loop) {
      this.loop = loop;
   }

   public String getOrdering() {
      return this.ordering;
   }

   public void setAnimators(List<AnimatorSetParser.AnimatorModel> animators) {
      this.animators = animators;
   }

   public long getDuration() {
      return this.duration;
   }

   public void setLoopMode(String loopMode) {
      this.loopMode = loopMode;
   }

   public String getLoopMode() {
      return this.loopMode;
   }

   public void setOrdering(String ordering) {
      this.ordering = ordering;
   }

   public long getStartDelay() {
      return this.startDelay;
   }

   public void setDuration(long duration) {
      this.duration = duration;
   }

   /**
    * One animated property: its type, timing, loop settings and target values, stored as float
    * values, int colors or an explicit float keyframe array depending on the type.
    */
   public static class AnimatorModel {
      private String interpolator;
      private long startDelay;
      private long duration;
      private String loopMode;
      private String type;
      private String rippleColor;

      public float getValueTo() {
         return this.valueTo;
      }

      private float loop;
      private float valueTo;
      private float valueFrom;
      private float[] values;
      private int colorFrom;
      private int colorTo;

      public int getColorFrom() {
         return this.colorFrom;
      }

      public void setColorFrom(int colorFrom) {
         this.colorFrom = colorFrom;
      }

      public int getColorTo() {
         return this.colorTo;
      }

      public void setColorTo(int colorTo) {
         this.colorTo = colorTo;
      }

      public static AnimatorSetParser.AnimatorModel parseAnimator(JSONObject object, TouchTarget widget) {
         if (object == null) {
            return null;
         } else {
            AnimatorSetParser.AnimatorModel model = new AnimatorSetParser.AnimatorModel();
            // optLong gives 0 when the key is missing or not a number.
            model.setDuration(object.optLong("duration"));
            String loop = object.optString("loop");
            if (TextUtils.equals("infinite", loop)) {
               model.setLoop(ValueAnimator.INFINITE);
            } else {
               try {
                  model.setLoop(Float.parseFloat(loop));
               } catch (NumberFormatException e) {
                  model.setLoop(0.0F);
               }
            }

            model.setLoopMode(object.optString("loopMode"));
            model.setType(object.optString("type"));
            // rippleColor is left null for every other type.
            if (TextUtils.equals(model.getType(), "ripple")) {
               model.setRippleColor(object.optString("rippleColor"));
            }

            float value;
            Context context;
            // With no view the context stays null, so translate types skip dp conversion below and
            // fall through to the plain branch, storing raw dp numbers.
            View view = widget.getView();
            if (view != null) {
               context = view.getContext();
            } else {
               context = null;
            }

            String resolved;
            // Only valueTo is resolved through the data context. valueFrom is parsed as a literal
            // color. Colors are kept as ints, since a float cannot hold every ARGB value.
            if (TextUtils.equals(model.getType(), "backgroundColor")) {
               // For this type the float valueFrom and valueTo are never set and keep their
               // default 0.
               resolved = ParamResolver.resolve(object.optString("valueTo"), widget.getDataContext());
               model.setColorFrom(ColorParser.parseColor(object.optString("valueFrom")));
               model.setColorTo(ColorParser.parseColor(resolved));
            } else if ((TextUtils.equals(model.getType(), "translateX") || TextUtils.equals(model.getType(), "translateY")) && context != null) {
               // translations are converted using the view's context
               try {
                  // optDouble returns NaN for a missing or non-numeric key, so an absent end value
                  // becomes NaN before conversion.
                  value = (float)object.optDouble("valueFrom");
                  value = DensityUtil.dp2px(context, value);
                  float valueTo = (float)object.optDouble("valueTo");
                  valueTo = DensityUtil.dp2px(context, valueTo);
                  model.setValueFrom(value);
                  model.setValueTo(valueTo);
               } catch (Exception e) {
                  Log.e("animation", "animation ");
               }
            } else {
               // Raw numbers with no unit conversion; a missing key becomes NaN, not 0.
               model.setValueFrom((float)object.optDouble("valueFrom"));
               model.setValueTo((float)object.optDouble("valueTo"));
            }

            model.setInterpolator(object.optString("interpolator"));
            // Resolved the same way as the set's start delay: template first, then a long with 0
            // as fallback.
            resolved = ParamResolver.resolve(object.optString("startDelay"), widget.getDataContext());
            Log.d("TAG", "createAnimationModel: ");
            model.setStartDelay(NumberParser.toLong(resolved, 0L));
            JSONArray array = object.optJSONArray("values");
            // values is set only for a non-empty array; otherwise it stays null.
            if (array != null && array.length() > 0) {
               float[] values = new float[array.length()];
               // Same rule as for valueFrom and valueTo: translate keyframes are converted from dp
               // only when a context exists.
               if ((TextUtils.equals(model.getType(), "translateX") || TextUtils.equals(model.getType(), "translateY")) && context != null) {
                  for(int i = 0; i < array.length(); ++i) {
                     value = (float)array.optDouble(i);
                     values[i] = DensityUtil.dp2px(context, value);
                  }
               } else {
                  for(int i = 0; i < array.length(); ++i) {
                     // Non-numeric elements become NaN.
                     values[i] = (float)array.optDouble(i);
                  }
               }

               model.setValues(values);
            }

            return model;
         }
      }

      public void setLoop(float loop) {
         this.loop = loop;
      }

      public long getDuration() {
         return this.duration;
      }

      public void setType(String type) {
         this.type = type;
      }

      public void setValueTo(float valueTo) {
         this.valueTo = valueTo;
      }

      public void setLoopMode(String loopMode) {
         this.loopMode = loopMode;
      }

      public void setDuration(long duration) {
         this.duration = duration;
      }

      public float getLoop() {
         return this.loop;
      }

      public void setRippleColor(String rippleColor) {
         this.rippleColor = rippleColor;
      }

      public long getStartDelay() {
         return this.startDelay;
      }

      public float getValueFrom() {
         return this.valueFrom;
      }

      public void setValueFrom(float valueFrom) {
         this.valueFrom = valueFrom;
      }

      public String getType() {
         return this.type;
      }

      public float[] getValues() {
         return this.values;
      }

      public String getRippleColor() {
         return this.rippleColor;
      }

      public String getLoopMode() {
         return this.loopMode;
      }

      public String getInterpolator() {
         return this.interpolator;
      }

      public void setInterpolator(String interpolator) {
         this.interpolator = interpolator;
      }

      public void setValues(float[] values) {
         this.values = values;
      }

      public void setStartDelay(long startDelay) {
         this.startDelay = startDelay;
      }
   }
}
