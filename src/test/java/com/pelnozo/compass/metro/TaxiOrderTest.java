/*
 * Tests the taxi order flow from end to end against the two local servers in the server package.
 * Before each test, a geocode server and a taxi server are started on free ports, and the app is
 * pointed at them through the geocode.server and taxi.server system properties. The first test
 * walks from the main screen through the from-address, to-address and confirm screens. It then
 * checks what reached the taxi server, the analytics log and the clipboard, and how the results
 * travel back. The second test checks the confirm screen's two error displays on its own.
 */
package com.pelnozo.compass.metro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.pelnozo.compass.london.CompassScreen;
import com.pelnozo.compass.london.LondonCompassActivity;
import com.pelnozo.compass.metro.entities.Place;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import server.GeocodeServer;
import server.TaxiOrderServer;

@RunWith(RobolectricTestRunner.class)
public class TaxiOrderTest {

	/**
	 * JUnit builds a new test instance for each test method, so each test gets fresh servers:
	 * order numbers start again at 100001 and no order carries over.
	 */
	private GeocodeServer geocodeServer = new GeocodeServer();
	private TaxiOrderServer taxiServer = new TaxiOrderServer();

	@Before
	public void startServers() throws Exception {
		System.setProperty("geocode.server", geocodeServer.start());
		System.setProperty("taxi.server", taxiServer.start());
	}

	@After
	public void stopServers() {
		geocodeServer.stop();
		taxiServer.stop();
	}

	@Test
	public void orderGoesThroughThreeStepsToTheTaxiServer() {
		LondonCompassActivity main = CompassScreen.open().get();
		// The from address is expected to be the nearest entry of GeocodeServer's table to this
		// fix: Parliament Square, about 110 m away, comes ahead of Downing Street, at about 320 m.
		CompassScreen.fix(51.5010, -0.1250);
		// place() fails the test if the fix has not put Charing Cross into the main list.
		main.getTaxi(place(main, "Charing Cross"));

		// Robolectric only records the started intent and does not launch the screen, so each step
		// is built here from that intent.
		Intent fromIntent = shadowOf(main).getNextStartedActivity();
		TaxiFromAddressActivity from = Robolectric.buildActivity(TaxiFromAddressActivity.class, fromIntent).setup().get();
		// The field is filled only after the geocode request has been answered, so awaitText polls
		// it instead of reading it at once.
		assertEquals("Parliament Square, London SW1P 3JX, UK", awaitText(from.findViewById(R.id.editTextAddress)));
		((Spinner) from.findViewById(R.id.spinnerCarClass)).setSelection(1);
		from.findViewById(R.id.buttonNext).performClick();

		Intent toIntent = shadowOf(from).getNextStartedActivity();
		TaxiToAddressActivity to = Robolectric.buildActivity(TaxiToAddressActivity.class, toIntent).setup().get();
		assertEquals("Trafalgar Square, London WC2N 5DN, UK", awaitText(to.findViewById(R.id.editTextAddress)));
		to.findViewById(R.id.buttonNext).performClick();

		Intent confirmIntent = shadowOf(to).getNextStartedActivity();
		TaxiOrderConfirmActivity confirm = Robolectric.buildActivity(TaxiOrderConfirmActivity.class, confirmIntent).setup().get();
		((EditText) confirm.findViewById(R.id.editTextPhone)).setText("442079460000");
		confirm.findViewById(R.id.buttonFinish).performClick();

		AlertDialog created = ShadowAlertDialog.getLatestAlertDialog();
		String message = shadowOf(created).getMessage().toString();
		// Removing every non-digit leaves the order number only if the your_order_created text
		// holds no other digits; the next line rebuilds the message from that number to prove it.
		String orderNumber = message.replaceAll("\\D", "");
		assertEquals(confirm.getString(R.string.your_order_created, orderNumber), message);
		Map<String, String> order = taxiServer.getOrder(orderNumber);
		// The phone was typed as 442079460000 but is stored as 10 digits, so the screen drops the
		// leading 44 before sending; the server would refuse any other length.
		assertEquals("2079460000", order.get("phone"));
		// Spinner position 1 arrives as tariff 2: positions count from 0, and tariffs count from 1
		// to 4.
		assertEquals("2", order.get("tariff"));
		assertEquals("Parliament Square, London SW1P 3JX, UK", order.get("routefromaddress"));
		assertEquals("Trafalgar Square, London WC2N 5DN, UK", order.get("routetoaddress"));
		assertEquals("W..........", order.get("routefrommetro"));
		assertEquals("C............", order.get("routetometro"));
		// Analytics hears of the order, but not the phone number or the addresses.
		String events = "";
		// The EasyTracker in stubs logs each event with Log.d under its tag, and ShadowLog keeps
		// those lines for reading here.
		for (ShadowLog.LogItem event : ShadowLog.getLogsForTag("EasyTracker")) {
			events += event.msg + "\n";
		}
		assertTrue(events, events.contains("taxi / order / from metro: W..........; to metro: C............; tariff: 2"));
		assertFalse(events, events.contains("2079460000") || events.contains(" Square"));

		// Pressing OK is expected to copy the message to the clipboard and to finish the confirm
		// screen; idling the looper lets the click's posted work run before the checks.
		created.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		ClipboardManager clipboard = (ClipboardManager) confirm.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(message, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertClosedWithOk(confirm);
		// Robolectric does not pass results back by itself, so each RESULT_OK is handed to the
		// screen that started the next one, newest first. Each of those screens must then finish
		// with OK in turn, except the main screen, which stays open.
		shadowOf(to).receiveResult(confirmIntent, Activity.RESULT_OK, new Intent());
		assertClosedWithOk(to);
		shadowOf(from).receiveResult(toIntent, Activity.RESULT_OK, new Intent());
		assertClosedWithOk(from);
		shadowOf(main).receiveResult(fromIntent, Activity.RESULT_OK, new Intent());
		assertFalse(main.isFinishing());
	}

	@Test
	public void wrongPhoneOrRefusedOrderShowsItsError() {
		// The confirm screen is built straight from an intent with empty metro and to-address
		// extras. The date matches the server's dd.MM.yy HH:mm form, and the pickup address alone
		// meets the server's need for a pickup metro or address.
		Intent intent = new Intent()
				.putExtra("fromMetro", "").putExtra("fromAddress", "Tower Hill, London EC3N 4DR, UK")
				.putExtra("toMetro", "").putExtra("toAddress", "").putExtra("dateTime", "16.12.26 09:30").putExtra("carClass", 1);
		TaxiOrderConfirmActivity confirm = Robolectric.buildActivity(TaxiOrderConfirmActivity.class, intent).setup().get();
		EditText phone = confirm.findViewById(R.id.editTextPhone);

		// Nine digits: the phone error must show, while the confirmation error stays hidden.
		phone.setText("207946000");
		confirm.findViewById(R.id.buttonFinish).performClick();
		assertEquals(View.VISIBLE, confirm.findViewById(R.id.textViewPhoneError).getVisibility());
		assertEquals(View.GONE, confirm.findViewById(R.id.textViewConfirmationError).getVisibility());

		// Ten characters, two of them letters: the taxi server refuses such a phone with ERROR,
		// and the screen must show the confirmation error, open no dialog and stay open.
		phone.setText("20794600ab");
		confirm.findViewById(R.id.buttonFinish).performClick();
		assertEquals(View.VISIBLE, confirm.findViewById(R.id.textViewConfirmationError).getVisibility());
		assertTrue(ShadowAlertDialog.getShownDialogs().isEmpty());
		assertFalse(confirm.isFinishing());
	}

	/**
	 * Finds a place in the main list's adapter by its exact name; the list must already be filled,
	 * since nothing here waits for it.
	 */
	private static Place place(LondonCompassActivity main, String name) {
		ListView list = main.findViewById(R.id.metroListView);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Place place = (Place) list.getAdapter().getItem(i);
			if (place.getName().equals(name)) {
				return place;
			}
		}
		throw new AssertionError(name + " not listed");
	}

	/**
	 * Idles the main looper until the field holds text or 10 seconds have passed, and then returns
	 * what is there, which may be empty. A missing answer therefore fails the equality check
	 * instead of hanging the test; Thread.yield lets other threads run between the rounds.
	 */
	private static String awaitText(EditText field) {
		long end = System.currentTimeMillis() + 10000;
		while (field.getText().length() == 0 && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.yield();
		}
		return field.getText().toString();
	}

	/**
	 * An activity closed with OK has called finish and set RESULT_OK as its result.
	 */
	private static void assertClosedWithOk(Activity activity) {
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}
}
