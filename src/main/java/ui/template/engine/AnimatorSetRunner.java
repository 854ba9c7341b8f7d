package ui.template.engine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.sdk.core.widget.effect.EffectProperty;

/**
 * Plays a parsed animator set on a view. Each animator animates the view property its type names
 * (translateX as translationX, rotateZ as rotation, backgroundColor between two colors), from
 * "values" when given, else from valueFrom to valueTo, with its own duration, delay, repeats
 * (loop) and "reverse" loop mode. The animators play together, or one after another when the
 * ordering is "sequentially"; the set's duration, when given, replaces theirs, and its loop
 * replays the whole set, backwards on every other pass when its loop mode is "reverse".
 */
public class AnimatorSetRunner {

    private final View view;
    private final AnimatorSetParser parser;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AnimatorSetRunner(View view, AnimatorSetParser parser) {
        this.view = view;
        this.parser = parser;
    }

    public void run() {
        if (view == null || parser == null || parser.getAnimators() == null) {
            return;
        }
        List<Animator> animators = new ArrayList<>();
        for (AnimatorSetParser.AnimatorModel model : parser.getAnimators()) {
            if (model != null) {
                // Null models are skipped.
                animators.add(create(model));
            }
        }
        final AnimatorSet set = new AnimatorSet();
        if (TextUtils.equals(parser.getOrdering(), "sequentially")) {
            set.playSequentially(animators);
        } else {
            set.playTogether(animators);
        }
        // A set duration above 0 overrides every child animator's own duration; 0 or less keeps
        // theirs.
        if (parser.getDuration() > 0) {
            set.setDuration(parser.getDuration());
        }
        set.setStartDelay(parser.getStartDelay());
        // A loop of 0 plays once. A positive loop n plays n + 1 passes. A negative loop replays
        // without end.
        if (parser.getLoop() != 0) {
            set.addListener(new AnimatorListenerAdapter() {
                private int played;

                @Override
                public void onAnimationEnd(Animator animation) {
                    played++;
                    // played counts finished passes, backward ones included. With loop 2, the
                    // third end stops the set.
                    if (parser.getLoop() > 0 && played > parser.getLoop()) {
                        return;
                    }
                    // The set is not restarted from inside its own end callback; the delay only
                    // comes before the first pass.
                    final boolean backwards = TextUtils.equals(parser.getLoopMode(), "reverse") && played % 2 == 1;
                    // backwards is true after odd-numbered passes, so in reverse mode the passes
                    // go forward, backward, forward, and so on.
                    handler.post(() -> {
                        set.setStartDelay(0);
                        if (backwards) {
                            set.reverse();
                        } else {
                            set.start();
                        }
                    });
                }
            });
        }
        set.start();
    }

    private Animator create(AnimatorSetParser.AnimatorModel model) {
        EffectProperty property = EffectProperty.fromKey(model.getType());
        // An unknown type is used as the property name as it stands.
        String name = property == null ? model.getType() : property.getPropertyName();
        ValueAnimator animator;
        if (property == EffectProperty.BACKGROUND_COLOR) {
            // ofArgb interpolates each color channel separately; a plain int animation would mix
            // the packed value.
            animator = ObjectAnimator.ofArgb(view, name, model.getColorFrom(), model.getColorTo());
        } else if (model.getValues() != null) {
            // With a single value, ObjectAnimator starts from the property's current value.
            animator = ObjectAnimator.ofFloat(view, name, model.getValues());
        } else {
            animator = ObjectAnimator.ofFloat(view, name, model.getValueFrom(), model.getValueTo());
        }
        if (model.getDuration() > 0) {
            animator.setDuration(model.getDuration());
        }
        animator.setStartDelay(model.getStartDelay());
        // A loop of -1, "infinite", is ValueAnimator.INFINITE.
        animator.setRepeatCount((int) model.getLoop());
        // REVERSE plays every other repeat backwards.
        animator.setRepeatMode(TextUtils.equals(model.getLoopMode(), "reverse") ? ValueAnimator.REVERSE : ValueAnimator.RESTART);
        return animator;
    }
}
