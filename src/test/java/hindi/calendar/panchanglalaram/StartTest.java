/*
 * Runs the start as a launcher would. It resolves the MAIN/LAUNCHER intent within the app's own
 * package, starts that activity, moves the main looper past the splash delay, and starts whatever
 * the splash asked for, then checks the screen it reaches.
 */
package hindi.calendar.panchanglalaram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

/**
 * The start: runs the app as a launcher does, from the manifest's MAIN/LAUNCHER activity, and prints the screen
 * it reaches with its date text.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheCalendarAfterTheSplash() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // setPackage limits the resolution to this app's own activities, and setClassName then
        // makes the launch intent explicit.
        ActivityInfo launcher = context.getPackageManager().resolveActivity(launch, 0).activityInfo;
        Activity splash = start(launch.setClassName(context, launcher.name));

        // After 2.5 s nothing may have started yet; peekNextStartedActivity looks without
        // removing, so the intent is still there for the get after 500 ms more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        Activity screen = start(shadowOf(splash).getNextStartedActivity());
        String date = ((TextView) screen.findViewById(R.id.dateText1)).getText().toString();
        System.out.println("Started " + launcher.name + ", reached " + screen.getClass().getSimpleName()
                + " showing \"" + date.replace("\n", " ") + "\"");

        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class, screen.getClass());
        // Today's date is formatted here in the same short month, two-digit day and four-digit
        // year pattern and default locale that the screen is expected to use.
        assertEquals("Today\n" + new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(new Date()), date);
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Class.forName throws ClassNotFoundException for an unknown name, and asSubclass throws
        // ClassCastException when the class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
