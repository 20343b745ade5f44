/*
 * Loads and renders app icons. getResourceId finds a resource id by field name through reflection
 * on ResourceHolder.resourceClass. loadComponentIcon turns a "package/class" string into a
 * Drawable, preferring an adaptive activity icon on API 26+ and otherwise using the application's
 * icon at XXXHIGH density. drawableToBitmap turns such drawables into Bitmaps. For adaptive icons
 * it draws background and foreground onto one texture, crops it by the layer scale and clips it to
 * the mask path set up by AdaptiveIconLayers.prepare.
 */
package app.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import java.lang.reflect.Field;

public abstract class IconUtils {

    public static int getResourceId(String iconName) {
        try {
            // getDeclaredField with getInt(null) reads a static int field of that class whose name
            // equals iconName.
            final Field field = ResourceHolder.resourceClass.getDeclaredField(iconName);
            return field.getInt(null);

        } catch (Exception e) {
            // Any failure, such as a missing field or one that is not int-compatible, is logged
            // and reported as -1.
            AppLog.info("Reflect resource not found with name - " + iconName);
            return -1;

        }
    }

    public static Drawable loadComponentIcon(Context context, String componentName) {
        PackageManager pm = context.getPackageManager();
        // The name must contain "/". For example, "a.b/a.b.Main" gives package "a.b" and class
        // "a.b.Main". Without a slash, indexOf returns -1 and substring(0, -1) throws.
        int slashIndex = componentName.indexOf("/");
        String pkg = componentName.substring(0, slashIndex);
        String cls = componentName.substring(slashIndex + 1);
        ComponentName component = new ComponentName(pkg, cls);

        // if get drawable in an intent does not work, try using resources
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.setComponent(component);
            ResolveInfo resolveInfo = pm.resolveActivity(intent, 0);
            if (resolveInfo != null) {
                Drawable drawable = resolveInfo.loadIcon(pm);
                // A resolved icon that is not adaptive is ignored here, and the resource fallback
                // below is tried instead.
                if (AdaptiveIconCompat.isAdaptiveIcon(drawable)) return drawable;
            }
        }

        try {
            ApplicationInfo application = pm.getApplicationInfo(pkg, PackageManager.GET_META_DATA);
            Resources resources = pm.getResourcesForApplication(application);
            int icon = application.icon;
            // The application's icon id is loaded from its own resources at XXXHIGH density. A
            // null result falls through to the final null return.
            Drawable drawable = DrawableLoader.loadForDensity(resources, icon, DisplayMetrics.DENSITY_XXXHIGH, null);
            if (drawable != null) return drawable;
        } catch (Exception | OutOfMemoryError e) {
            AppLog.info(Log.getStackTraceString(e));
        }

        AppLog.info("DrawableHelper - drawable is null");
        return null;
    }

    /**
     * Renders bitmap, layer, vector and (API >= 26) adaptive icon drawables into a bitmap;
     * returns null for any other drawable.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int size) {
        // The drawable's own bitmap is returned directly and the size argument is ignored.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();

        } else if (drawable instanceof LayerDrawable || drawable instanceof VectorDrawable) {
            int width;
            int height;

            if (drawable instanceof VectorDrawable) {
                // Vector drawables are always rendered at 256x256. Layer drawables use their
                // intrinsic size, and an intrinsic size of -1 (none) makes createBitmap throw.
                width = height = 256;
            } else {
                width = drawable.getIntrinsicWidth();
                height = drawable.getIntrinsicHeight();
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);

            drawable.draw(canvas);
            return bitmap;

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Drawables that are not adaptive, including all unhandled types on API 26+, yield
            // null.
            if (!AdaptiveIconCompat.isAdaptiveIcon(drawable)) return null;

            // A size of -1 means the icon is drawn as is into a 256x256 bitmap, with no layer
            // handling or mask.
            if (size == -1) {
                Bitmap bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(new Rect(0, 0, 256, 256));
                drawable.draw(canvas);
                return bitmap;
            }

            // Extract the drawable's foreground and background
            AdaptiveIconLayers layers = new AdaptiveIconLayers();

            // AdaptiveIconCompat.asAdaptiveIcon supplies the AdaptiveIconDrawable whose foreground
            // and background layers are read below.
            AdaptiveIconDrawable adaptiveIcon = AdaptiveIconCompat.asAdaptiveIcon(drawable);

            layers.foreground = AdaptiveIconCompat.getForeground(adaptiveIcon);
            layers.background = AdaptiveIconCompat.getBackground(adaptiveIcon);

            // On API 33+, an icon with neither layer falls back to its monochrome layer over an
            // empty background.
            if (layers.foreground == null && layers.background == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                layers.foreground = MonochromeIcons.getMonochrome(adaptiveIcon);
                layers.background = AdaptiveIconLayers.emptyDrawable();
            }

            // Any layer still missing is replaced with an empty drawable so the bitmap steps below
            // never get null.
            layers.foreground = layers.foreground == null ? AdaptiveIconLayers.emptyDrawable() : layers.foreground;
            layers.background = layers.background == null ? AdaptiveIconLayers.emptyDrawable() : layers.background;

            // prepare sets layers.size, scale, paint, maskPath and maskBounds, which the steps
            // below rely on.
            layers.prepare(size);

            // create a new texture for our final adaptive icon
            double dimens = layers.size / layers.scale;
            // The texture is enlarged by 1/scale. For example, size 100 and scale 0.5 give a
            // 200x200 texture.
            int newSize = (int) dimens;

            Bitmap bitmap = Bitmap.createBitmap(newSize, newSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            // Calculate the size
            Bitmap background = layers.backgroundBitmap;
            // Converted layer bitmaps are kept on layers, so a later call with the same layers
            // object reuses them.
            if (background == null) {
                background = AdaptiveIconLayers.toBitmap(layers.background);
                layers.backgroundBitmap = background;
            }

            // Each layer is scaled to the texture height while keeping its aspect ratio. For
            // example, a 108x108 layer becomes 200x200 when dimens is 200.
            int backgroundWidth = (int) (dimens / background.getHeight() * background.getWidth());
            Bitmap resizedBackground = Bitmap.createScaledBitmap(background, backgroundWidth, (int) dimens, true);

            Bitmap foreground = layers.foregroundBitmap;
            if (foreground == null) {
                foreground = AdaptiveIconLayers.toBitmap(layers.foreground);
                layers.foregroundBitmap = foreground;
            }

            int foregroundWidth = (int) (dimens / foreground.getHeight() * foreground.getWidth());
            Bitmap resizedForeground = Bitmap.createScaledBitmap(foreground, foregroundWidth, (int) dimens, true);

            // center the background and foreground
            Matrix backgroundMatrix = new Matrix();
            // The translation centres the layer. A layer that fills the texture gets an offset of
            // 0.
            backgroundMatrix.setTranslate((newSize - resizedBackground.getWidth()) / 2.0F, (newSize - resizedBackground.getHeight()) / 2.0F);
            canvas.drawBitmap(resizedBackground, backgroundMatrix, layers.paint);

            Matrix foregroundMatrix = new Matrix();
            foregroundMatrix.setTranslate((newSize - resizedForeground.getWidth()) / 2.0F, (newSize - resizedForeground.getHeight()) / 2.0F);
            canvas.drawBitmap(resizedForeground, foregroundMatrix, layers.paint);

            // crop the centre of the texture by the layer scale
            int croppedSize = (int) (newSize * layers.scale);
            // With newSize 200 and scale 0.5, the cropped square is 100 pixels starting at offset
            // 50, so its size comes back to about layers.size.
            int offset = (newSize - croppedSize) / 2;
            // The crop replaces bitmap, so the shader below samples only the central region.
            bitmap = Bitmap.createBitmap(bitmap, offset, offset, croppedSize, croppedSize);

            Path path = layers.maskPath;
            Rect maskBounds = layers.maskBounds;

            int newWidth = bitmap.getWidth();
            int newHeight = bitmap.getHeight();
            Rect bounds = new Rect(0, 0, newWidth, newHeight);

            // The mask is defined in maskBounds space and must be rescaled to the cropped bitmap's
            // size.
            int maskWidth = maskBounds.right - maskBounds.left;
            int maskHeight = maskBounds.bottom - maskBounds.top;

            Matrix scaleMatrix = new Matrix();
            // For example, mask bounds of 50x50 and a 100x100 crop give a scale factor of 2 on
            // each axis.
            scaleMatrix.postScale((float) (bounds.right - bounds.left) / maskWidth, (float) (bounds.bottom - bounds.top) / maskHeight);

            // Scale the mask to new texture size to match icon
            Path scaledPath = new Path();
            path.transform(scaleMatrix, scaledPath);

            Paint finalPaint = new Paint();
            finalPaint.setAntiAlias(true);
            // The REPEAT tile mode only matters where the path extends past the cropped bitmap.
            finalPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));

            // Clip the texture to the scaled mask
            Bitmap maskedBitmap = Bitmap.createBitmap(layers.size, layers.size, Bitmap.Config.ARGB_8888);
            // The output is layers.size square. Pixels outside the scaled mask path stay
            // transparent.
            Canvas maskedCanvas = new Canvas(maskedBitmap);
            maskedCanvas.drawPath(scaledPath, finalPaint);
            return maskedBitmap;
        }

        // Reached only below API 26, for drawables that are neither bitmap, layer nor vector.
        return null;
    }
}
