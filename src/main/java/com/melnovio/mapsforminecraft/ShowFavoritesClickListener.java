/*
 * Switches the main list to favorites only. It sets showingFavorites, rebuilds MainActivity's
 * favorites from the stored flags before building the adapter so the list holds the current state,
 * and then sets a new PageAdapter over that list.
 */
package com.melnovio.mapsforminecraft;

import android.content.res.Resources;
import android.view.View;

class ShowFavoritesClickListener implements View.OnClickListener {
	final MainActivity activity;
	final Resources resources;

	ShowFavoritesClickListener(MainActivity act, Resources res) {
		activity = act;
		resources = res;
	}

	@Override
	public void onClick(View v) {
		activity.showingFavorites = true;
		activity.loadFavorites();
		PageAdapter adapter = new PageAdapter(activity.activity, activity.favorites, resources, activity.showingFavorites);

		activity.listView.setAdapter(adapter);
	}
}
