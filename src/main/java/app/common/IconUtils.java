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
import android.util.Log;

import java.lang.reflect.Field;

public abstract class IconUtils {

    public static int getResourceId(String iconName) {
        try {
            final Field field = ResourceHolder.resourceClass.getDeclaredField(iconName);
            return field.getInt(null);

        } catch (Exception e) {
            AppLog.info("Reflect resource not found with name - " + iconName);
            return -1;

        }
    }

    public static Drawable loadComponentIcon(Context context, String componentName) {
        PackageManager pm = context.getPackageManager();
        int serviceIndex = componentName.indexOf("/");
        String pkg = componentName.substring(0, serviceIndex);
        String cls = componentName.substring(serviceIndex + 1);
        ComponentName component = new ComponentName(pkg, cls);

        // if get drawable in an intent does not work, try using resources
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.setComponent(component);
            ResolveInfo resolveInfo = pm.resolveActivity(intent, 0);
            if (resolveInfo != null) {
                Drawable drawable = resolveInfo.loadIcon(pm);
                if (AdaptiveIconCompat.isAdaptiveIcon(drawable)) return drawable;
            }
        }

        try {
            ApplicationInfo application = pm.getApplicationInfo(pkg, PackageManager.GET_META_DATA);
            Resources resources = pm.getResourcesForApplication(application);
            int icon = application.icon;
            ThreadLocal cache = ResourceCompatCache.localCache;
            Drawable drawable = DrawableLoader.loadForDensity(resources, icon, 640, null);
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
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();

        } else if (drawable instanceof LayerDrawable || drawable instanceof VectorDrawable) {
            int width;
            int height;

            if (drawable instanceof VectorDrawable) {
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
            if (!AdaptiveIconCompat.isAdaptiveIcon(drawable)) return null;

            if (size == -1) {
                Bitmap bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
                android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
                drawable.setBounds(new Rect(0, 0, 256, 256));
                drawable.draw(canvas);
                return bitmap;
            }

            // Extract the drawable's foreground and background
            AdaptiveIconLayers flatten = new AdaptiveIconLayers();

            AdaptiveIconDrawable drawable2 = AdaptiveIconCompat.asAdaptiveIcon(drawable);

            flatten.foreground = AdaptiveIconCompat.getForeground(drawable2);
            flatten.background = AdaptiveIconCompat.getBackground(drawable2);

            if (flatten.foreground == null && flatten.background == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                flatten.foreground = MonochromeIcons.getMonochrome(drawable2);
                flatten.background = AdaptiveIconLayers.emptyDrawable();
            }

            flatten.foreground = flatten.foreground == null ? AdaptiveIconLayers.emptyDrawable() : flatten.foreground;
            flatten.background = flatten.background == null ? AdaptiveIconLayers.emptyDrawable() : flatten.background;

            flatten.prepare(size);

            // create a new texture for our final adaptive icon
            double dimens = flatten.size / flatten.scale;
            int newSize = (int) dimens;

            Bitmap bitmap = Bitmap.createBitmap(newSize, newSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            // Calculate the size
            Bitmap foreGround = flatten.backgroundBitmap;
            if (foreGround == null) {
                foreGround = AdaptiveIconLayers.toBitmap(flatten.background);
                flatten.backgroundBitmap = foreGround;
            }

            int width = (int) (dimens / foreGround.getHeight() * foreGround.getWidth());
            Bitmap resizedForeground = Bitmap.createScaledBitmap(foreGround, width, (int) dimens, true);

            Bitmap foreBackground = flatten.foregroundBitmap;
            if (foreBackground == null) {
                foreBackground = AdaptiveIconLayers.toBitmap(flatten.foreground);
                flatten.foregroundBitmap = foreBackground;
            }

            int backgroundWidth = (int) (dimens / foreBackground.getHeight() * foreBackground.getWidth());
            Bitmap resizedBackground = Bitmap.createScaledBitmap(foreBackground, backgroundWidth, (int) dimens, true);

            // center the background and foreground
            Matrix matrix1 = new Matrix();
            matrix1.setTranslate((newSize - resizedForeground.getWidth()) / 2.0F, (newSize - resizedForeground.getHeight()) / 2.0F);
            canvas.drawBitmap(resizedForeground, matrix1, flatten.paint);

            Matrix matrix2 = new Matrix();
            matrix2.setTranslate((newSize - resizedBackground.getWidth()) / 2.0F, (newSize - resizedBackground.getHeight()) / 2.0F);
            canvas.drawBitmap(resizedBackground, matrix2, flatten.paint);

            // crop the centre of the texture by the layer scale
            int foregroundScale = (int) (newSize * flatten.scale);
            int offset = (newSize - foregroundScale) / 2;
            bitmap = Bitmap.createBitmap(bitmap, offset, offset, foregroundScale, foregroundScale);

            Path path = flatten.maskPath;
            Rect pathSize = flatten.maskBounds;

            int newWidth = bitmap.getWidth();
            int newHeight = bitmap.getHeight();
            Rect copy = new Rect(0, 0, newWidth, newHeight);

            int widthmask = pathSize.right - pathSize.left;
            int heightmask = pathSize.bottom - pathSize.top;

            Matrix scaleMatrix = new Matrix();
            scaleMatrix.postScale((float) (copy.right - copy.left) / widthmask, (float) (copy.bottom - copy.top) / heightmask);

            // Scale the mask to new texture size to match icon
            Path scaledPath = new Path();
            path.transform(scaleMatrix, scaledPath);

            Paint finalPaint = new Paint();
            finalPaint.setAntiAlias(true);
            finalPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));

            // Clip the texture to the scaled mask
            Bitmap bitmap2 = Bitmap.createBitmap(flatten.size, flatten.size, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(bitmap2);
            canvas2.drawPath(scaledPath, finalPaint);
            return bitmap2;
        }

        return null;
    }
}
