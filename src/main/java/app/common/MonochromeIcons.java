package app.common;

import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

/**
 * Reads the monochrome layer of an adaptive icon (API 33 and up).
 */
public final class MonochromeIcons {

    public static Drawable getMonochrome(AdaptiveIconDrawable drawable) {
        return drawable.getMonochrome();
    }
}
