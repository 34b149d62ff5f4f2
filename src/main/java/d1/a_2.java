package d1;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import textbook.islamiat.xclass.ScrollHandler;

/**
 * The home screen's bottom bar. It names its own behaviour, ScrollHandler, since CoordinatorLayout
 * can't build that from XML.
 */
public class a_2 extends LinearLayout implements CoordinatorLayout.AttachedBehavior {
    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull
    @Override
    public CoordinatorLayout.Behavior getBehavior() {
        return new ScrollHandler();
    }
}
