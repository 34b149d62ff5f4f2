/*
 * Starts the home screen as a test and prints, depth first, the text of every visible text view in
 * its window, skipping whole subtrees whose root is not visible.
 */
package textbook.islamiat.xclass;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, as Android makes it: MyApplication from the manifest, then MainActivity. Prints
 * the texts that the home screen shows. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void start() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(home.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden or gone view prunes everything below it, even children marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Buttons and other TextView subclasses print too.
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
