/*
 * Shows a banner ad and a WebView that opens the "web_url" extra set by MainActivity.onNewIntent.
 * Later navigation passes through NotificationWebViewClient: links on host site.example with a
 * path under /blog stay in the WebView, and all other links go to an external ACTION_VIEW
 * activity. The back key steps back through WebView history before finishing. onBackPressed closes
 * a drawer if one is open; otherwise it needs two presses within two seconds to exit.
 */
package hindi.calendar.panchanglalaram;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class NotificationActivity extends AppCompatActivity {

    private WebView webView;
    AdView adView;
    boolean exitPending = false;

    @Override
    public void onBackPressed() {


        final DrawerLayout drawer = ((DrawerLayout) findViewById(R.id.drawer_layout));
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        else {
            // A second press while exitPending is still true ends the process with System.exit(0).
            if (exitPending) {
                System.exit(0);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            } else {
                exitPending = true;
                Toast.makeText(this, "Click BACK again to exit", Toast.LENGTH_SHORT).show();

                // Clears the flag after 2000 ms on the main thread, so a press after that window
                // only shows the toast again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitPending = false;
                    }
                }, 2000);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);


        getSupportActionBar().setTitle("Hindi Calendar ");


        // The ads SDK is initialized before the banner's first request.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adView = (AdView) findViewById(R.id.adNoti);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        webView = (WebView) findViewById(R.id.noti);
        // JavaScript is enabled so scripts on the loaded pages run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new NotificationWebViewClient());
        String url = getIntent().getStringExtra("web_url");

        // The first page loads without the host check, because only later navigations pass through
        // shouldOverrideUrlLoading.
        webView.loadUrl(url);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is consumed here, returning true; other keys and
        // actions go to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                    return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // In activity if id == android.R.id.home
        if (id == android.R.id.home) {
            // The home button finishes the activity, and the item is still passed to super, whose
            // result is returned.
            NotificationActivity.this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private class NotificationWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            // The host must equal site.example exactly, and the path must start with /blog. A
            // www-prefixed host, or another path on the same host, opens externally; a link with
            // no host fails the first test before getPath is called.
            if ("site.example".equals(uri.getHost()) && uri.getPath().startsWith("/blog")) {
                // This is my web site, so do not override; let my WebView load the page
                return false;
            }
            // Otherwise, the link is not for a page on my site, so launch another Activity that handles URLs
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // A missing handler only prints the exception; true is still returned, so the WebView
            // never loads the foreign link itself.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }
    }
}
