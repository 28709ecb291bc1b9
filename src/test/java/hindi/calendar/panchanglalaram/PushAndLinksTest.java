/*
 * Follows a push from the messaging service to its notification and, through the calendar, to the
 * push page, then checks the push page and the site-link page: which URL each loads, which links
 * stay in the WebView, which leave as VIEW intents, and how back and up leave them. Notifications
 * are read from the notification manager, and started intents from shadows, one per call.
 */
package hindi.calendar.panchanglalaram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.RemoteMessage;

import hindi.calendar.panchanglalaram.Service.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

/** Push messages, the push page and site links. */
@RunWith(RobolectricTestRunner.class)
public class PushAndLinksTest {

    private static final String URL = "https://www.site.example/festivals";

    private final Application app = RuntimeEnvironment.getApplication();

    private List<Notification> push(RemoteMessage.Builder message) {
        // The message goes straight to onMessageReceived, and idling the main looper runs anything
        // the service posted before the notifications are read.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message.build());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** Taps the notification and hands what it starts to the calendar, as Android does for a single-top one. */
    private Intent tap(Notification notification, ActivityController<MainActivity> main) throws Exception {
        notification.contentIntent.send();
        // The pending intent starts through the application, so its intent is read from the
        // application's shadow, not the activity's.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        main.newIntent(intent);
        // This is null when the calendar started nothing.
        return shadowOf(main.get()).getNextStartedActivity();
    }

    @Test
    public void pushNotifiesAResumedCalendarAndItsTapOpensThePushPage() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The webURL data key carries the page address, which the notification is expected to show
        // as its text.
        Notification notification = push(new RemoteMessage.Builder("app@fcm").addData("webURL", URL)).get(0);
        assertEquals("PushNoti", shadowOf(notification).getContentTitle());
        assertEquals(URL, shadowOf(notification).getContentText());

        Intent page = tap(notification, main);
        assertEquals(NotificationActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(URL, page.getStringExtra("web_url"));
    }

    @Test
    public void pushWithoutUrlStillNotifiesAndItsTapOpensNothing() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        List<Notification> posted = push(new RemoteMessage.Builder("app@fcm").addData("title", "x"));
        assertEquals(1, posted.size());
        // Exactly one notification is posted even without webURL, and the tap yields null because
        // the calendar starts nothing.
        assertNull(tap(posted.get(0), main));
    }

    @Test
    public void pushPageLoadsItsUrlAndSendsLinksOut() {
        Intent intent = new Intent(app, NotificationActivity.class).putExtra("web_url", URL);
        NotificationActivity page = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        // The expected title ends with a space, and the comparison is exact.
        assertEquals("Hindi Calendar ", page.getSupportActionBar().getTitle().toString());
        WebView web = page.findViewById(R.id.noti);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        // A link on site.example without www is expected to stay in the WebView: false lets the
        // WebView load it, and nothing is started.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://site.example/blog/post"));
        assertNull(shadowOf(page).getNextStartedActivity());
        assertLinkLeaves(page, web, "https://elsewhere.example/blog/post");
        assertUnhandledLinkStays(page, web);
        assertBackAndUp(NotificationActivity.class, intent, R.id.noti);
    }

    @Test
    public void siteLinksOpenInLinksOthersLoadNothing() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(URL)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving an implicit browsable VIEW intent checks that the manifest routes the site's
        // links to Links.
        String target = app.getPackageManager().resolveActivity(view, 0).activityInfo.name;
        assertEquals(Links.class.getName(), target);
        Links links = Robolectric.buildActivity(Links.class, view.setClassName(app, target)).setup().get();
        WebView web = links.findViewById(R.id.links);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        // Plain http on the www host also stays in the WebView.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.site.example/x"));
        assertLinkLeaves(links, web, "https://elsewhere.example/");
        assertUnhandledLinkStays(links, web);
        assertBackAndUp(Links.class, view, R.id.links);

        // These differ from the handled links by a host without www and by scheme, and Links is
        // expected to load neither.
        for (String other : new String[] {"https://site.example/festivals", "ftp://www.site.example/x"}) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(other)).setClass(app, Links.class);
            Links page = Robolectric.buildActivity(Links.class, intent).setup().get();
            assertNull(other, shadowOf((WebView) page.findViewById(R.id.links)).getLastLoadedUrl());
        }
    }

    private static void assertLinkLeaves(AppCompatActivity activity, WebView web, String url) {
        // True means the page handled the link itself, here by starting a VIEW intent with the
        // same URL.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
        Intent out = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(url, out.getDataString());
    }

    /** A link that no installed app opens leaves the page as it is. */
    private void assertUnhandledLinkStays(AppCompatActivity activity, WebView web) {
        // With checking on, starting an intent that no installed activity resolves throws
        // ActivityNotFoundException; the page must still report the link handled and start
        // nothing. Checking is turned off again afterwards.
        shadowOf(app).checkActivities(true);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "market://details?id=x"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(app).checkActivities(false);
    }

    /** The back key goes back in the WebView, then finishes; up finishes. */
    private static void assertBackAndUp(Class<? extends AppCompatActivity> type, Intent intent, int webView) {
        // A new activity is built for each half because the first one ends up finishing.
        AppCompatActivity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowWebView web = shadowOf((WebView) activity.findViewById(webView));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        web.setCanGoBack(true);
        // Only the down event is sent, so the page must act on key down: with history it goes back
        // once and stays open, and without history it finishes.
        activity.dispatchKeyEvent(back);
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        web.setCanGoBack(false);
        activity.dispatchKeyEvent(back);
        assertTrue(activity.isFinishing());

        AppCompatActivity up = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());
    }
}
