/*
 * Switches the main list back to all parsed entries: it clears showingFavorites and sets a new
 * PageAdapter over MainActivity's entries, replacing the adapter shown before.
 */
package com.melnovio.mapsforminecraft;

import android.content.res.Resources;
import android.view.View;

class ShowAllClickListener implements View.OnClickListener {
	final MainActivity activity;
	final Resources resources;

	ShowAllClickListener(MainActivity act, Resources res) {
		activity = act;
		resources = res;
	}

	@Override
	public void onClick(View v) {
		activity.showingFavorites = false;
		PageAdapter adapter = new PageAdapter(activity.activity, activity.entries, resources, activity.showingFavorites);

		activity.listView.setAdapter(adapter);
	}
}
