/*
 * Decodes every page image once, in the constructor, at reduced size, and hands the bitmaps to a
 * grid, one ImageView per position. The page count and asset paths come from PagesPagerAdapter, so
 * grid and reader agree on how many pages exist and position p in both is page p + 1.
 */
package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * The thumbnail grid's adapter: every page's image, scaled down, each in an ImageView. The
 * thumbnails are all decoded here, so the constructor is what runs out of memory first.
 */
public class PagesAdapter extends BaseAdapter {
    private final Context context;
    private final Bitmap[] thumbs;

    public PagesAdapter(Context context) {
        this.context = context;
        this.thumbs = new Bitmap[PagesPagerAdapter.pageCount(context)];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 4 keeps every fourth pixel each way, one sixteenth of the pixels: a
        // 1200 by 1600 page becomes 300 by 400.
        options.inSampleSize = 4;
        for (int i = 0; i < thumbs.length; i++) {
            try (InputStream in = context.getAssets().open(PagesPagerAdapter.pagePath(i + 1))) {
                // A page that fails to open or decode leaves a null entry, and getView then shows
                // an empty image for it.
                thumbs[i] = BitmapFactory.decodeStream(in, null, options);
            } catch (IOException e) {
                // The thumbnail stays empty.
            }
        }
    }

    @Override
    public int getCount() {
        return thumbs.length;
    }

    @Override
    public Object getItem(int position) {
        return thumbs[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        view.setAdjustViewBounds(true);
        view.setImageBitmap(thumbs[position]);
        return view;
    }
}
