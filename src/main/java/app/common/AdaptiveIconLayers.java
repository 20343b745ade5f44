package app.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * What flattening an adaptive icon (API 26 and up) into a masked square reads and writes:
 * its two layers, their bitmaps, the asked size, the visible part of the layers, the paint
 * and the icon mask with its bounds.
 */
public final class AdaptiveIconLayers {

    /** Side used for a drawable that has no intrinsic size. */
    private static final int DEFAULT_SIZE = 256;

    public Drawable foreground;
    public Drawable background;
    public Bitmap backgroundBitmap;
    public Bitmap foregroundBitmap;
    public int size;
    public float scale;
    public Paint paint;
    public Path maskPath;
    public Rect maskBounds;

    public static Drawable emptyDrawable() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    public static Bitmap toBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0) width = DEFAULT_SIZE;
        if (height <= 0) height = DEFAULT_SIZE;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void prepare(int size) {
        this.size = size;
        scale = 1f / (1f + 2f * AdaptiveIconDrawable.getExtraInsetFraction());

        AdaptiveIconDrawable shape = new AdaptiveIconDrawable(emptyDrawable(), emptyDrawable());
        maskBounds = new Rect(0, 0, size, size);
        shape.setBounds(maskBounds);
        maskPath = shape.getIconMask();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }
}
