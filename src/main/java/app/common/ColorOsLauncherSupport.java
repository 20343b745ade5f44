/*
 * Decides how the ColorOS launcher is applied: on Android 11 (API level R) or later the icon pack
 * goes straight to LauncherHelper.applyDirectly, and on older versions an incompatibility notice
 * is shown instead, while a four-step manual guide is built from string resources.
 */
package app.common;

import android.os.Build;

import candybar.lib.R;

public final class ColorOsLauncherSupport implements LauncherSupport {
   @Override
   public final boolean isAvailable() {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
   }

   @Override
   public final void applyColorOsLauncher(ShortcutHost shortcutHost, String iconsPack) {
      if (this.isAvailable()) {
         LauncherHelper.applyDirectly(shortcutHost, iconsPack);
      } else {
         // The notice is formatted with the launcher name and the number 10 as arguments to the
         // version-dependent message.
         LauncherHelper.showIncompatible(shortcutHost, "ColorOS", shortcutHost.getResources().getString(R.string.apply_launcher_incompatible_depending_on_version, "ColorOS", 10));
      }
   }

   @Override
   public final String[] getManualSteps(ShortcutHost shortcutHost) {
      // Only the fourth step takes an argument, the app's own name.
      return new String[]{
         shortcutHost.getResources().getString(R.string.apply_manual_color_os_step_1),
         shortcutHost.getResources().getString(R.string.apply_manual_color_os_step_2),
         shortcutHost.getResources().getString(R.string.apply_manual_color_os_step_3),
         shortcutHost.getResources().getString(R.string.apply_manual_color_os_step_4, shortcutHost.getResources().getString(R.string.app_name))
      };
   }
}
