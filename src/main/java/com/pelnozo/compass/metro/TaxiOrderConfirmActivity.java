/*
 * Final taxi-order step: shows the collected values, checks the phone number and sends the order
 * through TaxiServerFacade. onCreate copies the extras into fields, which onClick reuses for the
 * order call after they have filled the summary display. Finish either shows an error text or
 * opens a dialog whose only button copies the order message to the clipboard and closes the screen
 * with RESULT_OK; Back closes it with RESULT_CANCELED. onStart and onStop register and unregister
 * the activity with AnalyticsManager.
 */
package com.pelnozo.compass.metro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnozo.compass.metro.data.CarClass;
import com.pelnozo.compass.metro.services.AnalyticsManager;
import com.pelnozo.compass.metro.transport.TaxiServerFacade;

public class TaxiOrderConfirmActivity extends TaxiFormActivity implements View.OnClickListener {

	private Button backButton;
	private Button finishButton;

	private TaxiServerFacade taxiServerFacade;

	private String dateTime;
	private int carClassId;
	private String fromMetro;
	private String toMetro;
	private String fromAddress;
	private String toAddress;

	private EditText editTextPhone;

	private TextView textViewConfirmationError;
	private TextView textViewPhoneError;
	private TextView fromMetroTextView;
	private TextView fromAddressTextView;
	private TextView dateTimeTextView;
	private TextView carClassTextView;

	private TextView toMetroTextView;
	private TextView toAddressTextView;

	/**
	 * Each activity instance gets its own facade, created before onCreate runs.
	 */
	public TaxiOrderConfirmActivity() {
		this.taxiServerFacade = new TaxiServerFacade();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.taxi_order_confirm);

		Bundle b = getIntent().getExtras();

		fromMetro = b.getString("fromMetro");
		toMetro = b.getString("toMetro");
		fromAddress = b.getString("fromAddress");
		toAddress = b.getString("toAddress");
		dateTime = b.getString("dateTime");
		// Defaults to class 1 when the extra is missing.
		carClassId = b.getInt("carClass", 1);

		fromMetroTextView = (TextView) findViewById(R.id.textViewFromMetro);
		// An empty value is displayed as the not_set text; the order call below substitutes a
		// different text for empty addresses.
		fromMetroTextView.setText(!"".equals(fromMetro) ? fromMetro : getResources().getString(R.string.not_set));

		fromAddressTextView = (TextView) findViewById(R.id.textViewFromAddress);
		fromAddressTextView.setText(!"".equals(fromAddress) ? fromAddress : getResources().getString(R.string.not_set));

		dateTimeTextView = (TextView) findViewById(R.id.textViewDateTime);
		dateTimeTextView.setText(!"".equals(dateTime) ? dateTime : getResources().getString(R.string.not_set));

		CarClass carClass = new CarClass(carClassId, this);
		carClassTextView = (TextView) findViewById(R.id.textViewCarClass);
		carClassTextView.setText(carClass.toString());

		toMetroTextView = (TextView) findViewById(R.id.textViewToMetro);
		toMetroTextView.setText(!"".equals(toMetro) ? toMetro : getResources().getString(R.string.not_set));

		toAddressTextView = (TextView) findViewById(R.id.textViewToAddress);
		toAddressTextView.setText(!"".equals(toAddress) ? toAddress : getResources().getString(R.string.not_set));

		editTextPhone = (EditText) findViewById(R.id.editTextPhone);
		textViewPhoneError = (TextView) findViewById(R.id.textViewPhoneError);
		textViewConfirmationError = (TextView) findViewById(R.id.textViewConfirmationError);

		backButton = (Button) findViewById(R.id.buttonBack);
		finishButton = (Button) findViewById(R.id.buttonFinish);

		backButton.setOnClickListener(this);
		finishButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == backButton.getId()) {
			Intent intent = new Intent();

			setResult(RESULT_CANCELED, intent);

			finish();
		} else if (view.getId() == finishButton.getId()) {
			String phone = editTextPhone.getText().toString();

			// Length counts characters, not digits, so 10 to 12 characters of any kind pass;
			// shorter or longer input only shows the phone error.
			if (phone.length() >= 10 && phone.length() <= 12) {
				try {
					String processedPhone = phone;

					// keep only the last 10 digits
					if (phone.length() > 10) {
						// Drops leading characters such as a country prefix: "+71234567890" has 12
						// characters, delta 2, leaving "1234567890".
						int deltaLength = phone.length() - 10;
						processedPhone = phone.substring(deltaLength);
					}

					// Empty addresses become the clarify_by_phone text for the server while metros
					// go as they are; the call returns the order id directly, so it completes
					// inside this click handler before the dialog is built.
					String orderId = taxiServerFacade.sendOrder(fromMetro,
							!fromAddress.equals("") ? fromAddress : getResources().getString(R.string.clarify_by_phone),
							dateTime, carClassId, toMetro, !toAddress.equals("") ? toAddress : getResources().getString(R.string.clarify_by_phone), processedPhone);

					// Final so the dialog listener can copy the same text the dialog displays.
					final String alertMessage = String.format(getResources().getString(R.string.your_order_created), orderId);
					AlertDialog alertDialog = new AlertDialog.Builder(this).create();

					alertDialog.setMessage(alertMessage);
					alertDialog.setIcon(R.drawable.taxi);
					alertDialog.setTitle(getResources().getString(R.string.thank_you));
					alertDialog.setButton(getResources().getString(R.string.copy_to_clipboard), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
							clipboard.setText(alertMessage);
							
							Intent intent = new Intent();

							// Only path that ends this screen with RESULT_OK, and it needs the
							// user to press the copy button.
							setResult(RESULT_OK, intent);

							finish();
						}
					});
					alertDialog.show();

				} catch (Exception ex) {
					// Any failure from the order call or dialog setup lands here; the error text
					// is only shown, and nothing in this class hides it again.
					textViewConfirmationError.setVisibility(View.VISIBLE);
				}
			} else {
				textViewPhoneError.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		AnalyticsManager.registerActivity(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		AnalyticsManager.unregisterActivity(this);
	}
}
