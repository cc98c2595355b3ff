// Stand-in for the ad SDK's interstitial ad, which no registry serves; ads are not rebuilt.
// A load makes it ready at once; showing it closes it at once. Only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class i {
    private a_2 listener;
    private boolean ready;

    public i(Context context) {
    }

    /** Sets the ad unit id, which the stand-in does not use. */
    public void a(String adUnitId) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad: it is ready at once and the listener hears of it. */
    public void a(d_2 request) {
        ready = true;
        if (listener != null)
            listener.a();
    }

    public boolean a() {
        return ready;
    }

    /** Shows the ad, which closes at once; it is not ready again until the next load. */
    public void b() {
        ready = false;
        if (listener != null)
            listener.c();
    }
}
