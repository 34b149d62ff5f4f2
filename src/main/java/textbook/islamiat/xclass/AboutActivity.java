/*
 * Shows a padded plain text view with the app name, a blank line and the about text; the view is
 * built in code, with no layout file.
 */
package textbook.islamiat.xclass;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Says what the app is.
 */
public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        text.setText(getString(R.string.app_name) + "\n\n" + getString(R.string.about_text));
        setContentView(text);
    }
}
