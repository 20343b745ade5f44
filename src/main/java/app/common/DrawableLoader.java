package app.common;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Loads a drawable resource for a given screen density.
 */
public final class DrawableLoader {

    public static Drawable loadForDensity(Resources resources, int id, int density, Resources.Theme theme) {
        return resources.getDrawableForDensity(id, density, theme);
    }
}
