/*
 * Builds the about dialog from its layout and sets the version label from the stored purchase
 * flag. The close button dismisses it. The flag is read once, in the constructor, so a purchase
 * made while the dialog is open does not change the label.
 */
package com.pelnozo.compass.metro;

import android.app.Dialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the app's name, version and contacts, and whether the full version is owned.
 */
public class AboutDialog extends Dialog {

	public AboutDialog(Context context) {
		super(context);
		setContentView(R.layout.about);
		setTitle(R.string.about_application);

		// BillingManagerImpl keeps the purchase state under this key.
		boolean fullVersion = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("fullVersion", false);
		TextView demoOrFullTextView = (TextView) findViewById(R.id.textViewDemoOrFull);
		// An absent key reads as false, so a fresh install shows the demo label.
		demoOrFullTextView.setText(fullVersion ? R.string.full_version : R.string.demo_version);

		findViewById(R.id.buttonClose).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
