// Stand-in for the ad SDK's ad listener, which no registry serves; ads are not rebuilt.
package com.google.android.gms.ads;

public class a_2 {
    /** The ad has loaded. */
    public void a() {
    }

    /** The ad has closed. */
    public void c() {
    }
}
