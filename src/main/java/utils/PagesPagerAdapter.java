/*
 * Supplies the reader's pager with one zoomable WebView per page, each loading that page's PNG
 * from the assets by file URL; views are created when the pager asks and removed when it drops
 * them. Its static page count and path also serve the thumbnail grid.
 */
package utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.IOException;

/**
 * One WebView a book page, showing that page's image from the assets.
 */
public class PagesPagerAdapter extends PagerAdapter {
    private final Context context;
    private final int count;

    public PagesPagerAdapter(Context context) {
        this.context = context;
        this.count = pageCount(context);
    }

    /**
     * The number of pages shipped, one image a page in the assets' pages folder.
     */
    public static int pageCount(Context context) {
        try {
            // Counts every entry in the folder, so the pages must be named 1.png up to the count
            // with nothing else beside them; a failed listing gives 0 pages.
            return context.getAssets().list("pages").length;
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * The asset path of a 1-based book page.
     */
    public static String pagePath(int page) {
        return "pages/" + page + ".png";
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WebView page = new WebView(context);
        page.getSettings().setBuiltInZoomControls(true);
        page.getSettings().setUseWideViewPort(true);
        page.getSettings().setLoadWithOverviewMode(true);
        // Position 0 loads pages/1.png, position 176 loads pages/177.png.
        page.loadUrl("file:///android_asset/" + pagePath(position + 1));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
