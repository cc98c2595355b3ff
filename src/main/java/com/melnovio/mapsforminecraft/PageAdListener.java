package com.melnovio.mapsforminecraft;

import com.google.android.gms.ads.a_2;

/**
 * Passes ad events to MainActivity. When c() is called, the intent saved by startActivityWithAd is
 * started.
 */
class PageAdListener extends a_2 {
    final MainActivity activity;

    PageAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
    }

    @Override
    public void c() {
        super.c();
        activity.launchPending();
    }
}
