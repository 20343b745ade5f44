/*
 * Checks IconUtils with real pixel drawing: resource lookup by name, loading a component's icon
 * from a "package/class" string, and flattening drawables to square bitmaps. Activities are
 * registered through the package manager shadow, whose drawable resolution lets a test see which
 * icon is returned. Adaptive icons come back as is and are masked when flattened; bitmap drawables
 * give back their own bitmap.
 */
package app.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void resourceIdByName() {
        assertEquals(2131232377, IconUtils.getResourceId("whatsapp"));
        // An unknown name answers -1 and logs the name.
        assertEquals(-1, IconUtils.getResourceId("no_such_icon"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("no_such_icon")));
    }

    @Test
    public void loadsAdaptiveActivityIcon() {
        // Red background and no foreground.
        Drawable icon = new AdaptiveIconDrawable(new ColorDrawable(Color.RED), null);
        ActivityInfo activity = install(new ComponentName("org.example.app", "org.example.app.Main"));
        activity.icon = 0x7f010001;
        // The shadow resolves this package and id to this exact drawable, so assertSame proves it
        // is returned unwrapped.
        shadowOf(context.getPackageManager()).addDrawableResolution("org.example.app", 0x7f010001, icon);
        assertSame(icon, IconUtils.loadComponentIcon(context, "org.example.app/org.example.app.Main"));
    }

    @Test
    public void otherIconsComeFromApplicationResources() {
        // Only the application icon is set here; the activity keeps no icon of its own.
        install(new ComponentName(context, ShortcutHost.class)).applicationInfo.icon = android.R.drawable.ic_menu_add;
        assertNotNull(IconUtils.loadComponentIcon(context, context.getPackageName() + "/app.common.ShortcutHost"));
        // An unknown component gives null rather than an exception.
        assertNull(IconUtils.loadComponentIcon(context, "org.missing/org.missing.Main"));
    }

    @Test
    public void flattensAdaptiveIconIntoMaskedSquare() {
        Drawable icon = new AdaptiveIconDrawable(new ColorDrawable(Color.RED), null);
        // Flattened to the requested 96 px square and masked, so the corner stays transparent
        // while the centre is red.
        Bitmap bitmap = IconUtils.drawableToBitmap(icon, 96);
        assertEquals(96, bitmap.getWidth());
        assertEquals(96, bitmap.getHeight());
        assertEquals(Color.RED, bitmap.getPixel(48, 48));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(0, 0));

        // only the inner 72 of 108 layer units show: a centre third spans 24..72 of 96
        Drawable third = new InsetDrawable(new ColorDrawable(Color.GREEN), 1 / 3f);
        bitmap = IconUtils.drawableToBitmap(new AdaptiveIconDrawable(new ColorDrawable(Color.RED), third), 96);
        // x = 28 lies inside 24..72 and shows the green foreground; x = 10 lies outside and shows
        // the red background.
        assertEquals(Color.GREEN, bitmap.getPixel(28, 48));
        assertEquals(Color.RED, bitmap.getPixel(10, 48));

        Bitmap plain = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // A bitmap drawable hands back its own 4 by 4 bitmap, neither copied nor scaled to 96.
        assertSame(plain, IconUtils.drawableToBitmap(new BitmapDrawable(context.getResources(), plain), 96));
    }

    @Test
    public void iconWithOnlyAMonochromeLayerShowsIt() {
        // With no background or foreground, the monochrome layer is drawn.
        Drawable icon = new AdaptiveIconDrawable(null, null, new ColorDrawable(Color.BLUE));
        assertEquals(Color.BLUE, IconUtils.drawableToBitmap(icon, 96).getPixel(48, 48));
    }

    private ActivityInfo install(ComponentName component) {
        // The returned info is live, so tests set icons on it after registering.
        return shadowOf(context.getPackageManager()).addActivityIfNotPresent(component);
    }
}
