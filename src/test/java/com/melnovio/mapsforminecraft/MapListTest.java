/*
 * Robolectric tests for the map list. They reach MainActivity the way a user does, through the
 * launcher activity's Start button, and then read rows by asking the list adapter for new views.
 * The tests cover row order and content, the release of image assets, the favourite toggle and its
 * preference, the favourites filter, an entry with no image, and the XML handler's trimming and
 * collecting. PreViewTest reuses the static helpers.
 */
package com.melnovio.mapsforminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MapListTest {
    static MainActivity openList() throws Exception {
        Activity splash = SplashActivityTest.launch();
        splash.findViewById(R.id.start).performClick();
        // Builds MainActivity from the very intent that the Start click recorded, so it gets the
        // same extras as in the app.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    static View row(MainActivity activity, int position) {
        // Passes a null convertView, so every call inflates and binds a new row and shows the
        // current favourite and filter state rather than a recycled view.
        return activity.listView.getAdapter().getView(position, null, activity.listView);
    }

    static List<String> titles(MainActivity activity) {
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = activity.listView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++)
            titles.add(((TextView) row(activity, i).findViewById(R.id.title)).getText().toString());
        return titles;
    }

    static int favIcon(View row) {
        // Returns the resource id that the favourite icon's drawable was created from, so tests
        // can compare it with R.drawable.fav or R.drawable.fav_un.
        return shadowOf(((ImageView) row.findViewById(R.id.fav)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listShowsTheDataEntriesInOrder() throws Exception {
        MainActivity activity = openList();
        assertEquals(Arrays.asList("Green Plains", "Blue Lagoon", "Red Peak"), titles(activity));
        View row = row(activity, 0);
        assertNotNull(((ImageView) row.findViewById(R.id.image)).getDrawable());
        assertEquals(R.drawable.fav_un, favIcon(row));
        assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
    }

    @Test
    public void bindingRowsClosesTheirImageAssets() throws Exception {
        MainActivity activity = openList();
        // Reads the asset manager's private open-reference count by reflection. After all three
        // rows are bound it must be back at this value, so every asset opened for a row image has
        // been closed.
        int refs = ReflectionHelpers.getField(activity.getAssets(), "mNumRefs");
        for (int i = 0; i < 3; i++)
            row(activity, i);
        assertEquals(refs, (int) ReflectionHelpers.getField(activity.getAssets(), "mNumRefs"));
    }

    @Test
    public void rowIconFlipsTheFavorite() throws Exception {
        MainActivity activity = openList();
        SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), 0);
        // Row 1 holds the entry with id "2", and the preference key is fav followed by the id,
        // hence fav2. The file is named after the package and opened in private mode, 0.
        row(activity, 1).findViewById(R.id.fav).performClick();
        assertTrue(prefs.getBoolean("fav2", false));
        // A new row is requested after the click, so the icon comes from a fresh bind of the
        // stored flag.
        assertEquals(R.drawable.fav, favIcon(row(activity, 1)));
        row(activity, 1).findViewById(R.id.fav).performClick();
        assertFalse(prefs.getBoolean("fav2", true));
        assertEquals(R.drawable.fav_un, favIcon(row(activity, 1)));
    }

    @Test
    public void showFavoritesListsOnlyMarkedEntriesAndShowAllListsEvery() throws Exception {
        MainActivity activity = openList();
        row(activity, 2).findViewById(R.id.fav).performClick();
        row(activity, 0).findViewById(R.id.fav).performClick();
        // The rows were marked in the order 2, then 0, yet the filter lists them in data order.
        activity.findViewById(R.id.showFav).performClick();
        assertEquals(Arrays.asList("Green Plains", "Red Peak"), titles(activity));
        activity.findViewById(R.id.showAll).performClick();
        assertEquals(Arrays.asList("Green Plains", "Blue Lagoon", "Red Peak"), titles(activity));
    }

    @Test
    public void entryWithoutItsImageAssetStillGetsItsRow() throws Exception {
        MainActivity activity = openList();
        MapEntry entry = new MapEntry("9");
        entry.setTitle("Lost");
        entry.setImage("images/missing.png");
        activity.entries.add(entry);
        // The Show All click rebuilds the list from entries, so the appended entry appears at
        // position 3, after the three data entries.
        activity.findViewById(R.id.showAll).performClick();
        View row = row(activity, 3);
        assertEquals("Lost", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // The missing asset leaves the image empty instead of failing the bind.
        assertNull(((ImageView) row.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void handlerReadsEachFieldTrimmed() throws Exception {
        String xml = "<maps><data id=\"7\"><title> Cave </title><description>\n Dark\n</description>"
                + "<image>images/cave.png</image><string>file:///a.png</string><string> file:///b.png </string>"
                + "<link>https://example.com/cave.zip</link></data><data id=\"8\"><title>Hill</title></data></maps>";
        PageXmlHandler handler = new PageXmlHandler();
        SAXParserFactory.newInstance().newSAXParser()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), handler);
        assertEquals(2, handler.getEntries().size());
        MapEntry cave = (MapEntry) handler.getEntries().get(0);
        assertEquals("7", cave.getId());
        assertEquals("Cave", cave.getTitle());
        // Whitespace is trimmed from text content, including the newlines around Dark.
        assertEquals("Dark", cave.getDescription());
        assertEquals("images/cave.png", cave.getImage());
        // Repeated string elements are collected in document order, and each one is trimmed.
        assertEquals(Arrays.asList("file:///a.png", "file:///b.png"), cave.getImages());
        assertEquals("https://example.com/cave.zip", cave.getLink());
        MapEntry hill = (MapEntry) handler.getEntries().get(1);
        assertEquals("Hill", hill.getTitle());
        // Absent elements leave the description null but the images an empty list, not null.
        assertNull(hill.getDescription());
        assertTrue(hill.getImages().isEmpty());
    }
}
