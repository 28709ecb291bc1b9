package hindi.calendar.panchanglalaram;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Links extends AppCompatActivity {

    private WebView webView;
    AdView adView;
    boolean exitPending = false;

    /** Closes the drawer if it is open, otherwise goes back. */
    @Override
    public void onBackPressed() {


        final DrawerLayout drawer = ((DrawerLayout) findViewById(R.id.adNoti));
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_links);


        getSupportActionBar().setTitle("Hindi Calendar");


        // The ads SDK is initialized before the banner's first request.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adView = (AdView) findViewById(R.id.adLinks);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        webView = (WebView) findViewById(R.id.links);
        // JavaScript is enabled so scripts on the loaded pages run.
        webView.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl, so every navigation after the first page goes through
        // its host check.
        webView.setWebViewClient(new LinksWebViewClient());

        try{

            // getData() is null when no URI was passed; isSitePage then returns false, and the
            // WebView stays empty.
            Uri uri = this.getIntent().getData();

            if (isSitePage(uri)) {
                webView.loadUrl(uri.toString());
            }

        } catch (Exception e){
            e.printStackTrace();
        }



        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is consumed here, returning true; every other key
        // and action falls through to super.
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
            // The home button finishes the activity, yet the item is still passed to super, whose
            // result is returned.
            Links.this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private static boolean isSitePage(Uri uri) {
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        return ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))
                && "www.site.example".equals(uri.getHost());
    }

    private class LinksWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only the host is compared; returning false lets this WebView load the URL itself.
            if ("www.site.example".equals(Uri.parse(url).getHost())) {
                // This is my web site, so do not override; let my WebView load the page

                return false;
            }
            // Otherwise, the link is not for a page on my site, so launch another Activity that handles URLs
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // A missing handler only prints the exception; true is still returned, so the WebView
            // does not navigate either way.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }
    }

}
