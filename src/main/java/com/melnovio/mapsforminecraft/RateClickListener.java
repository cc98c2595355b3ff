/*
 * Sends the user to this app's store page. It first tries a market: link, which an installed store
 * app handles; if no activity can take that intent, it opens the same page on the Play Store
 * website instead.
 */
package com.melnovio.mapsforminecraft;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateClickListener implements View.OnClickListener {
    final SplashActivity activity;

    RateClickListener(SplashActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("market://details?id=" + activity.context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.context.getPackageName())));
        }

    }
}
