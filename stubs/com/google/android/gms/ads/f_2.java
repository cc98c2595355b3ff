// Stand-in for the ad SDK's ad request builder, which no registry serves; ads are not rebuilt.
package com.google.android.gms.ads;

public class f_2 {
    public d_2 a() {
        return new d_2();
    }
}
