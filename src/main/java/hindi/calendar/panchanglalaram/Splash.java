/*
 * Shows a fullscreen splash while an interstitial ad loads. After splashDurationMs a posted
 * runnable shows the ad if it has loaded, or else starts MainActivity. Closing the ad also starts
 * MainActivity. Either way, startMainActivity finishes the splash, and onDestroy removes the
 * pending runnable if the user leaves first.
 */
package hindi.calendar.panchanglalaram;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends AppCompatActivity {

    // SPLASH SCREEN DELAY
    private static int splashDurationMs = 3000;

    public void startMainActivity()
    {
        Intent mainIntent = new Intent(Splash.this, MainActivity.class);
        startActivity(mainIntent);
        // Finishing the splash keeps back from MainActivity from returning to it.
        finish();
    }

    private InterstitialAd interstitialAd;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState)

    {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView; requesting one afterwards
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest = new AdRequest.Builder().build();
        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);

        // When the ad is shown, onAdClosed is the only route onward to MainActivity.
        interstitialAd.setAdListener(new AdListener()

        {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                startMainActivity();
            }
        });


        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // display ad when the splash time is over
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    startMainActivity();
                }
            }
        }, splashDurationMs);



    }

    @Override
    protected void onDestroy() {
        // the user left during the delay: start neither the main screen nor the ad
        handler.removeCallbacksAndMessages(null);
        // The null token passed to removeCallbacksAndMessages removes every pending callback on
        // this handler, including the splash runnable.
        super.onDestroy();
    }
}
