package app.common;

import android.app.AlertDialog;
import android.content.Intent;

/**
 * Hands an icon pack to a launcher, or tells the user that the launcher can't take it.
 */
public final class LauncherHelper {
   public static final String EXTRA_ICONS_PACK = "iconsPack";

   private LauncherHelper() {}

   public static void applyDirectly(ShortcutHost shortcutHost, String iconsPack) {
      Intent intent = new Intent(Intent.ACTION_MAIN);
      intent.addCategory(Intent.CATEGORY_HOME);
      intent.putExtra(EXTRA_ICONS_PACK, iconsPack);
      shortcutHost.startActivity(intent);
   }

   public static void showIncompatible(ShortcutHost shortcutHost, String launcherName, String message) {
      new AlertDialog.Builder(shortcutHost)
         .setTitle(launcherName)
         .setMessage(message)
         .setPositiveButton(android.R.string.ok, null)
         .show();
   }
}
