/*
 * A SeekBar that passes each progress change to a one-method listener and ignores touch start and
 * stop.
 */
package com.brarefen.board.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Size or alpha bar of the paint popups (0..100); reports each progress change to its listener.
 */
public class PaintSeekBarView extends SeekBar {

    public PaintSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(final SeekBarChangeListener listener) {
        // Replaces any earlier listener, because a SeekBar holds only one change listener.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Forwarded whether or not the user caused the change, so a setProgress call from
                // code is reported too.
                listener.onProgressChanged(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public interface SeekBarChangeListener {
        void onProgressChanged(int progress);
    }
}
