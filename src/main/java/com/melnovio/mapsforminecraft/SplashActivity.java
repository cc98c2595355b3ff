/*
 * Start screen with three buttons: start opens the map list, rate opens the store page, and share
 * goes to ShareAppClickListener. RateClickListener reads this activity's context field, so that
 * field is set to the activity itself before the listeners are attached.
 */
package com.melnovio.mapsforminecraft;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

public class SplashActivity extends Activity {
    Button startButton, rateButton, shareButton;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        context = this;

        startButton = (Button) findViewById(R.id.start);
        rateButton = (Button) findViewById(R.id.rate);
        shareButton = (Button) findViewById(R.id.share);

        startButton.setOnClickListener(new StartClickListener(this));
        rateButton.setOnClickListener(new RateClickListener(this));
        shareButton.setOnClickListener(new ShareAppClickListener(this));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_splash, menu);
        return true;
    }

    /**
     * No item is handled here; every selection goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        return super.onOptionsItemSelected(item);
    }
}
