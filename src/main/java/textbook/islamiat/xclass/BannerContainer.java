/*
 * A LinearLayout that, placed in a CoordinatorLayout, hands that layout a ScrollHandler as its
 * behaviour; HomeTest expects the bar to slide down by its own height on a forward scroll and back
 * on a backward one.
 */
package textbook.islamiat.xclass;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The home screen's bottom bar. It names its own behaviour, ScrollHandler, since CoordinatorLayout
 * can't build that from XML.
 */
public class BannerContainer extends LinearLayout implements CoordinatorLayout.AttachedBehavior {
    public BannerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull
    @Override
    public CoordinatorLayout.Behavior getBehavior() {
        return new ScrollHandler();
    }
}
