/*
 * Collects the pickup side of a taxi order: it fills a metro-station autocomplete from the metro
 * model, prefills the station from the incoming extras and, when pickup coordinates arrive, hands
 * them with the address field to GetNearestAddressTask. The destination metro and coordinates are
 * only held in fields and passed through unchanged. On Next, the picked date and time are
 * formatted into one string and sent, with the pickup values and the selected car class value, to
 * TaxiToAddressActivity for a result; Back returns RESULT_CANCELED.
 */
package com.pelnozo.compass.metro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TimePicker;

import com.pelnozo.compass.metro.data.CarClass;
import com.pelnozo.compass.metro.data.ModelsKeeper;
import com.pelnozo.compass.metro.transport.GetNearestAddressTask;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * First taxi-form step. It collects the pickup metro, address, date, time and car class, then
 * forwards them with the destination values it received to TaxiToAddressActivity.
 */
public class TaxiFromAddressActivity extends TaxiFormActivity implements View.OnClickListener {

	private Button backButton;
	private Button nextButton;

	private AutoCompleteTextView textViewNearestMetro;
	private DatePicker datePicker;
	private TimePicker timePicker;
	private Spinner spinnerCarClass;
	private EditText editTextAddress;

	/**
	 * Destination values from the incoming extras; this screen never shows or edits them, it only
	 * forwards them on Next.
	 */
	private String toMetro;
	private Double toLatitude;
	private Double toLongitude;
	
	/**
	 * Produces the single dateTime extra: two digits each for day, month and year, then 24-hour
	 * time, so a quarter past two in the afternoon ends in 14:15.
	 */
	private DateFormat taxiDateFormat = new SimpleDateFormat("dd.MM.yy HH:mm");

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.taxi_from_address);
		
		List<String> stations = ModelsKeeper.getInstance().getMetroModel().getMetroStationNames();
		ArrayAdapter<String> adapter =
		    new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, stations);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		textViewNearestMetro = (AutoCompleteTextView) findViewById(R.id.spinnerNearestMetro);
		textViewNearestMetro.setAdapter(adapter);
		
		Bundle b = getIntent().getExtras();
		
		String fromMetro = b.getString("fromMetro");
		textViewNearestMetro.setText(fromMetro);
		toMetro = b.getString("toMetro");
		// Bundle.getDouble yields 0.0 when the key is absent, so a missing destination is
		// forwarded as coordinates 0, 0.
		toLatitude = b.getDouble("toLatitude");
		toLongitude = b.getDouble("toLongitude");
		
		backButton = (Button) findViewById(R.id.buttonBack);
		nextButton = (Button) findViewById(R.id.buttonNext);
		
		backButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		
		datePicker = (DatePicker) findViewById(R.id.datePicker);
		timePicker = (TimePicker) findViewById(R.id.timePicker);
		timePicker.setIs24HourView(true);
		// Starts the 24-hour picker at the current hour and minute; the date picker keeps its own
		// default.
		timePicker.setCurrentHour(Calendar.getInstance().getTime().getHours());
		timePicker.setCurrentMinute(Calendar.getInstance().getTime().getMinutes());
		
		// Car class values 1 to 4 in list order; the spinner shows each item's toString and Next
		// sends its getValue.
		List<CarClass> carClasses = new LinkedList<CarClass>();
		carClasses.add(new CarClass(1, this));
		carClasses.add(new CarClass(2, this));		
		carClasses.add(new CarClass(3, this));
		carClasses.add(new CarClass(4, this));
		
		ArrayAdapter<CarClass> carClassAdapter =
				    new ArrayAdapter<CarClass>(this, android.R.layout.simple_spinner_item, carClasses);
				carClassAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		spinnerCarClass = (Spinner)findViewById(R.id.spinnerCarClass);
		spinnerCarClass.setAdapter(carClassAdapter);
		
		editTextAddress = (EditText)findViewById(R.id.editTextAddress);
		
		// Address lookup runs only when both pickup coordinates were supplied; otherwise the
		// address field is left for the user to type.
		if (b.containsKey("fromLatitude")
				&& b.containsKey("fromLongitude")) {
			double fromLatitude = b.getDouble("fromLatitude");
			double fromLongitude = b.getDouble("fromLongitude");
			GetNearestAddressTask getNearestAddressTask = new GetNearestAddressTask(editTextAddress);
			getNearestAddressTask.execute(fromLatitude, fromLongitude);
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == backButton.getId()) {
			Intent intent = new Intent();

			setResult(RESULT_CANCELED, intent);

			finish();
		} else if (view.getId() == nextButton.getId()) {			
			Intent intent = new Intent(this, TaxiToAddressActivity.class);

			intent.putExtra("toMetro", toMetro);
			intent.putExtra("toLatitude", toLatitude);
			intent.putExtra("toLongitude", toLongitude);
			intent.putExtra("fromMetro", textViewNearestMetro.getText().toString());
			intent.putExtra("fromAddress", editTextAddress.getText().toString());
			// Date expects years since 1900 and a zero-based month, like the picker's month
			Date date = new Date(datePicker.getYear() - 1900, datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getCurrentHour(), timePicker.getCurrentMinute());
			intent.putExtra("dateTime", taxiDateFormat.format(date));
			intent.putExtra("carClass", ((CarClass) spinnerCarClass.getSelectedItem()).getValue());

			// Request code 1; this screen stays on the back stack under the next step.
			startActivityForResult(intent, 1);
		}
	}
}
