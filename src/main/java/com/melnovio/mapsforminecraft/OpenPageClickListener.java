/*
 * Opens the detail screen for one list row. It copies each field of the entry at the stored
 * position into intent extras, which PreView reads back under the same keys, and starts it through
 * MainActivity.startActivityWithAd so an interstitial may show first.
 */
package com.melnovio.mapsforminecraft;

import android.content.Intent;
import android.view.View;

class OpenPageClickListener implements View.OnClickListener {
	final PageAdapter adapter;
	int position;

	public OpenPageClickListener(PageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.currentEntry = (MapEntry) adapter.entries.get(position);
		Intent mIntent = new Intent(adapter.activity, PreView.class);
		mIntent.putExtra("id", adapter.currentEntry.getId());
		mIntent.putExtra("desc", adapter.currentEntry.getDescription());
		mIntent.putExtra("image", adapter.currentEntry.getImage());
		mIntent.putExtra("images", adapter.currentEntry.getImages());
		mIntent.putExtra("link", adapter.currentEntry.getLink());
		mIntent.putExtra("title", adapter.currentEntry.getTitle());

		((MainActivity) adapter.activity).startActivityWithAd(mIntent);
	}
}
