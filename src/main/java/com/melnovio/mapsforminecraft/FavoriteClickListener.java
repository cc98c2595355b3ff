/*
 * Toggles one list row's favorite: onClick takes the entry at the stored position, flips the
 * boolean kept under "fav" plus its id in the adapter's preferences, and then calls
 * notifyDataSetChanged so the rows redraw and the icon matches the new flag.
 */
package com.melnovio.mapsforminecraft;

import android.view.View;

class FavoriteClickListener implements View.OnClickListener {
	final PageAdapter adapter;
	int position;

	public FavoriteClickListener(PageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.currentEntry = (MapEntry) adapter.entries.get(position);

		if (adapter.prefs.getBoolean("fav" + adapter.currentEntry.getId(), false)) {
			adapter.prefs.edit().putBoolean("fav" + adapter.currentEntry.getId(), false).commit();

		} else {
			adapter.prefs.edit().putBoolean("fav" + adapter.currentEntry.getId(), true).commit();
		}
		adapter.notifyDataSetChanged();
	}
}
