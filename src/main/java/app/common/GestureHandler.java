package app.common;

import android.view.View;

/**
 * Owner of a LongPressListener: the view and the long-click listener a long press goes to.
 */
public final class GestureHandler {
    public View view;
    public View.OnLongClickListener longClickListener;
}
