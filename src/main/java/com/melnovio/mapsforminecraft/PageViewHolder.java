/*
 * Caches a list row's title, image and favorite icon views so PageAdapter can reuse them.
 */
package com.melnovio.mapsforminecraft;

import android.widget.ImageView;
import android.widget.TextView;

public class PageViewHolder {
    public TextView title;
    public ImageView image, favIcon;
}
