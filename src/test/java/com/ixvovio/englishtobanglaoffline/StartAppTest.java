/*
 * Finds the launcher activity named in the manifest, builds it with that launch intent and prints
 * the text of every visible TextView, walking the view tree from the window's decor view. Empty
 * views are printed as their hint in brackets. The test passes if the score, both language labels
 * and the input hint are among the collected texts.
 */
package com.ixvovio.englishtobanglaoffline;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the manifest's launcher activity, as Android does, and prints the texts that it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    /**
     * Filled in tree order by collect() and read once the walk ends.
     */
    private final List<String> shown = new ArrayList<>();

    @Test
    public void start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is loaded by the name in the launch intent, so the test follows whatever the
        // manifest declares as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs posted work first, so texts set after setup are collected.
        shadowOf(Looper.getMainLooper()).idle();
        collect(activity.getWindow().getDecorView());
        shown.forEach(System.out::println);
        // "[Type a word or phrase]" is the empty input's hint, bracketed by collect().
        assertTrue(shown.containsAll(List.of("Score: 0", "EN", "BN", "[Type a word or phrase]")));
    }

    /** The shown text views' texts, or their hints in brackets. */
    private void collect(View view) {
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                shown.add(text.getText().toString());
            } else if (text.getHint() != null) {
                shown.add("[" + text.getHint() + "]");
            }
        }
        // Stops at leaf views and at hidden groups, so nothing inside a hidden group is collected.
        for (int i = 0; view instanceof ViewGroup && view.isShown() && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i));
        }
    }
}
