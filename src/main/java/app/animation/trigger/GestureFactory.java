/*
 * Deprecated contract for building an AnimationControl that is started, seeked by an offset and
 * ended, and that reports integer progress to a listener.
 */
package app.animation.trigger;

import android.content.Context;

@Deprecated
public interface GestureFactory {

    interface AnimationControl {
        void onStart();
        void onSeek(float offset);
        void onEnd();
        void setProgressListener(ProgressListener listener);
    }

    interface ProgressListener {
        void onProgress(int progress);
    }

    AnimationControl createTrigger(Context context);
}
