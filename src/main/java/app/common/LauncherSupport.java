package app.common;

/**
 * A launcher that an icon pack can be applied to, directly or by the steps shown to the user.
 */
public interface LauncherSupport {
   boolean isAvailable();

   void applyColorOsLauncher(ShortcutHost shortcutHost, String iconsPack);

   String[] getManualSteps(ShortcutHost shortcutHost);
}
