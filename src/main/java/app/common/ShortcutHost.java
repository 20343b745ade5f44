package app.common;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's launcher screen: the manual steps for applying the icon pack, and a button that
 * applies it directly.
 */
public final class ShortcutHost extends Activity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ColorOsLauncherSupport support = new ColorOsLauncherSupport();
      LinearLayout layout = new LinearLayout(this);
      layout.setOrientation(LinearLayout.VERTICAL);
      for (String step : support.getManualSteps(this)) {
         TextView text = new TextView(this);
         text.setText(step);
         layout.addView(text);
      }
      Button apply = new Button(this);
      apply.setText("Apply");
      apply.setOnClickListener(v -> support.applyColorOsLauncher(this, getPackageName()));
      layout.addView(apply);
      setContentView(layout);
   }
}
