// Stand-in for the ad SDK's ad request, which no registry serves; ads are not rebuilt.
package com.google.android.gms.ads;

public class d_2 {
}
