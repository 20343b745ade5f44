/*
 * Robolectric tests of ShortcutHost and its launcher support. The first checks that the screen
 * lists the manual steps and then an apply button, and that a click starts an intent that carries
 * the app's package as the icon pack and opens no dialog. The second forces SDK 29 and checks that
 * applying shows the incompatible dialog and starts nothing.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ColorOsLauncherSupportTest {
    private static ShortcutHost start() {
        return Robolectric.buildActivity(ShortcutHost.class).setup().get();
    }

    @Test
    public void showsStepsAndAppliesThePackDirectly() {
        ShortcutHost host = start();
        ViewGroup content = host.findViewById(android.R.id.content);
        LinearLayout layout = (LinearLayout) content.getChildAt(0);
        // The four step views come first and the apply button last, so index 4 is the button.
        assertEquals(5, layout.getChildCount());
        assertEquals("4. Select Icon Pack and tap Apply.", ((TextView) layout.getChildAt(3)).getText().toString());

        layout.getChildAt(4).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        // The click listener passes getPackageName(), so the extra carries the app's own package.
        assertEquals("com.galveria.vision", started.getStringExtra(LauncherHelper.EXTRA_ICONS_PACK));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void belowApi30ShowsTheIncompatibleDialog() {
        ShortcutHost host = start();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is static final, so ReflectionHelpers overwrites it, and the finally block
        // restores it so later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            new ColorOsLauncherSupport().applyColorOsLauncher(host, host.getPackageName());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ColorOS", shadowOf(dialog).getTitle().toString());
        assertEquals("ColorOS can't take an icon pack directly on Android 10 or lower. Apply it by hand with the steps shown.",
                shadowOf(dialog).getMessage().toString());
        // No started activity shows that the direct apply was skipped.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
