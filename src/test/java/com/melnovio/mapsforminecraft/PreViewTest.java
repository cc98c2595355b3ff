/*
 * Robolectric tests for the preview page. A helper clicks a view in a list row, checks that
 * PreView was started and returns the intent, which a test then either inspects for extras or uses
 * to build the page. The tests cover the extras, the path taken when an ad closes, the page's
 * child views and loaded pictures, the action bar favourite toggle and the footer's share intent.
 */
package com.melnovio.mapsforminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.view.menu.ActionMenuItemView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PreViewTest {
    private static Intent open(MainActivity main, int position, int view) {
        // The view argument is the id of the clicked child, such as the title or the image. The
        // test fails unless that click started PreView.
        MapListTest.row(main, position).findViewById(view).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(new ComponentName(main, PreView.class), started.getComponent());
        return started;
    }

    private static PreView openFirst(MainActivity main) {
        return Robolectric.buildActivity(PreView.class, open(main, 0, R.id.title)).setup().get();
    }

    /** The centre pixel of a picture once Picasso has put it in place of the grey placeholder. */
    private static int centre(ImageView picture) throws InterruptedException {
        int pixel = 0;
        // Polls up to 40 times, sleeping 50 ms and idling the main looper by 100 ms between reads,
        // so that Picasso's background load can be delivered. If the picture never loads, the grey
        // placeholder value is returned and the caller's assertion fails.
        for (int i = 0; i < 40; i++) {
            pixel = ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(32, 32);
            if (pixel != 0xff9e9e9e)
                break;
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return pixel;
    }

    @Test
    public void rowsOpenThePageAtOnceWithNoAdAndTheClosedAdStartsTheSavedPage() throws Exception {
        MainActivity main = MapListTest.openList();
        // With no ad loaded, a row click must start the page directly.
        assertFalse(main.interstitialAd.isLoaded());
        Intent first = open(main, 0, R.id.title);
        assertEquals("1", first.getStringExtra("id"));
        assertEquals("Green Plains", first.getStringExtra("title"));
        assertEquals("A flat world of green fields to build on.", first.getStringExtra("desc"));
        assertEquals("images/map1.png", first.getStringExtra("image"));
        // Picture paths reach PreView as android_asset file URLs.
        assertEquals(Arrays.asList("file:///android_asset/images/map1.png", "file:///android_asset/images/map2.png"),
                first.getStringArrayListExtra("images"));
        assertEquals("https://example.com/maps/green-plains.zip", first.getStringExtra("link"));

        Intent second = open(main, 1, R.id.image);
        assertEquals("2", second.getStringExtra("id"));
        assertEquals("https://example.com/maps/blue-lagoon.zip", second.getStringExtra("link"));

        // Closing the ad starts the intent of the last clicked row, here id 2, not the first one.
        main.interstitialAd.getAdListener().onAdClosed();
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void pageShowsTitleDescriptionPicturesAndFooter() throws Exception {
        PreView page = openFirst(MapListTest.openList());
        LinearLayout content = (LinearLayout) page.findViewById(R.id.preView);
        // The children in order are the title, the description, two pictures and the share footer.
        assertEquals(5, content.getChildCount());
        assertEquals("Green Plains", ((TextView) content.getChildAt(0)).getText().toString());
        assertEquals("A flat world of green fields to build on.", ((TextView) content.getChildAt(1)).getText().toString());
        // The expected centre colours tell the two pictures apart and show that they appear in
        // data order.
        assertEquals(0xff43a047, centre((ImageView) content.getChildAt(2)));
        assertEquals(0xff1e88e5, centre((ImageView) content.getChildAt(3)));
        assertEquals("Share/Email Download Link", ((TextView) content.getChildAt(4)).getText().toString());
    }

    @Test
    public void actionBarItemFlipsTheFavoriteShownInTheList() throws Exception {
        MainActivity main = MapListTest.openList();
        PreView page = openFirst(main);
        ActionMenuItemView item = (ActionMenuItemView) page.findViewById(R.id.action_fav);
        assertEquals(R.drawable.fav_un, shadowOf(item.getItemData().getIcon()).getCreatedFromResId());
        item.performClick();
        assertTrue(page.prefs.getBoolean("fav1", false));
        assertEquals(R.drawable.fav, shadowOf(item.getItemData().getIcon()).getCreatedFromResId());
        // The list row is bound anew, so it shows the flag that the page stored, which shows that
        // both screens share the preference.
        assertEquals(R.drawable.fav, MapListTest.favIcon(MapListTest.row(main, 0)));
        item.performClick();
        assertFalse(page.prefs.getBoolean("fav1", true));
    }

    @Test
    public void footerSharesTheDownloadLink() throws Exception {
        PreView page = openFirst(MapListTest.openList());
        page.shareView.performClick();
        Intent send = SplashActivityTest.sharedIntent(page);
        assertEquals("https://example.com/maps/green-plains.zip", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Green Plains", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
