package textbook.islamiat.xclass;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Slides the child down by its own height while nested scrolling moves forward (dy > 0), and back
 * to 0 when it moves backward (dy < 0).
 */
public class ScrollHandler extends CoordinatorLayout.Behavior<BannerContainer> {

    private void hideView(BannerContainer view) {
        view.animate().translationY(view.getHeight());
    }

    private void showView(BannerContainer view) {
        view.animate().translationY(0);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, BannerContainer child, View dependency) {
        // Any FrameLayout sibling counts as a dependency.
        return dependency instanceof FrameLayout;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, BannerContainer child,
                                       View directTargetChild, View target, int axes) {
        // axes is compared with ==, so a scroll reporting any other axis combination is declined
        // and gets no pre-scroll callbacks.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, BannerContainer child,
                                  View target, int dx, int dy, int[] consumed) {
        // dy == 0 leaves the child where it is.
        if (dy < 0) {
            showView(child);
        } else if (dy > 0) {
            hideView(child);
        }
    }
}
