/*
 * A ViewPager with only the constructor that layout inflation needs; it adds no behaviour of its
 * own.
 */
package textbook.islamiat.xclass;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager that shows the book's pages, one WebView each.
 */
public class WebViewPager extends ViewPager {
    public WebViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
