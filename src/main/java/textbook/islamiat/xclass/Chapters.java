/*
 * Builds the fixed list of thirty chapters as ViewerItem objects, reading titles and unit names
 * from string resources through the wrapped context. IndexActivity turns the list into rows and
 * reads each item's first page to open the reader; the table of contents, as ReaderTest shows,
 * lists the same thirty titles in the same order. Nothing is cached: each new Chapters reads the
 * resources again and fetches thirty drawables.
 */
package textbook.islamiat.xclass;

import utils.ViewerItem;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * The book's chapters with their first pages, which the reader's table of contents and the
 * chapter index both list.
 */
class Chapters extends ContextWrapper {
    /**
     * Filled only in the constructor; positions 0 to 29 hold chapters 1 to 30, so a list position
     * p is chapter p + 1 and callers index it directly by the tapped row.
     */
    final ArrayList<ViewerItem> pages;

    /**
     * The context must already have resources, since every entry reads strings and a drawable
     * right here; an activity passed in from its own onCreate, as IndexActivity does, has them.
     */
    Chapters(Context context) {
        super(context);
        // List of all textbook chapters with their first pages
        this.pages = new ArrayList<ViewerItem>();

        // The order here is the order shown in the table of contents. The dialog index maps to
        // these positions.
        this.pages.add(new ViewerItem(1, getResources().getString(R.string.skirah), getResources().getString(R.string.palestinecolony),1,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        // First pages are 1-based and strictly rising, so a chapter runs from its own page to the
        // page before the next one: chapter 1 covers pages 1 to 11, chapter 2 pages 12 to 17. The
        // reader's pager shows page n at position n - 1.
        this.pages.add(new ViewerItem(2, getResources().getString(R.string.anbiakzkriya), getResources().getString(R.string.palestinecolony), 12,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        this.pages.add(new ViewerItem(3, getResources().getString(R.string.qabkhojghunist), getResources().getString(R.string.palestinecolony), 18,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        this.pages.add(new ViewerItem(4, getResources().getString(R.string.useswaisrarhilm), getResources().getString(R.string.palestinecolony), 26,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        this.pages.add(new ViewerItem(5, getResources().getString(R.string.yousafwazzirikhawah), getResources().getString(R.string.palestinecolony), 35,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        // The unit resource changes here: chapters 1 to 5 share one unit and chapters 6 to 11 the
        // next, so consecutive index rows repeat the same unit line.
        this.pages.add(new ViewerItem(6, getResources().getString(R.string.qadsaholegunz), getResources().getString(R.string.umarolfarooque), 46,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        this.pages.add(new ViewerItem(7, getResources().getString(R.string.sherksbibazi), getResources().getString(R.string.umarolfarooque), 53,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        this.pages.add(new ViewerItem(8, getResources().getString(R.string.shahadat), getResources().getString(R.string.umarolfarooque), 59,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        this.pages.add(new ViewerItem(9, getResources().getString(R.string.imambukharimuallafkhwab), getResources().getString(R.string.umarolfarooque), 65,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        this.pages.add(new ViewerItem(10, getResources().getString(R.string.hashirkursakaubadat), getResources().getString(R.string.umarolfarooque), 70,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        this.pages.add(new ViewerItem(11, getResources().getString(R.string.imamabuhanifanumaan), getResources().getString(R.string.umarolfarooque), 77,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        // Chapters 12 and 13 form their own unit; any chapter inserted in the list must get a
        // number and a first page that keep both sequences rising.
        this.pages.add(new ViewerItem(12, getResources().getString(R.string.makkisirat), getResources().getString(R.string.hazaratabubakar), 84,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        this.pages.add(new ViewerItem(13, getResources().getString(R.string.reward), getResources().getString(R.string.hazaratabubakar), 91,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        this.pages.add(new ViewerItem(14, getResources().getString(R.string.tilawatkamqa), getResources().getString(R.string.illahitareekh), 100,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        this.pages.add(new ViewerItem(15, getResources().getString(R.string.islamikuluawaniyat), getResources().getString(R.string.illahitareekh), 104,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        this.pages.add(new ViewerItem(16, getResources().getString(R.string.sbaqshar), getResources().getString(R.string.maashrati), 114,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        this.pages.add(new ViewerItem(17, getResources().getString(R.string.connectuswiththeworld), getResources().getString(R.string.maashrati), 119,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        this.pages.add(new ViewerItem(18, getResources().getString(R.string.l4u), getResources().getString(R.string.maashrati), 126,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        this.pages.add(new ViewerItem(19, getResources().getString(R.string.daa3), getResources().getString(R.string.maashrati), 137,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        this.pages.add(new ViewerItem(20, getResources().getString(R.string.islamiidannidicodekhlaq), getResources().getString(R.string.maashrati), 144,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        this.pages.add(new ViewerItem(21, getResources().getString(R.string.digital_manners), getResources().getString(R.string.maashrati), 155,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        this.pages.add(new ViewerItem(22, getResources().getString(R.string.akhlakiamralievn), getResources().getString(R.string.maashrati), 163,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        this.pages.add(new ViewerItem(23, getResources().getString(R.string.twakkalana), getResources().getString(R.string.thylanalife), 166,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        this.pages.add(new ViewerItem(24, getResources().getString(R.string.crescentnews), getResources().getString(R.string.thylanalife), 173,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        // Position 24, chapter 25, starts on page 177; ReaderTest expects its title to read Zakat
        // and a tap on it in the index or the table of contents to put the pager on position 176.
        this.pages.add(new ViewerItem(25, getResources().getString(R.string.zakat), getResources().getString(R.string.thylanalife), 177,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        this.pages.add(new ViewerItem(26, getResources().getString(R.string.matleegul), getResources().getString(R.string.thylanalife), 182,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        this.pages.add(new ViewerItem(27, getResources().getString(R.string.zuelhaja), getResources().getString(R.string.forthcoming), 189,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        this.pages.add(new ViewerItem(28, getResources().getString(R.string.dardhalomkashraha), getResources().getString(R.string.forthcoming), 197,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        this.pages.add(new ViewerItem(29, getResources().getString(R.string.syedilsaifadiasifa), getResources().getString(R.string.forthcoming), 203,ContextCompat.getDrawable(this, R.drawable.middle_ring)));
        // The last chapter's end is not stored: it runs to the last page image in the assets,
        // whose count PagesPagerAdapter takes from the pages folder, so its first page must stay
        // within that count.
        this.pages.add(new ViewerItem(30, getResources().getString(R.string.rahrnmafri), getResources().getString(R.string.forthcoming), 207,ContextCompat.getDrawable(this, R.drawable.middle_ring)));


    }
}
