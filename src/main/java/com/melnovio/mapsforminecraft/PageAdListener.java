package com.melnovio.mapsforminecraft;

import com.google.android.gms.ads.AdListener;

/**
 * Passes ad events to MainActivity. When onAdClosed() is called, the intent saved by
 * startActivityWithAd is started.
 */
class PageAdListener extends AdListener {
    final MainActivity activity;

    PageAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.launchPending();
    }
}
