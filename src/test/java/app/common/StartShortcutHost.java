/*
 * Runs the app from a test: it asks the package manager for the launch intent, loads the named
 * class as an Activity and drives it through Robolectric's setup, which creates, starts, resumes
 * and shows it. The window's view tree is then walked depth first, printing the text of each
 * visible TextView in tree order.
 */
package app.common;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, run by the README's start command: launches the app's launcher activity as a
 * launcher would, and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartShortcutHost {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity", launch);
        // asSubclass fails with ClassCastException if the named class is not an Activity.
        Class<? extends Activity> host = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(host, launch).setup().get();
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Hidden TextViews are skipped, but groups are walked whatever their visibility, so
        // visible text inside a hidden group still prints.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
