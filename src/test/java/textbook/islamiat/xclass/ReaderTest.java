/*
 * Walks the path from home through the index card to a chapter, then checks where the reader
 * opens, its banner, table of contents, thumbnail picker and about screen. follow turns the next
 * recorded start intent into a running activity, so each step uses the exact intent the previous
 * screen built. Whether a banner loaded is judged from lines under the AdStandIn log tag rather
 * than from the view tree.
 */
package textbook.islamiat.xclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import utils.PrefsHelper;

/**
 * The reader's jobs, from the app's start: home, index card, a chapter.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    private PrefsHelper prefs;

    @Before
    public void reset() {
        MainActivity.adCounter = 0;
        prefs = new PrefsHelper(RuntimeEnvironment.getApplication());
    }

    /**
     * Fails unless the next started activity is of the given type, then builds and sets up that
     * type from the same intent and runs pending main-thread work.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        T next = Robolectric.buildActivity(type, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    /**
     * Each call starts a new home screen, so calling it twice in one test gives two independent
     * readers.
     */
    private ViewerActivity openChapter(int position) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.indexCard.performClick();
        IndexActivity index = follow(home, IndexActivity.class);
        ListView chapters = (ListView) ((ViewGroup) index.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(30, chapters.getCount());
        // Clicks the row at the given list position, which is chapter position + 1.
        chapters.performItemClick(null, position, position);
        return follow(index, ViewerActivity.class);
    }

    private static WebViewPager pager(ViewerActivity viewer) {
        return viewer.findViewById(R.id.pager);
    }

    /**
     * The pager holds more than one page view at a time, so the page is looked for among all
     * children by the last URL each WebView loaded.
     */
    private static boolean showsPage(WebViewPager pager, int page) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            String url = shadowOf((WebView) pager.getChildAt(i)).getLastLoadedUrl();
            if (url.equals("file:///android_asset/pages/" + page + ".png")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts AdStandIn log lines that start with banner, one per banner load.
     */
    private static long banners() {
        return ShadowLog.getLogsForTag("AdStandIn").stream().filter(line -> line.msg.startsWith("banner")).count();
    }

    @Test
    public void chapterOpensReaderAtItsFirstPage() {
        WebViewPager pager = pager(openChapter(0));
        assertEquals(0, pager.getCurrentItem());
        assertTrue(showsPage(pager, 1));
        pager = pager(openChapter(24));
        // Chapter 25 starts on page 177, so the pager sits at 176 and one of its views has loaded
        // 177.png.
        assertEquals(176, pager.getCurrentItem());
        assertTrue(showsPage(pager, 177));
    }

    @Test
    public void readerShowsBannerUnlessAdsAreDisabled() {
        ShadowLog.clear();
        ViewerActivity viewer = openChapter(0);
        assertTrue(viewer.adLayout.getChildAt(0) instanceof AdView);
        assertEquals(1, banners());

        // A minute of ad-free time: the reader still places an AdView in adLayout but loads no
        // banner.
        prefs.putLong("startTime", System.currentTimeMillis() + 60000);
        prefs.putBoolean("Disabled", true);
        ShadowLog.clear();
        viewer = openChapter(0);
        assertTrue(viewer.adLayout.getChildAt(0) instanceof AdView);
        assertEquals(0, banners());
    }

    @Test
    public void tableOfContentsMovesToChapterAndUpCloses() {
        ViewerActivity viewer = openChapter(0);
        assertTrue(shadowOf(viewer).getOptionsMenu().findItem(R.id.menu_toc).isVisible());
        shadowOf(viewer).clickMenuItem(R.id.menu_toc);
        AlertDialog toc = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(30, toc.getListView().getCount());
        // The dialog lists the same titles in the index's order, and picking position 24 moves the
        // pager to 176 without starting a new activity.
        assertEquals("Zakat", toc.getListView().getItemAtPosition(24));
        shadowOf(toc).clickOnItem(24);
        assertEquals(176, pager(viewer).getCurrentItem());
        // The home menu item finishes the reader.
        shadowOf(viewer).clickMenuItem(android.R.id.home);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void thumbnailChoiceMovesReaderToThatPage() {
        ViewerActivity viewer = openChapter(2);
        int before = pager(viewer).getCurrentItem();
        shadowOf(viewer).clickMenuItem(R.id.menu_pages);
        // Kept so the thumbnail activity's result can be handed back with the request intent it
        // answers.
        IntentForResult opened = shadowOf(viewer).getNextStartedActivityForResult();
        PagesThumbsActivity thumbs = follow(viewer, PagesThumbsActivity.class);
        shadowOf(thumbs).clickMenuItem(android.R.id.home);
        assertTrue(thumbs.isFinishing());
        // Leaving through up gives a result that must leave the page unchanged.
        shadowOf(viewer).receiveResult(opened.intent, shadowOf(thumbs).getResultCode(), shadowOf(thumbs).getResultIntent());
        assertEquals(before, pager(viewer).getCurrentItem());

        shadowOf(viewer).clickMenuItem(R.id.menu_pages);
        opened = shadowOf(viewer).getNextStartedActivityForResult();
        thumbs = follow(viewer, PagesThumbsActivity.class);
        GridView grid = thumbs.findViewById(R.id.gridView);
        // The grid has one thumbnail per pager page.
        assertEquals(pager(viewer).getAdapter().getCount(), grid.getCount());
        assertTrue(grid.getChildAt(0) instanceof ImageView);
        // Tapping the fifth thumbnail closes the picker and moves the reader to position 4, page
        // 5.
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        assertTrue(thumbs.isFinishing());
        shadowOf(viewer).receiveResult(opened.intent, shadowOf(thumbs).getResultCode(), shadowOf(thumbs).getResultIntent());
        assertEquals(4, pager(viewer).getCurrentItem());
    }

    @Test
    public void aboutItemOpensAbout() {
        ViewerActivity viewer = openChapter(0);
        shadowOf(viewer).clickMenuItem(R.id.menu_about);
        AboutActivity about = follow(viewer, AboutActivity.class);
        TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text.getText().toString().contains(about.getString(R.string.about_text)));
    }
}
