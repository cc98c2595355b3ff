package com.melnovio.mapsforminecraft;

import android.content.Intent;
import android.view.View;

/**
 * Shares the download link of the entry that PreView shows, with its title as the subject.
 */
class ShareLinkClickListener implements View.OnClickListener {
	final PreView activity;

	ShareLinkClickListener(PreView act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.title);
		sendIntent.putExtra(Intent.EXTRA_TEXT, activity.link);
		activity.startActivity(Intent.createChooser(sendIntent, activity.shareView.getText()));
	}
}
