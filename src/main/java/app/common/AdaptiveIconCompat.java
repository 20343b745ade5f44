/*
 * Wraps adaptive-icon calls for code that also runs below API 26: isAdaptiveIcon checks the SDK
 * level before the type, and the other three methods expect a drawable that passed that check.
 */
package app.common;

import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * Reaches adaptive icons (API 26 and up) without touching their class on older releases.
 */
public final class AdaptiveIconCompat {

    public static boolean isAdaptiveIcon(Drawable drawable) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && drawable instanceof AdaptiveIconDrawable;
    }

    /**
     * Throws ClassCastException unless isAdaptiveIcon returned true for this drawable.
     */
    public static AdaptiveIconDrawable asAdaptiveIcon(Drawable drawable) {
        return (AdaptiveIconDrawable) drawable;
    }

    public static Drawable getForeground(AdaptiveIconDrawable drawable) {
        return drawable.getForeground();
    }

    public static Drawable getBackground(AdaptiveIconDrawable drawable) {
        return drawable.getBackground();
    }
}
