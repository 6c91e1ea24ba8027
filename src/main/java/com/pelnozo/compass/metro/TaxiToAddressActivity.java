/*
 * Collects the destination of a taxi order: a metro station picked from an autocomplete list of
 * all station names, and a free-text address. Origin, date-time and car class arrive as intent
 * extras and are kept unchanged. A preset destination station fills the form, and optional
 * coordinates go to a background task together with the address field. Back cancels with an empty
 * result, and Next forwards every value to TaxiOrderConfirmActivity.
 */
package com.pelnozo.compass.metro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.pelnozo.compass.metro.data.ModelsKeeper;
import com.pelnozo.compass.metro.transport.GetNearestAddressTask;

import java.util.List;

public class TaxiToAddressActivity extends TaxiFormActivity implements View.OnClickListener{

    private EditText editTextAddress;

    private AutoCompleteTextView textViewNearestMetro;
    private String fromMetro;
    private String fromAddress;
    private String dateTime;
    private int carClass;

    private Button backButton;
    private Button nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.taxi_to_address);

        // Station names come from the shared model singleton, so that model must be loaded before
        // this screen opens.
        List<String> stations =  ModelsKeeper.getInstance().getMetroModel().getMetroStationNames();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, stations);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        textViewNearestMetro = (AutoCompleteTextView) findViewById(R.id.spinnerNearestMetro);
        textViewNearestMetro.setAdapter(adapter);

        editTextAddress = (EditText) findViewById(R.id.editTextAddress);

        // The launching intent is expected to carry extras; every value below is read from this
        // bundle.
        Bundle b = getIntent().getExtras();

        fromMetro = b.getString("fromMetro");
        fromAddress = b.getString("fromAddress");
        dateTime = b.getString("dateTime");
        // A missing car class falls back to 1.
        carClass = b.getInt("carClass", 1);

        String toMetro = b.getString("toMetro");

        // Preselects the destination station passed in; the user can still type over it.
        textViewNearestMetro.setText(toMetro);

        backButton = (Button) findViewById(R.id.buttonBack);
        nextButton = (Button) findViewById(R.id.buttonNext);
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // Coordinates are used only when both keys are present. The task gets the address field so
        // it has somewhere to put its result.
        if (b.containsKey("toLatitude") && b.containsKey("toLongitude")) {
            double toLatitude = b.getDouble("toLatitude");
            double toLongitude = b.getDouble("toLongitude");

            new GetNearestAddressTask(editTextAddress).execute(toLatitude, toLongitude);
        }

    }

    @Override
    public void onClick(View view) {
        // The two buttons are told apart by view id.
        if (view.getId() == backButton.getId()) {
            Intent intent = new Intent();
            setResult(RESULT_CANCELED, intent);
            finish();
        } else if (view.getId() == nextButton.getId()) {

            Intent intent = new Intent(this, TaxiOrderConfirmActivity.class);

            intent.putExtra("fromMetro", fromMetro);
            intent.putExtra("fromAddress", fromAddress);

            // Station and address are read from the fields at click time, so the user's edits
            // replace the values passed in.
            intent.putExtra("toMetro", textViewNearestMetro.getText().toString());
            intent.putExtra("toAddress", editTextAddress.getText().toString());

            intent.putExtra("dateTime", dateTime);
            intent.putExtra("carClass", carClass);

            startActivityForResult(intent, 1);
        }
    }

}
