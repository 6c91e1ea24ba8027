/*
 * Robolectric tests of the options menu, the exit dialogs, the map button and the full-version
 * purchase on the London screen. Each test opens a screen through CompassScreen, which clears
 * IabHelper's owned items; a test calls IabHelper.markOwned to make the store report the purchase.
 * The exit tests rely on preferences carried between screens in one test, so a dialog turned off
 * on one screen stays off on the next.
 */
package com.pelnozo.compass.london;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnozo.compass.metro.R;
import com.pelnozo.compass.metro.billing.IabHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuMapPurchaseTest {

	/**
	 * Ids passed to clickMenuItem; they must equal the ids the activity gives its menu items.
	 */
	private static final int ABOUT = 0;
	private static final int EXIT = 1;
	private static final int SHARE = 2;

	@Test
	public void shareSendsTheMessageWithTheStoreLink() {
		LondonCompassActivity activity = CompassScreen.open().get();
		shadowOf(activity).clickMenuItem(SHARE);

		// Share starts a chooser that wraps the actual ACTION_SEND intent.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.startsWith(activity.getString(R.string.share_message)));
		// The text ends with the store link for the london package.
		assertTrue(text, text.endsWith("details?id=com.pelnozo.compass.london"));
	}

	@Test
	public void aboutSaysDemoVersion() {
		LondonCompassActivity activity = CompassScreen.open().get();
		shadowOf(activity).clickMenuItem(ABOUT);

		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		// Demo, because open() cleared ownership and no fullVersion flag is stored.
		assertEquals(activity.getString(R.string.demo_version), ((TextView) about.findViewById(R.id.textViewDemoOrFull)).getText().toString());
		about.findViewById(R.id.buttonClose).performClick();
		assertFalse(about.isShowing());
	}

	@Test
	public void exitOffersFeedbackThenTheOtherCitiesThenCloses() {
		LondonCompassActivity activity = CompassScreen.open().get();
		shadowOf(activity).clickMenuItem(EXIT);
		// The first exit shows the feedback dialog, and the screen stays open until a button is
		// pressed.
		Dialog feedback = ShadowDialog.getLatestDialog();
		assertTrue(feedback.findViewById(R.id.feedbackTextView).isShown());
		assertFalse(activity.isFinishing());
		feedback.findViewById(R.id.buttonNo).performClick();
		assertTrue(activity.isFinishing());

		// No turned feedback off, so the next exit moves on to the world compass offer.
		activity = CompassScreen.open().get();
		shadowOf(activity).clickMenuItem(EXIT);
		Dialog download = ShadowDialog.getLatestDialog();
		assertTrue(download.findViewById(R.id.startMessageTextView).isShown());
		download.findViewById(R.id.buttonNo).performClick();
		assertTrue(activity.isFinishing());

		activity = CompassScreen.open().get();
		// The dialog shown before the click is kept so the test can prove that no new dialog
		// appears.
		Dialog before = ShadowDialog.getLatestDialog();
		shadowOf(activity).clickMenuItem(EXIT);
		assertEquals(before, ShadowDialog.getLatestDialog());
		// With both dialogs off, exit finishes at once.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void feedbackLaterAsksAgainAndYesOpensTheStorePage() {
		LondonCompassActivity activity = CompassScreen.open().get();
		shadowOf(activity).clickMenuItem(EXIT);
		// Later lets the screen close but keeps the feedback dialog on.
		ShadowDialog.getLatestDialog().findViewById(R.id.buttonLater).performClick();
		assertTrue(activity.isFinishing());

		activity = CompassScreen.open().get();
		shadowOf(activity).clickMenuItem(EXIT);
		// Yes opens the store page and turns feedback off.
		ShadowDialog.getLatestDialog().findViewById(R.id.buttonYes).performClick();
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("market://details?id=com.pelnozo.compass.london", store.getDataString());
		assertTrue(activity.isFinishing());

		activity = CompassScreen.open().get();
		shadowOf(activity).clickMenuItem(EXIT);
		// With feedback now off, the third exit shows the world compass offer.
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.startMessageTextView).isShown());
	}

	@Test
	public void mapWithoutFullVersionOffersThePurchase() {
		LondonCompassActivity activity = CompassScreen.open().get();
		CompassScreen.fix(51.5010, -0.1250);
		// Selects row 0 and clicks its map button.
		clickMap(activity);

		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.full_metro_station_names), shadowOf(offer).getMessage().toString());
		// Accepting the offer starts a purchase. Nothing is owned, so it fails and is logged, and
		// the screen stays in demo mode with masked names.
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(logged("billing / purchase failed"));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutPurchase).getVisibility());
		assertTrue(CompassScreen.rows(activity).get(0).startsWith("W.........."));
	}

	@Test
	public void mapWithFullVersionShowsThePlaceOrSaysThereIsNoMapApp() {
		LondonCompassActivity activity = CompassScreen.open().get();
		// Marks the item owned, then presses the purchase button so the app picks up the full
		// version.
		IabHelper.markOwned("full_version");
		activity.findViewById(R.id.buttonPurchase).performClick();
		CompassScreen.fix(51.5010, -0.1250);
		clickMap(activity);

		Intent map = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, map.getAction());
		// A geo link at the station's coordinates, near 51.50, -0.12, with zoom 16.
		assertTrue(map.getDataString(), map.getDataString().matches("geo:51\\.50\\d+,-0\\.12\\d+\\?z=16"));

		// With activity checking on, starting an intent that nothing resolves throws, so the
		// second map click shows the no-map-app toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		clickMap(activity);
		assertEquals(activity.getString(R.string.no_map_app), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void purchaseUnlocksNamesOnlyWhenThePurchaseIsOwned() {
		LondonCompassActivity activity = CompassScreen.open().get();
		CompassScreen.fix(51.5010, -0.1250);
		View purchase = activity.findViewById(R.id.buttonPurchase);

		// Pressing the button while nothing is owned leaves the names masked and the purchase bar
		// shown.
		purchase.performClick();
		assertTrue(CompassScreen.rows(activity).get(0).startsWith("W.........."));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutPurchase).getVisibility());

		IabHelper.markOwned("full_version");
		purchase.performClick();
		// Once the store reports ownership, names are shown in full, the bar is hidden and the
		// fullVersion flag is stored as true.
		assertTrue(CompassScreen.rows(activity).get(0).startsWith("Westminster | "));
		assertEquals(View.GONE, activity.findViewById(R.id.layoutPurchase).getVisibility());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("fullVersion", false));
	}

	@Test
	public void aKeptFullVersionFlagGivesWayToTheStore() {
		// Stores the flag before the screen opens, while the store reports nothing owned.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("fullVersion", true).commit();
		LondonCompassActivity activity = CompassScreen.open().get();
		CompassScreen.fix(51.5010, -0.1250);

		assertTrue(CompassScreen.rows(activity).get(0).startsWith("W.........."));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutPurchase).getVisibility());
		// The store's answer wins: the flag is overwritten with false and the screen stays in demo
		// mode.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("fullVersion", true));
	}

	/**
	 * The map button shows only on the selected row, so row 0 is selected first and then rebuilt
	 * to reach the button.
	 */
	private static void clickMap(LondonCompassActivity activity) {
		ListView list = activity.findViewById(R.id.metroListView);
		list.performItemClick(null, 0, 0);
		list.getAdapter().getView(0, null, list).findViewById(R.id.mapImageView).performClick();
	}

	/**
	 * Matches by substring against every captured log message, whatever its tag or level.
	 */
	private static boolean logged(String text) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		for (ShadowLog.LogItem log : logs) {
			if (log.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}
}
