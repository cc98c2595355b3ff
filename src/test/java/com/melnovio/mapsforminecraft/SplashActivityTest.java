/*
 * Robolectric tests for the launch screen. The launch helper finds the manifest's launcher
 * activity through the package manager instead of naming SplashActivity, so the first test also
 * shows that the manifest points at it. The tests check the three buttons, that Start opens
 * MainActivity without finishing the splash, that Rate prefers the store app and falls back to the
 * web page, and that Share sends the store link.
 */
package com.melnovio.mapsforminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The http store page for this package, the same address that ShareAppClickListener builds
     * from the package name.
     */
    private static final String WEB_PAGE = "http://play.google.com/store/apps/details?id=com.melnovio.mapsforminecraft";

    /** Starts the activity that the manifest declares as MAIN/LAUNCHER, as the launcher would. */
    @SuppressWarnings("unchecked")
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher intent names the activity only by class name, so the class is loaded by
        // that name to build it.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        return Robolectric.buildActivity(type, launcher).setup().get();
    }

    static Intent sharedIntent(Activity activity) {
        // Consumes the next recorded start, so call it once per share click. That start must be a
        // chooser wrapping an ACTION_SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send;
    }

    @Test
    public void launcherStartsSplashWithItsButtons() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof SplashActivity);
        assertEquals("Start", ((Button) activity.findViewById(R.id.start)).getText().toString());
        assertEquals("Rate", ((Button) activity.findViewById(R.id.rate)).getText().toString());
        assertEquals("Share", ((Button) activity.findViewById(R.id.share)).getText().toString());
        assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
    }

    @Test
    public void startOpensTheListAndKeepsTheSplash() throws Exception {
        Activity activity = launch();
        activity.findViewById(R.id.start).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, MainActivity.class), started.getComponent());
        // Start must not finish the splash, so the splash stays beneath the list.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheWebPage() throws Exception {
        Activity activity = launch();
        activity.findViewById(R.id.rate).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // By default Robolectric records started intents without checking for a handler, so the
        // market intent is recorded as it is.
        assertEquals(Uri.parse("market://details?id=com.melnovio.mapsforminecraft"), started.getData());

        // Without a store app only a browser handles the rating link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The checkActivities(true) call above makes starting an intent with no handler throw
        // ActivityNotFoundException. This browser resolves only http VIEW intents, so the market
        // intent fails and the recorded start is the web page.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter http = new IntentFilter(Intent.ACTION_VIEW);
        http.addCategory(Intent.CATEGORY_DEFAULT);
        http.addDataScheme("http");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, http);
        activity.findViewById(R.id.rate).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse(WEB_PAGE), started.getData());
    }

    @Test
    public void shareSendsTheStoreLink() throws Exception {
        Activity activity = launch();
        activity.findViewById(R.id.share).performClick();
        // Checks only that the text contains the link, so text around the link would still pass.
        assertTrue(sharedIntent(activity).getStringExtra(Intent.EXTRA_TEXT).contains(WEB_PAGE));
    }
}
