package textbook.islamiat.xclass;

import utils.AppSetup;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * MobileAds is initialized once per process, before any activity requests ads.
 */
public class MyApplication extends Application {

    private static AppSetup appSetup;
    @Override
    public void onCreate() {
        super.onCreate();
        // The completion callback is empty, so ad loads never wait for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The static field keeps the AppSetup instance for the whole process lifetime.
        appSetup = new AppSetup(this);
    }
}
