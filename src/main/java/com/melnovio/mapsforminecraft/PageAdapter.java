/*
 * Feeds MapEntry rows to a ListView. Each row shows the entry's image from assets, its title in
 * the Minecraftia font, and a filled or empty favorite icon read from the "fav"+id preference.
 * Rows are recycled through a PageViewHolder stored as the view's tag. Each bind attaches new
 * listeners holding the row position, which toggle the favorite or open PreView, and those
 * listeners read entries and currentEntry back from this adapter.
 */
package com.melnovio.mapsforminecraft;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class PageAdapter extends BaseAdapter {
    Activity activity;
    ArrayList entries;
    public Resources resources;
    MapEntry currentEntry;
    boolean showFavorites;
    SharedPreferences prefs;

    /**
     * Static, so all adapters share one inflater; each constructor call assigns it again.
     */
    private static LayoutInflater inflater = null;

    public PageAdapter(MainActivity act, ArrayList entries, Resources res, boolean showFavorites) {
        activity = act;
        this.entries = entries;
        this.resources = res;
        this.showFavorites = showFavorites;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        prefs = activity.getSharedPreferences(activity.getPackageName(), activity.getApplicationContext().MODE_PRIVATE);
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the entry; the listeners fetch the entry from entries
        // by position instead.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PageViewHolder holder;
        // A new row is inflated and its child views cached in a holder only when no recycled view
        // is offered; otherwise the holder comes back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.single_row, null);
            holder = new PageViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.favIcon = (ImageView) convertView.findViewById(R.id.fav);
            convertView.setTag(holder);
        } else {
            holder = (PageViewHolder) convertView.getTag();
        }

        currentEntry = (MapEntry) entries.get(position);
        try {
            // If the image asset cannot be read, the error is logged and the row keeps the
            // drawable it already had, which on a recycled view belongs to an earlier entry.
            InputStream in = activity.getAssets().open(currentEntry.getImage());
            Drawable d = Drawable.createFromStream(in, null);
            in.close();
            holder.image.setImageDrawable(d);
        } catch (IOException ex) {
            Log.d("exception", ex.toString());
        }
        Typeface minecraftia = Typeface.createFromAsset(activity.getAssets(), "font/Minecraftia.ttf");

        holder.title.setTypeface(minecraftia);
        holder.title.setText(currentEntry.getTitle());
        if (prefs.getBoolean("fav" + currentEntry.getId(), false)) {
            holder.favIcon.setImageResource(R.drawable.fav);
        } else {
            holder.favIcon.setImageResource(R.drawable.fav_un);
        }

        // Listeners are replaced on every bind so that a recycled row acts on its current
        // position.
        holder.favIcon.setOnClickListener(new FavoriteClickListener(this, position));
        holder.image.setOnClickListener(new OpenPageClickListener(this, position));
        holder.title.setOnClickListener(new OpenPageClickListener(this, position));

        return convertView;
    }


}
