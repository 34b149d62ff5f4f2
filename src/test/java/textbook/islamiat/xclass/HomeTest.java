/*
 * Drives MainActivity under Robolectric from a fresh start and checks its cards, exit dialog, ad
 * schedule, storage permission request and scrolling bottom bar. Ad state lives in static fields
 * of MainActivity and AdHelper and in the shared prefs file, so reset clears the statics and each
 * test writes the preferences it needs. Every start idles the main looper so that work posted
 * during creation, such as loading an interstitial, has run before the assertions.
 */
package textbook.islamiat.xclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.time.Duration;

import utils.AdHelper;
import utils.PrefsHelper;

/**
 * The home screen's jobs, each from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * One hour in milliseconds: 3,600,000.
     */
    private static final long HOUR = 60 * 60 * 1000;
    private PrefsHelper prefs;

    /**
     * Static fields outlive a single test in the same process, so without this a counter or ad
     * left by one test would change the next one's outcome.
     */
    @Before
    public void reset() {
        MainActivity.adCounter = 0;
        MainActivity.interstitialAd = null;
        AdHelper.ad = null;
        prefs = new PrefsHelper(RuntimeEnvironment.getApplication());
    }

    private MainActivity start() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Stores an ad-free end time together with the Disabled flag, the pair a rewarded video leaves
     * behind.
     */
    private void adFreeUntil(long time) {
        prefs.putLong("startTime", time);
        prefs.putBoolean("Disabled", true);
    }

    @Test
    public void startShowsHomeAsksStorageAndLoadsInterstitialOnceAdFreeTimeIsOver() {
        // An end time one second in the past: start must clear Disabled and load an interstitial.
        adFreeUntil(System.currentTimeMillis() - 1000);
        MainActivity home = start();
        assertEquals("Islamiat X", home.titleText.getText().toString());
        assertFalse(prefs.getBoolean("Disabled"));
        assertTrue(MainActivity.interstitialAd != null);

        PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(1234, asked.requestCode);
        // Denied once: asked again. Denied for good: not asked again.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(asked.requestedPermissions[0], true);
        deny(home, asked);
        PermissionsRequest again = shadowOf(home).getLastRequestedPermission();
        assertNotSame(asked, again);
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(asked.requestedPermissions[0], false);
        deny(home, again);
        assertSame(again, shadowOf(home).getLastRequestedPermission());
    }

    /**
     * Answers the pending permission request as denied by feeding a result to the intent of the
     * next activity started for result, with the requested names and two DENIED entries.
     */
    private void deny(MainActivity home, PermissionsRequest asked) {
        Intent denial = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, denial);
    }

    @Test
    public void turningTheScreenWhileStorageIsAskedKeepsHome() {
        // Recreating after setup, as a screen rotation does, must still leave the home title in
        // place.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertEquals("Islamiat X", home.titleText.getText().toString());
    }

    @Test
    public void duringAdFreeTimeAdsStayOff() {
        // One hour still to run: ads stay off, and three back presses neither count nor show an
        // interstitial.
        adFreeUntil(System.currentTimeMillis() + HOUR);
        MainActivity home = start();
        assertTrue(prefs.getBoolean("Disabled"));
        assertNull(MainActivity.interstitialAd);
        for (int i = 0; i < 3; i++) {
            home.onBackPressed();
        }
        assertEquals(0, MainActivity.adCounter);
        assertNull(AdHelper.ad);
        // While ad-free time runs, the offer card only shows the doubled toast.
        home.disableAdsCard.performClick();
        assertEquals(home.getString(R.string.doubled), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void indexAndStartCardsOpenIndex() {
        MainActivity home = start();
        home.indexCard.performClick();
        assertEquals(IndexActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.startCard.performClick();
        assertEquals(IndexActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareCardSendsAppLink() {
        MainActivity home = start();
        home.shareCard.performClick();
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("id=textbook.islamiat.xclass"));
    }

    @Test
    public void rewardedVideoTurnsAdsOffForTwoHours() {
        MainActivity home = start();
        home.disableAdsCard.performClick();
        // Declining the offer changes nothing in the preferences.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(prefs.getBoolean("Disabled"));

        home.disableAdsCard.performClick();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted reward flow; the progress dialog must have been shown and already
        // dismissed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getShownDialogs().contains(home.progressDialog));
        assertFalse(home.progressDialog.isShowing());
        assertTrue(prefs.getBoolean("Disabled"));
        long left = prefs.getLong("startTime", 0) - System.currentTimeMillis();
        // The new end time lies two hours ahead, allowing up to a minute of test time between the
        // reward and this check.
        assertTrue(left > 2 * HOUR - 60000 && left <= 2 * HOUR);
        assertEquals("great You got 2 hour adsfree", ShadowToast.getTextOfLatestToast());

        // The ad-free time runs out while the home screen stays open.
        prefs.putLong("startTime", System.currentTimeMillis() - 1000);
        // The card now shows the alreadyDisabled toast, not doubled, so the check reads the clock
        // on each click rather than a value taken at start.
        home.disableAdsCard.performClick();
        assertEquals(home.getString(R.string.alreadyDisabled), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensExitDialogNoStaysYesFinishes() {
        MainActivity home = start();
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // No dismisses the dialog and keeps the activity; Yes finishes it.
        exit.findViewById(R.id.no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void everyThirdExitDialogShowsLoadedInterstitial() {
        MainActivity home = start();
        // Clears earlier log lines so the first AdStandIn entry must come from the third back
        // press.
        ShadowLog.clear();
        home.onBackPressed();
        home.onBackPressed();
        assertNull(AdHelper.ad);
        home.onBackPressed();
        // The third press shows the interstitial loaded at start, logs it under AdStandIn and sets
        // the counter back to 0, so the cycle repeats every three presses.
        assertSame(MainActivity.interstitialAd, AdHelper.ad);
        assertTrue(ShadowLog.getLogsForTag("AdStandIn").get(0).msg.startsWith("interstitial"));
        assertEquals(0, MainActivity.adCounter);
    }

    @Test
    public void bottomBarSlidesAwayOnForwardScrollAndBackOnBackward() {
        MainActivity home = start();
        View bar = home.bannerContainer;
        // The scroll content is the first child of the bar's parent layout.
        NestedScrollView content = (NestedScrollView) ((ViewGroup) bar.getParent()).getChildAt(0);
        assertTrue(content.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL));
        // A 40-pixel forward pre-scroll; after a second of animation the bar sits moved down by
        // its full height, and a 40-pixel backward one returns it to 0.
        content.dispatchNestedPreScroll(0, 40, new int[2], null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(bar.getHeight() > 0);
        assertEquals(bar.getHeight(), bar.getTranslationY(), 0.01);
        content.dispatchNestedPreScroll(0, -40, new int[2], null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, bar.getTranslationY(), 0.01);
    }
}
