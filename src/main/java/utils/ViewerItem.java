/*
 * An immutable value made once per chapter by Chapters; only the title, unit and first page are
 * read back through getters.
 */
package utils;

import android.graphics.drawable.Drawable;

/**
 * A chapter of the book: its number, title, unit, first page (1-based) and icon.
 */
public class ViewerItem {
    private final int number;
    private final String title;
    private final String unit;
    private final int pageNumber;
    private final Drawable icon;

    public ViewerItem(int number, String title, String unit, int pageNumber, Drawable icon) {
        this.number = number;
        this.title = title;
        this.unit = unit;
        this.pageNumber = pageNumber;
        this.icon = icon;
    }

    /**
     * Returned boxed; IndexActivity unboxes it with intValue before putting it in an intent.
     */
    public Integer getPageNumber() {
        return pageNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }
}
