/*
 * Launches the calendar screen before each test and checks its start state, month paging with
 * wrap-around and the interstitial it requests, each drawer entry and the intent it starts, the
 * privacy policy screen, and the back key with the drawer open and closed. Started intents are
 * taken from the activity's shadow, and each call removes the one it returns.
 */
package hindi.calendar.panchanglalaram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;

/** The calendar screen, its month pages, drawer menu, privacy policy and back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String STORE = "https://play.google.com/store/apps/details?id=com.example.app";

    private MainActivity activity;
    private DrawerLayout drawer;

    @Before
    public void setUp() {
        // setup() runs the lifecycle through create, start and resume and makes the window
        // visible, so the views are attached before each test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    private int page() {
        // The shown month is read back as the resource id the image's drawable was created from,
        // to compare with monthImages.
        return shadowOf(((ImageView) activity.findViewById(R.id.photo_view)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensOnThisMonthsPageWithToolbarAndSecureWindow() {
        // Calendar.MONTH counts from 0, and it is used directly as the index into monthImages.
        assertEquals(activity.monthImages[Calendar.getInstance().get(Calendar.MONTH)], page());
        // Idling the main looper runs the pending layout pass, and the height is checked only
        // after it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the page has room", activity.findViewById(R.id.photo_view).getHeight() > 0);
        assertTrue(((TextView) activity.findViewById(R.id.dateText1)).getText().toString().startsWith("Today\n"));
        assertNotNull(activity.getSupportActionBar());
        // FLAG_SECURE is one bit of the window flags, so the masked value must be nonzero.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void nextAndPreviousStepThroughTheYearAndWrap() throws Exception {
        int month = Calendar.getInstance().get(Calendar.MONTH);
        View next = activity.findViewById(R.id.bNext);
        View previous = activity.findViewById(R.id.bGeri);
        for (int step = 1; step <= 12; step++) {
            next.performClick();
            // Forward steps wrap by modulo 12; for example, from month 10, step 3 gives (10 + 3) %
            // 12 = 1, and after 12 steps the page is back at the start month.
            assertEquals(activity.monthImages[(month + step) % 12], page());
            if (step == 6) {
                assertNull("no interstitial before 7 clicks", interstitial());
            }
        }
        InterstitialAd ad = interstitial();
        assertNotNull("7 clicks ask for an interstitial", ad);
        assertFalse(ad.isLoaded());
        for (int step = 1; step <= 12; step++) {
            previous.performClick();
            // Adding 12 keeps the index non-negative before the modulo: from month 0, step 1 gives
            // (0 - 1 + 12) % 12 = 11.
            assertEquals(activity.monthImages[(month - step + 12) % 12], page());
        }
        // The backward clicks are expected to leave a different interstitial in the field, and no
        // click is expected to have started an activity.
        assertNotSame(ad, interstitial());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private InterstitialAd interstitial() throws Exception {
        // The field is private, so it is read by reflection; getDeclaredField throws
        // NoSuchFieldException if the field is renamed.
        Field field = MainActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(activity);
    }

    private Intent choose(int item) {
        // Passing false opens the drawer without animation, so it is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(item, 0);
        settle();
        // The intent returned is removed from the shadow, so each choice sees only what it
        // started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerMenuSharesRatesUpdatesAndOpensThePrivacyPolicy() {
        Intent share = choose(R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
        assertEquals("Share App", ShadowToast.getTextOfLatestToast());
        // Sharing is expected to leave the drawer open, unlike the entries after it.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        for (int item : new int[] {R.id.nav_ratings, R.id.nav_update}) {
            Intent view = choose(item);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(STORE, view.getDataString());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }

        Intent policy = choose(R.id.nav_privacypolicy);
        assertEquals(PrivacyPolicy.class.getName(), policy.getComponent().getClassName());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        PrivacyPolicy screen = Robolectric.buildActivity(PrivacyPolicy.class, policy).setup().get();
        // The layout's root is the first child of the content frame, and its first child is
        // expected to be the policy text.
        ViewGroup page = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(screen.getString(R.string.privacy_policy), ((TextView) page.getChildAt(0)).getText().toString());
        assertEquals("Privacy policy", screen.getSupportActionBar().getTitle().toString());
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backClosesTheDrawerElseAsksForASecondBack() {
        drawer.openDrawer(GravityCompat.START, false);
        pressBack();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowToast.getTextOfLatestToast());

        // only one back more: a second within 2 s ends the JVM
        pressBack();
        assertEquals("Click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    private void pressBack() {
        // Both events are sent because the Activity starts tracking back on key down and acts on
        // it only on key up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /** Lets the drawer's slide run to its end: Robolectric draws nothing, so nothing else asks it to scroll. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
