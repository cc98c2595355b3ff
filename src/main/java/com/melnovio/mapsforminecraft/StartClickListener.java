/*
 * Opens the main map list from the splash screen by starting MainActivity with an explicit intent.
 */
package com.melnovio.mapsforminecraft;

import android.content.Intent;
import android.view.View;

class StartClickListener implements View.OnClickListener {
    final SplashActivity activity;

    StartClickListener(SplashActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent(activity, MainActivity.class);
        activity.startActivity(mIntent);
    }
}
