/*
 * Opens a share chooser for a plain-text message holding the app's store page address, built from
 * the package name of the SplashActivity context; the chooser's title comes from the share string
 * resource.
 */
package com.melnovio.mapsforminecraft;

import android.content.Intent;
import android.view.View;

class ShareAppClickListener implements View.OnClickListener {
    final SplashActivity activity;

    ShareAppClickListener(SplashActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // Shares the web store page, the link that RateClickListener falls back to.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                "http://play.google.com/store/apps/details?id=" + activity.context.getPackageName());
        activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.share)));
    }
}
