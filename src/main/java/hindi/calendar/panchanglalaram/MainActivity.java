/*
 * Main screen showing a calendar image for a month, chosen by an index into twelve drawables that
 * starts at the current month. The next and previous buttons move the index with wraparound and
 * share a click counter that periodically loads an interstitial ad. While resumed, a local
 * broadcast receiver turns "pushNotification" broadcasts into a system notification. Tapping it
 * returns here with a "webURL" extra, which onNewIntent forwards to NotificationActivity. The
 * drawer offers share, rate, privacy policy and update, and leaving needs two back presses within
 * two seconds.
 */
package hindi.calendar.panchanglalaram;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Created in onCreate, registered in onResume and unregistered in onPause, so it receives
     * broadcasts only while the activity is in the foreground.
     */
    private BroadcastReceiver pushReceiver;
    private InterstitialAd interstitialAd;

    /** Showing Google Interstitial ad
     * if the Ad is loaded
     * Otherwise continue
     * */
    public void showInterstitialIfLoaded()

    {
        // In the shown code this runs only from the load listener, after loadInterstitialAd has
        // assigned interstitialAd.
        if (interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
    }

    /** Load Google Interstitial ad and show it once it has loaded */
    public void loadInterstitialAd()
    {
        // Each call creates a new ad object that replaces the previous one; its listener shows it
        // as soon as it loads, so the ad appears right after the click threshold.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                showInterstitialIfLoaded();
            }

        });

    }

    AdView adView;
    private int selectedIndex = 0;
    boolean exitPending = false;
    /**
     * Index 0 is January and index 11 is December, so an index is the month number minus one.
     */
    int[] monthImages = {
            R.drawable.january, R.drawable.february, R.drawable.march, R.drawable.april, R.drawable.may,
            R.drawable.june, R.drawable.july, R.drawable.august, R.drawable.september, R.drawable.october,
            R.drawable.november, R.drawable.december
    };
    private PhotoView photoView;
    String monthString;
    int monthNumber;
    int currentMonthIndex;
    /**
     * The chained assignment runs at construction, before onCreate: the "M" pattern gives the
     * month as 1 to 12 without padding. For the third month, monthString is "3" and monthNumber is
     * 3, and both indices become 2, which selects R.drawable.march.
     */
    public int monthIndex =
            currentMonthIndex = (monthNumber = Integer.parseInt((monthString = new SimpleDateFormat ("M", Locale.getDefault()).format(new Date()))))-1;
    private Button nextButton, previousButton;
    /**
     * Both listeners update this counter, which starts at 1 and is reset to 1 after each
     * interstitial load.
     */
    public int clickCount = 1;

    /** Closes the drawer if it is open, otherwise
     * exits if the back button is pressed twice within two seconds
     * */
    @Override
    public void onBackPressed() {
        final DrawerLayout drawer = ((DrawerLayout) findViewById(R.id.drawer_layout));
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // A second press while exitPending is still true ends the process with System.exit(0).
            if (exitPending) {
                System.exit(0);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            } else {
                exitPending = true;
                Toast.makeText(this,
                        "Click BACK again to exit",
                        Toast.LENGTH_SHORT).show();

                // The Handler posts to the main thread. For example, a press at 0 s shows the
                // toast, a press at 1.5 s exits, and a press at 2.5 s shows the toast again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitPending = false;
                    }
                }, 2000);
            }
        }
    }

    /** Opening the corresponding calendar page for the current date
     * and storing the necessary information
     * used to place the calendar at the right position within the array
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState after the listener is added makes the toolbar's drawer icon match the drawer's
        // current open or closed state.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        String dateToDisplay =
                new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                        .format(new Date());
        TextView dateField = (TextView) findViewById(R.id.dateText1);
        dateField.setText("Today\n" + dateToDisplay);

        photoView = (PhotoView) findViewById(R.id.photo_view);
        nextButton = (Button) findViewById(R.id.bNext);
        previousButton = (Button) findViewById(R.id.bGeri);
        // nextListener and previousListener are field initializers, so they already exist when
        // onCreate runs.
        nextButton.setOnClickListener(nextListener);
        previousButton.setOnClickListener(previousListener);
        // Shows the current month's image from the index set at construction.
        photoView.setImageResource(monthImages[monthIndex]);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // FLAG_SECURE stops the window from appearing in screenshots or on non-secure
            // displays.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        pushReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // checking for type intent filter
                if ("pushNotification".equals(intent.getAction())) {
                    // new push message is received

                    String message = intent.getStringExtra("message");
                    showNotification("PushNoti", message);


                }
            }
        };

        // Passing the launch intent through onNewIntent means a "webURL" extra on a cold start is
        // forwarded too, not only one that arrives while the activity is already running.
        onNewIntent(getIntent());

    }

    /** This method is used for opening the notification.
     * It is used to create the notification,
     * for notifying when the push's sent and displaying them.
     * */
    private void showNotification(String title, String msg) {
        Intent notificationIntent = new Intent(getBaseContext(), MainActivity.class);
        notificationIntent.putExtra("webURL", msg);
        // SINGLE_TOP delivers the tap to an existing MainActivity on top through onNewIntent,
        // instead of creating another instance.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each new
        // notification replaces the "webURL" extra of the previous one.
        PendingIntent pendingIntent = PendingIntent.getActivity(getBaseContext(),
                0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder noti = new NotificationCompat.Builder(getBaseContext());

        noti.setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setColor(Color.WHITE)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(title)
                .setContentText(msg)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getBaseContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 1 means each new push replaces the notification already shown, so only one
        // appears at a time.
        notificationManager.notify(1, noti.build());
    }

    /** Opening the notification webpage when a notification is pressed */
    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        String url;

        // A normal launch has no "webURL" extra and returns here without starting anything.
        if (intent.getStringExtra("webURL") == null) {

            return;
        }

        url = intent.getStringExtra("webURL");

        Intent web = new Intent(this, NotificationActivity.class);
        // If NotificationActivity is already on top, SINGLE_TOP keeps a second copy from being
        // created.
        web.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        web.putExtra("web_url", url);
        startActivity(web);
    }

    /** Unregister the push receiver */
    @Override
    protected void onPause() {
        // unregisterReceiver removes every filter this receiver holds, covering both registrations
        // made in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        super.onPause();
    }

    /** Registering the push receiver */
    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver,
                new IntentFilter("registrationComplete"));
        // One receiver is registered under two filters, so it gets both actions.
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver,
                new IntentFilter("pushNotification"));
    }

    @Override
    public boolean onNavigationItemSelected
            (MenuItem item) { // Handle navigation view item clicks here.

        int id = item.getItemId();


        if (id == R.id.nav_share) {

            if (item.getItemId() == R.id.nav_share) {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        "Hindi Panchang. This Calendar works both Offline & Online you can get details of the" +
                                " " +
                                "Govt holidays, " +
                                "Festival dates, Daily/Monthly Rashifal etc. " +
                                "\n\n " +
                                " https://play.google.com/store/apps/details?id=com.example.app");

                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Select any App to Share"));
            }

            Toast.makeText(getApplicationContext(), "Share App", Toast.LENGTH_SHORT).show();
            // The share branch returns here, before closeDrawer runs, so the drawer stays open
            // after sharing.
            return super.onOptionsItemSelected(item);

        } else if (id == R.id.nav_ratings) {

            Intent ratings = new Intent(Intent.ACTION_VIEW, Uri
                    .parse("https://play.google.com/store/apps/details?id=com.example.app"));
            // Opens the app's store listing with ACTION_VIEW; the update item uses the same link.
            startActivity(ratings);

        } else if (id == R.id.nav_privacypolicy) {

            Intent polices = new Intent(this, PrivacyPolicy.class);
            startActivity(polices);

        } else if (id == R.id.nav_update) {

            Intent update = new Intent(Intent.ACTION_VIEW, Uri
                    .parse("https://play.google.com/store/apps/details?id=com.example.app"));
            startActivity(update);
        }

        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        // Returning true marks the navigation item as handled and selected.
        return true;
    }

    /** After clicking the next or previous button.
     * This moves the index in the array.
     *
     * clickCount is used for the interstitial ads:
     * an interstitial ad is loaded after a number of clicks.
     * */
    View.OnClickListener nextListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {


                // The increment happens before the modulo, so index 11 becomes 12 % 12 = 0,
                // wrapping December to January.
                monthIndex = ++monthIndex % monthImages.length;
                photoView.setImageResource(monthImages[monthIndex]);
                // Starting from 1, the seventh next click in a row raises the counter to 8, which
                // passes the threshold of 7 and loads an ad.
                if (++clickCount > 7)
                {
                    clickCount = 1;
                    loadInterstitialAd();
                }

        }
    };

    View.OnClickListener previousListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Adding the array length before the modulo keeps the result non-negative, because
            // Java's % keeps the dividend's sign: index 0 gives (-1 + 12) % 12 = 11, wrapping
            // January to December.
            monthIndex = (--monthIndex + monthImages.length) % monthImages.length;
            photoView.setImageResource(monthImages[monthIndex]);
            // The counter is shared with next but uses a lower threshold: after six next clicks it
            // is 7, and one previous click then makes 8 > 6 and loads an ad.
            if (++clickCount > 6)
            {
                clickCount = 1;
                loadInterstitialAd();
            }

        }
    };
}
