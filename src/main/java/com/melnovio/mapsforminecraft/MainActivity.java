/*
 * Builds the main list screen. It parses data.xml from assets into MapEntry objects, shows them
 * through a PageAdapter, and wires two buttons that each set a new adapter, one over all entries
 * and one over favorites only. Favorites are booleans keyed "fav" plus the entry id in the
 * app-private preferences, which PageAdapter and PreView read too. Opening an entry goes through
 * startActivityWithAd, which saves the intent and shows the preloaded interstitial first when it
 * is ready; PageAdListener then starts the saved intent once the ad closes.
 */
package com.melnovio.mapsforminecraft;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public class MainActivity extends android.support.v7.app.AppCompatActivity {
    ImageView showFavButton, showAllButton;
    ListView listView;
    ArrayList entries, favorites;
    boolean showingFavorites;
    Intent pendingIntent;
    MainActivity activity;
    SharedPreferences prefs;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.activity_main);

        // Kept so the click listeners can pass this activity into the adapters they create.
        activity = this;

        Resources resources = getResources();

        listView = (ListView) findViewById(R.id.listView);
        showAllButton = (ImageView) findViewById(R.id.showAll);
        showFavButton = (ImageView) findViewById(R.id.showFav);

        favorites = new ArrayList();

        // Opens the same preferences name, the package name, in private mode, as PageAdapter and
        // PreView, so all three read the same "fav" flags.
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        // Must run before the adapter below is built, because the adapter reads entries.
        parseData();

        // Create the interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));

        interstitialAd.setAdListener(new PageAdListener(this));

        // The ad is requested once here; startActivityWithAd shows it only after isLoaded reports
        // true.
        loadAd();

        showingFavorites = false;
        PageAdapter adapter = new PageAdapter(activity, entries, resources, showingFavorites);

        listView.setAdapter(adapter);

        showAllButton.setOnClickListener(new ShowAllClickListener(this, resources));

        showFavButton.setOnClickListener(new ShowFavoritesClickListener(this, resources));
    }

    /**
     * Rebuilds favorites from entries in parse order, keeping each entry whose "fav"+id flag is
     * true. The list is cleared in place, so the same list object is reused, and entries must
     * already be parsed.
     */
    final void loadFavorites() {
        if (favorites == null)
            favorites = new ArrayList();
        favorites.clear();
        for (int i = 0; i < entries.size(); i++) {
            prefs.edit().putBoolean("fav" + ((MapEntry) entries.get(i)).getId(), prefs.getBoolean("fav" + ((MapEntry) entries.get(i)).getId(), false));
            if (prefs.getBoolean("fav" + ((MapEntry) entries.get(i)).getId(), false)) {
                favorites.add(entries.get(i));
            }
        }
        prefs.edit().commit();
    }

    /**
     * Reads assets/data.xml with a SAX parser, and PageXmlHandler turns each data element into a
     * MapEntry. A parser or I/O exception is only logged, so entries is not assigned.
     */
    private void parseData() {
        try {
            SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            SAXParser parser = parserFactory.newSAXParser();
            PageXmlHandler handler = new PageXmlHandler();
            parser.parse(getAssets().open("data.xml"), handler);
            entries = handler.getEntries();


        } catch (ParserConfigurationException e) {
            Log.e("SAX XML", "sax parse error", e);
        } catch (SAXException e) {
            Log.e("SAX XML", "sax error", e);
        } catch (IOException e) {
            Log.e("SAX XML", "sax parse io error", e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts the intent saved by startActivityWithAd. PageAdListener.onAdClosed calls this.
     */
    final void launchPending() {
        startActivity(pendingIntent);
    }

    /**
     * When interstitialAd.isLoaded() returns true, interstitialAd.show() runs and
     * PageAdListener.onAdClosed starts the saved intent later through launchPending. Otherwise the
     * intent starts at once.
     */
    public void startActivityWithAd(Intent intent) {
        // The intent must be saved before interstitialAd.show() runs, because the listener reads
        // pendingIntent.
        pendingIntent = intent;
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            startActivity(intent);
        }
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
}
