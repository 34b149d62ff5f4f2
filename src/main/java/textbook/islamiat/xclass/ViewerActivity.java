package textbook.islamiat.xclass;

import utils.PagesPagerAdapter;
import utils.PrefsHelper;
import utils.ViewerItem;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Book reader. Shows pages in a pager, opens a table of contents dialog and a thumbnail picker,
 * and shows a bottom banner plus interstitial preloads.
 */
public class ViewerActivity extends AppCompatActivity {
    /**
     * {@link WebViewPager} which will display the book pages
     */
    private WebViewPager pager;
    /**
     * One entry per chapter. The table-of-contents dialog position indexes this list directly.
     */
    private ArrayList<ViewerItem> pages;
    /**
     * Firebase Analytics instance
     */
    private FirebaseAnalytics analytics;


    /**
     * Table of contents dialog
     */
    private AlertDialog itemsDialog;



    AdView adView;
    RelativeLayout adLayout;
    PrefsHelper prefs;

    private AdSize getAdSize() {
        // Determine the screen width in dp to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp. For example, 1080 px at density 3.0 gives an ad width of 360 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void updateBanner(){


    }

    /**
     * The index comes from the dialog position. An entry with no page number leaves the pager
     * unchanged and returns false.
     */
    private boolean selectItem(int selectedIndex) {
        ViewerItem item = pages.get(selectedIndex);
        if (item  != null && item.getPageNumber()!=null) {
            setPage(item.getPageNumber());
            return true;
        }
        return false;
    }
    /**
     * Book pages are 1-based and pager items are 0-based, so page 12 maps to item 11.
     */
    private void setPage(int item) {
        pager.setCurrentItem(item-1);
    }

    /**
     * onActivityResult does not check the request code, so any OK result carrying a "page" extra
     * moves the pager.
     */
    private void openThumbs() {
        System.gc();
        Intent i = new Intent(this, PagesThumbsActivity.class);
        startActivityForResult(i, 0);
    }

    /**
     * Stores the ad in MainActivity's static field so both activities share one loaded
     * interstitial.
     */
    private void loadInterstitialAd(){
        InterstitialAd.load(this,getResources().getString(R.string.interstitialad), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("ADMOBSID", loadAdError.getMessage());
                MainActivity.interstitialAd = null;
            }
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                MainActivity.interstitialAd = ad;
                Log.i("ADMOBSID", "onAdLoaded");
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ( resultCode == RESULT_OK && data.getExtras() != null) {
            // getInt returns 0 when "page" is missing, and the check below then ignores it.
            final int selectedPage = data.getExtras().getInt("page");
            if (selectedPage > 0) {
                setPage(selectedPage);
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewer);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Initialize the pager displaying the book content
        pager = findViewById(R.id.pager);
        pager.setAdapter(new PagesPagerAdapter(this));
        this.analytics = FirebaseAnalytics.getInstance(this);
        this.prefs=new PrefsHelper(this);
        this.pages = new Chapters(this).pages;
        adLayout=findViewById(R.id.adv_bottom);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The view is always added to the layout but is only sized and loaded when ads are not
        // disabled. An AdView needs its size set before loadAd.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.custombanner));
        adLayout.addView(adView);
        if (!prefs.getBoolean("Disabled")) {
            adView.setAdSize(getAdSize());
            adView.loadAd(adRequest);
            updateBanner();
        }
        // This preload runs whether or not "Disabled" is set, and it reuses the banner's request.
        InterstitialAd.load(this,getResources().getString(R.string.interstitialad), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("ADMOBSID", loadAdError.getMessage());
                MainActivity.interstitialAd = null;
            }
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                MainActivity.interstitialAd = ad;
                Log.i("ADMOBSID", "onAdLoaded");
            }
        });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
                if ((state+1)%10==0){
                    loadInterstitialAd();
                }
            }
        });
        Intent intent = this.getIntent();
        if ( intent!=null ) {
            // Returns -1 when the extra is absent, which leaves the pager on its first item.
            final int initialPage = intent.getIntExtra("getInitialPage", -1);
            if ( initialPage > -1 ) {
                setPage(initialPage);
            }
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu XML into the action bar
        getMenuInflater().inflate(R.menu.athemescreen, menu);
        // Add the table of contents menu item with an icon
        MenuItem chaptersList = menu.add(Menu.NONE, R.id.menu_toc, Menu.NONE, this.getResources().getString(R.string.tableofcontents));
        chaptersList.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        chaptersList.setIcon(R.drawable.toc);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
           System.gc();
            return true;
        }
        if (item.getItemId() == R.id.menu_toc) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(this.getResources().getString(R.string.tableofcontents));
            // The array has the same length as pages, so the dialog's "which" is a valid index
            // into pages.
            final CharSequence[] items = new CharSequence[pages.size()];
            for ( int i = 0; i < pages.size(); i++ ) {
                items[i] = pages.get(i).getTitle();
            }
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    selectItem(which);
                }
            });
            itemsDialog = builder.create();
            itemsDialog.show();
            return true;
        } else if (item.getItemId() == R.id.menu_pages) {
            openThumbs();
            return true;
        }else if (item.getItemId() == R.id.menu_about) {
            startActivity(new Intent(this, AboutActivity.class));
            return true;
        }
        return false;
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Overrides nothing set earlier in this class. It only turns the title on once the action
        // bar is ready.
        getSupportActionBar().setDisplayShowTitleEnabled(true);
    }
}
