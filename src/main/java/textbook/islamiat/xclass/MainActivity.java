package textbook.islamiat.xclass;

import utils.AdHelper;
import utils.PrefsHelper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Date;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Home screen. Card taps open the index, a share sheet, or a rewarded-ad offer that turns ads off
 * for two hours. Back opens an exit dialog.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout  bannerContainer;
    TextView titleText;
    CardView indexCard;
    CardView shareCard;
    CardView disableAdsCard;
    CardView startCard;
    Animation animation;
    ProgressDialog progressDialog;
    PrefsHelper prefs;
    private RewardedAd rewardedAd;
    /**
     * ViewerActivity's load callbacks write this field as well. It is set to null after any failed
     * load.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Static, so the count carries over when the activity is recreated.
     */
    public static int adCounter = 0;

    private int downloadRequestCode = 11;

    /**
     * Request code 1234 must match the case in onRequestPermissionsResult.
     */
    private void requestStoragePermission() {
        int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        Log.d("System out", "permission check " + storagePermission);
        if (storagePermission == PackageManager.PERMISSION_GRANTED) {
            Log.i("System out", "location permission granted..");
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1234);
        }
    }

    public void showInterstitialAd() {
        if (AdHelper.canShowAds(MainActivity.this) && interstitialAd != null) {
            AdHelper.ad = interstitialAd;
            interstitialAd.show(this);
        }
    }

    /**
     * Back comes here instead of closing the activity. "yes" finishes the activity, and "no" or a
     * cancel only dismisses the dialog.
     */
    public void showExitDialog() {
        final Dialog dialog = new Dialog(this, R.style.ClosePopUpDialog);
        // The no-title feature has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setCancelable(true);
        dialog.show();
        TextView noButton = dialog.findViewById(R.id.no);
        TextView yesButton = dialog.findViewById(R.id.yes);
        LinearLayout dialogLayout= dialog.findViewById(R.id.rl);
        // Each opening of the exit dialog counts toward the every-third-call counter in
        // maybeShowAd.
        maybeShowAd(dialogLayout,this);
        yesButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                MainActivity.this.finish();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    // Every third call while ads are allowed triggers showInterstitialAd()
    public void maybeShowAd(LinearLayout layout, final Context context) {
        if (AdHelper.canShowAds(context)) {
             // The counter only advances while ads are allowed, so calls made during an ad-free
             // period don't count. Calls 1 and 2 do nothing, and call 3 resets it to 0.
             adCounter++;
            if (adCounter == 3) {
               adCounter = 0;
                if (AdHelper.canShowAds(MainActivity.this)) {
                    showInterstitialAd();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The toast shows for any result with this request code. Only a result other than OK is
        // logged.
        if (requestCode == downloadRequestCode) {
            Toast.makeText(this, "Start Download", Toast.LENGTH_SHORT).show();
            if (resultCode != Activity.RESULT_OK) {
                Log.d("mmm", "Updating Failed");
            }
        }
    }
    @Override
    public void onBackPressed() {
        showExitDialog();
    }
    @Override
    public void onClick(View v) {
        Intent intent = null;
        // The index card and the start card both open IndexActivity. Any other unknown id returns
        // early, so startActivity never gets a null intent.
        if (v.getId() == R.id.indexCard) {
            intent = new Intent(MainActivity.this, IndexActivity.class);
        } else if (v.getId() == R.id.shareCard) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=textbook.islamiat.xclass");
            intent.setType("text/plain");
        }
        else if (v.getId() == R.id.disableAdsCard) {
            // The offer is made only when AdHelper.canShowAds is true and "Disabled" is unset.
            // Every path in this branch returns without starting an activity.
            if (AdHelper.canShowAds(this)) {
                if (!prefs.getBoolean("Disabled")) {
                    new AlertDialog.Builder(this)
                            .setTitle("Watch a video ad and disable ads for 2 hours")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // progressDialog is built in onCreate. Both load callbacks
                                    // dismiss it, so it never stays up after a load ends.
                                    progressDialog.show();
                                    RewardedAd.load(MainActivity.this, getString(R.string.ingscan_reward), new AdRequest.Builder().build(),new RewardedAdLoadCallback(){
                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            Log.e("SIDADMOB", "onAdFailedToLoad");
                                            progressDialog.dismiss();
                                        }
                                        @Override
                                        public void onAdLoaded(RewardedAd rewardedAd) {
                                            progressDialog.dismiss();
                                            MainActivity.this.rewardedAd = rewardedAd;
                                            Log.e("SIDADMOB", "onAdLoaded");
                                            rewardedAd.show(MainActivity.this, new OnUserEarnedRewardListener() {
                                                @Override
                                                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                                    // 120*60*1000 = 7,200,000 ms, which is two hours
                                                    // from now. This is stored as the end time that
                                                    // onCreate compares against.
                                                    long adFreeUntil = new Date().getTime() + 120*60*1000;
                                                    prefs.putLong("startTime", adFreeUntil);
                                                    prefs.putBoolean("Disabled",true);
                                                    Toast.makeText(MainActivity.this,"great You got 2 hour adsfree",Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }
                                    });
                                }
                            })
                            .setNegativeButton("No", null)
                            .show();
                }
                else{
                    Toast.makeText(this, this.getResources().getString(R.string.alreadyDisabled), Toast.LENGTH_LONG).show();
                }
            }else{
                Toast.makeText(MainActivity.this, MainActivity.this.getResources().getString(R.string.doubled), Toast.LENGTH_LONG).show();
            }
            return;
        }
        else if (v.getId() == R.id.startCard) {
            intent = new Intent(MainActivity.this, IndexActivity.class);
        } else {
            return;
        }
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_LAYOUT_NO_LIMITS lets the layout extend past the screen decorations, under the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        try {

            // Runtime permission requests exist only from API 23. Below that, the manifest grant
            // applies.
            if (Build.VERSION.SDK_INT >= 23) {
                requestStoragePermission();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        animation = AnimationUtils.loadAnimation(this, R.anim.rotate_fade_out);
        if (AdHelper.ad == null){
            showInterstitialAd();
        }
        titleText = findViewById(R.id.title);
        bannerContainer=findViewById(R.id.banner_container);
        indexCard = findViewById(R.id.indexCard);
        indexCard.setOnClickListener(this);
        shareCard = findViewById(R.id.shareCard);
        shareCard.setOnClickListener(this);
        disableAdsCard = findViewById(R.id.disableAdsCard);
        disableAdsCard.setOnClickListener(this);
        startCard = findViewById(R.id.startCard);
        startCard.setOnClickListener(this);
        // prefs has to be set before onResume, which runs after onCreate and reads it straight
        // away.
        prefs = new PrefsHelper(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        // Re-enable ads once the ad-free period has expired
        if(AdHelper.canShowAds(this)){
            prefs.putBoolean("Disabled",false);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1234:
                // grantResults is empty when the request is interrupted, and the pending request
                // still answers. A denial is asked again only while the user may still be asked.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    requestStoragePermission();
                }
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Preloads an interstitial on every resume while "Disabled" is unset. The result goes into
        // the static field shared with ViewerActivity.
        if (!prefs.getBoolean("Disabled")){
            InterstitialAd.load(this,getResources().getString(R.string.interstitialad), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.i("ADMOBSID", loadAdError.getMessage());
                    interstitialAd = null;
                }
                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    interstitialAd = ad;
                    Log.i("ADMOBSID", "onAdLoaded");
                }
            });
        }
    }
}
