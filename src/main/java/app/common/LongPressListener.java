package app.common;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Gesture listener that forwards long presses to the owner's long-click listener.
 */
public final class LongPressListener
        extends GestureDetector.SimpleOnGestureListener {

    public final GestureHandler owner;

    /**
     * Constructor of the LongPressListener.
     *
     * @param owner - The object that owns this gesture listener.
     */
    public LongPressListener(GestureHandler owner) {
        super();

        this.owner = owner;
    }

    @Override
    public final boolean onFling(MotionEvent event1, MotionEvent event2,
                                 float velocityX, float velocityY) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        View.OnLongClickListener onLongClickListener = owner.longClickListener;

        if (onLongClickListener != null) {
            onLongClickListener.onLongClick(owner.view);
        }
    }
}
