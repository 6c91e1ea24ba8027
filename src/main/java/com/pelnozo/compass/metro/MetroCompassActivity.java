/*
 * Main compass screen. onCreate wires location and direction providers, an SQLite-backed model and
 * a navigator, and subscribes this activity as the navigator's listener. Direction updates then
 * rotate the MetroView, and place updates refill both the list (through PlacesKeeper) and the
 * view. Providers and navigator run only between onResume and onPause, and the model and billing
 * are released in onDestroy. A place chosen in either the view or the list is selected in both by
 * its id. Billing state decides whether full names, map access and the purchase panel apply, and
 * finish() runs the finish dialogs before the activity really closes.
 */
package com.pelnozo.compass.metro;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnozo.compass.metro.billing.BillingListener;
import com.pelnozo.compass.metro.billing.BillingManager;
import com.pelnozo.compass.metro.billing.BillingManagerImpl;
import com.pelnozo.compass.metro.data.DataInitProcessor;
import com.pelnozo.compass.metro.data.EmptyDataInitProcessor;
import com.pelnozo.compass.metro.data.ModelsKeeper;
import com.pelnozo.compass.metro.data.SQLiteMetroModel;
import com.pelnozo.compass.metro.dialogs.DialogExecutionListener;
import com.pelnozo.compass.metro.dialogs.DialogsAggregator;
import com.pelnozo.compass.metro.dialogs.FeedbackDialogTrigger;
import com.pelnozo.compass.metro.dialogs.WorldCompassDownloadDialogTrigger;
import com.pelnozo.compass.metro.entities.MetroStationPlace;
import com.pelnozo.compass.metro.entities.Place;
import com.pelnozo.compass.metro.graphics.MetroView;
import com.pelnozo.compass.metro.location.AdvancedUserLocationProvider;
import com.pelnozo.compass.metro.location.GpsUserLocationProvider;
import com.pelnozo.compass.metro.location.UserStateProvider;
import com.pelnozo.compass.metro.navigation.MetroNavigator;
import com.pelnozo.compass.metro.navigation.MetroNavigatorImpl;
import com.pelnozo.compass.metro.navigation.MetroNavigatorListener;
import com.pelnozo.compass.metro.navigation.NavigationMode;
import com.pelnozo.compass.metro.navigation.PlaceGroup;
import com.pelnozo.compass.metro.navigation.TaxiProvider;
import com.pelnozo.compass.metro.services.AnalyticsManager;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class MetroCompassActivity extends Activity implements MetroNavigatorListener, View.OnTouchListener,
		AdapterView.OnItemClickListener, PlaceListListener, BillingListener {
	protected DialogsAggregator dialogsAggregator;
	static final String BILLING_LOG_TAG = "SubwayCompass";
//	menu items
	public final int ABOUT=0;
	public final int EXIT=1;
	public final int SHARE=2;
//	models
	   private UserStateProvider userLocationProvider;
	   private UserStateProvider userDirectionProvider;
	   private MetroNavigator metroNavigator;
	   private SQLiteMetroModel metroModel;
	   private BillingManager billingManager;
	   private TaxiProvider taxiProvider;
//	graphic
	   private MetroView placesView;
//	ui
	   private ListView placeListView;
	   private PlacesKeeper placesKeeper;
	   private ArrayAdapter<NavigationMode> modesAdapter;
	   private Spinner modeSpinner;
	   private LinearLayout layoutPurchase;
	   private Button purchaseButton;

	// data init
    protected DataInitProcessor createDataInitProcessor() {
    	return new EmptyDataInitProcessor();
    }
 //   location
    protected UserStateProvider createUserStateProvider() {
    	return new GpsUserLocationProvider(this);
	}
//    billing
    protected BillingManager createBillingManager() {
    	return new BillingManagerImpl(this, this);
    }
    
    /**
     * Runs at the end of onCreate, once dialogsAggregator exists; called earlier, it would
     * dereference a null field.
     */
    protected void initDialogsAggregator() {
  		dialogsAggregator.addFinishDialogTrigger(new FeedbackDialogTrigger(this));
  		dialogsAggregator.addFinishDialogTrigger(new WorldCompassDownloadDialogTrigger(this));
    }
    
    /**
     * onCreate hides the spinner unless this list has more than one entry, and it selects the
     * entry equal to navigationMode, so an override is expected to keep that mode in the list.
     */
    protected List<NavigationMode> getAvailableNavigationModes() {
    	return Arrays.asList(NavigationMode.values());
    }
    
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem shareButton = menu.add(0, SHARE, 0, getResources().getString(R.string.share_with_my_friends));
        shareButton.setIcon(R.drawable.share);
        MenuItem infoButton = menu.add(0, ABOUT, 2, getResources().getString(R.string.about_application));
        infoButton.setIcon(R.drawable.info);
        MenuItem exitButton = menu.add(0, EXIT, 3, getResources().getString(R.string.exit));
        exitButton.setIcon(R.drawable.exit);
        return true;
    }
    
    /**
     * The place at the list position supplies the id used for both the compass view and the list.
     * Null clears the selection in both.
     */
    private void selectPlace(Integer position) {
    	if (position == null) {
    		placesView.selectPlace(null);
    		placesKeeper.setSelectedPlaceId(null);
    	}
    	else {
    		// Positions index the adapter, which holds places in the distance order handed to
    		// PlacesKeeper.update. onTouch passes MetroView's touched index into this same
    		// position space.
    		Place place = (Place) placesKeeper.getAdapter().getItem(position);
    		placesView.selectPlace(place.getId());
			placesKeeper.setSelectedPlaceId(place.getId());
    	} 
    }
    
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	// Every item returns true, including an id not listed here.
    	switch(item.getItemId()) {
        case ABOUT:
            AboutDialog dialog = new AboutDialog(this);
    		dialog.show();
            break;
        case EXIT:
            finish();
            break;    
        case SHARE: {
    		String message = getResources().getString(R.string.share_message);
    		String namespace = getResources().getString(R.string.app_namespace);
    		// The shared text is the message followed by the store page address built from the
    		// app_namespace string.
    		String text = String.format("%s http://play.google.com/store/apps/details?id=%s", message, namespace);
    		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
    		sharingIntent.setType("text/plain");
    		sharingIntent.putExtra(Intent.EXTRA_TEXT,	text);
    		startActivity(Intent.createChooser(sharingIntent, getString(R.string.app_name)));
    		AnalyticsManager.trackShare();
            break;
        }
        }
    	return true;
    }
    
    /**
     * Current mode: the spinner changes it, the navigator reads it through getNavigationMode, and
     * updatePlaces uses it to pick the not-found message.
     */
    protected NavigationMode navigationMode = NavigationMode.SUBWAY;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Providers and the model must exist before the navigator, which takes all three in its
		// constructor.
		userLocationProvider = createUserStateProvider();
		userDirectionProvider = new AdvancedUserLocationProvider(this);
		taxiProvider = new TaxiProvider();
		metroModel = new SQLiteMetroModel(createDataInitProcessor(), taxiProvider, this);
		ModelsKeeper.getInstance().setMetroModel(metroModel);
		metroNavigator = new MetroNavigatorImpl(userLocationProvider, userDirectionProvider, metroModel);
		metroNavigator.subscribeListener(this);
		placesKeeper = new PlacesKeeper(this, this);
		// init creates the adapter, so it must come before getAdapter below, or the list would
		// receive null.
		placesKeeper.init();
		placeListView = (ListView) findViewById(R.id.metroListView);
		placeListView.setAdapter(placesKeeper.getAdapter());
		placeListView.setOnItemClickListener(this);
		placesView = (MetroView) findViewById(R.id.metroView);
		layoutPurchase = (LinearLayout) findViewById(R.id.layoutPurchase);
		purchaseButton = (Button) findViewById(R.id.buttonPurchase);
		// The click handler reads billingManager only when clicked, so creating the manager later
		// in onCreate is enough.
		purchaseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				billingManager.purchaseFullVersion();
			}
		});
		
		List<NavigationMode> navigationModes = getAvailableNavigationModes();
		modesAdapter = new ArrayAdapter<NavigationMode>(this, android.R.layout.simple_spinner_item, navigationModes);
		modesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		modeSpinner = (Spinner) findViewById(R.id.spinnerMode);
		// With a single mode, the spinner is removed from the layout (GONE), not just made
		// invisible.
		modeSpinner.setVisibility(navigationModes.size() > 1 ? View.VISIBLE : View.GONE);
		modeSpinner.setAdapter(modesAdapter);
		modeSpinner.setSelection(navigationModes.indexOf(navigationMode));
		modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The mode is stored before queryUpdates, and updatePlaces later picks its
				// empty-result message from it.
				navigationMode = modesAdapter.getItem(position);
				metroNavigator.queryUpdates();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		billingManager = createBillingManager();
		// The free version shows hidden names; versionChanged switches to full names when it
		// reports true.
		if (billingManager.isFullVersionPurchased()) {
			placesKeeper.setShowAll(true);
		}
		else {
			placesKeeper.setShowAll(false);
		}

		// Created last; finish() and the dialog triggers in the callbacks dereference it.
		dialogsAggregator = new DialogsAggregator(this);
		initDialogsAggregator();
	}
	
	
    /**
     * Calls Activity.finish directly, skipping the override below; both finish-dialog outcomes end
     * here.
     */
    public void quit() {
		super.finish();
	}
    
	@Override
    public void finish() {
		// The activity closes whether the finish dialogs are skipped or run to the end; the EXIT
		// menu item also takes this path.
		DialogExecutionListener executionListener = new DialogExecutionListener() {
			public void skipped() {
				quit();
			}
			public void finished() {
				quit();
			}
		};
		dialogsAggregator.triggerOnFinishDialogs(executionListener);
    }
	
    @Override
    public void onResume() {
    	super.onResume();
		// If neither GPS nor network is available, the message says location is unavailable;
		// otherwise it says location is being detected.
		TextView messageTextView = (TextView) findViewById(R.id.metroListTextView);
		if (!userLocationProvider.isGpsProviderAvailable() && !userLocationProvider.isNetworkProviderAvailable()) {
			messageTextView.setText(getResources().getString(R.string.your_location_is_not_available));
		}
		else {
			messageTextView.setText(getResources().getString(R.string.your_location_is_detecting));
		}
    	
		// The same condition also triggers the navigation-disabled dialog, with no listener for
		// its outcome.
		if (!userLocationProvider.isGpsProviderAvailable() && !userLocationProvider.isNetworkProviderAvailable()) {
    		dialogsAggregator.triggerNavigationDisabledDialog(null);
    	}
		// Location and direction start before the navigator that consumes them. The touch listener
		// is attached only while resumed and is removed in onPause.
		userLocationProvider.start();
		userDirectionProvider.start(); 
    	metroNavigator.start();
    	placesView.setOnTouchListener(this);
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    	// Stops in the same order that onResume started them.
    	userLocationProvider.stop();
    	userDirectionProvider.stop();
    	metroNavigator.stop();
    	placesView.setOnTouchListener(null);
    }
    
    @Override
    protected void onDestroy() {
    	// Model and billing are released before super.onDestroy.
    	metroModel.close();
    	billingManager.destroy();
    	super.onDestroy();
    }
    

	@Override
	public void updateUserDirection(Double newDirection, boolean accurate) {
		// The accuracy dialog is triggered for each inaccurate reading, and the rotation is still
		// applied afterwards.
		if (!accurate) {
			dialogsAggregator.triggerCompassAccuracyDialog(null);
		}
		// A null direction is forwarded as a null rotation, not a number.
		if (newDirection == null) {
			placesView.updateRotation(null);
		}
		else {
			placesView.updateRotation(newDirection.floatValue());
		}
		
	}
	  
	/**
	 * First place of the last non-empty update, read by getTaxi; an empty or null update leaves it
	 * unchanged.
	 */
	private Place nearestPlace;
	@Override
	public void updatePlaces(List<PlaceGroup> placeGroups, Boolean gps) {
		TextView messageTextView = (TextView) findViewById(R.id.metroListTextView);
		List<Place> allSortedPlaces = new LinkedList<Place>();
		if (placeGroups == null) {
			messageTextView.setText(getResources().getString(R.string.your_location_is_detecting));
			messageTextView.setVisibility(View.VISIBLE);
			placeListView.setVisibility(View.GONE);
			layoutPurchase.setVisibility(View.GONE);
		}
		else if (placeGroups.size() == 0) {
			switch (navigationMode) {
			case SUBWAY:
				messageTextView.setText(getResources().getString(R.string.stations_near_you_not_found));
				break;
			case WIFI_POINT:
				messageTextView.setText(getResources().getString(R.string.wifi_near_you_not_found));
				break;
			case CAFE:
				messageTextView.setText(getResources().getString(R.string.restaurants_near_you_not_found));
				break;
			default:
				messageTextView.setText(getResources().getString(R.string.places_near_you_not_found));
			}
			messageTextView.setVisibility(View.VISIBLE);
			placeListView.setVisibility(View.GONE);
			layoutPurchase.setVisibility(View.GONE);
		}
		else {
			messageTextView.setVisibility(View.GONE);
			// The purchase panel is shown here only for the free version; this branch never hides
			// it, and versionChanged does that.
			if (!billingManager.isFullVersionPurchased()) {
				layoutPurchase.setVisibility(View.VISIBLE);
			}
			placeListView.setVisibility(View.VISIBLE);

			// Insertion sort merging all groups by distance: each place goes before the first
			// entry with an equal or greater distance. Example: group A gives 1.2 then 0.5, and
			// group B gives 0.8. The list grows to [1.2], then [0.5, 1.2]; then 0.8 passes 0.5
			// with i=1 and lands at index 1, giving [0.5, 0.8, 1.2]. On a tie the newer place goes
			// first.
			for(PlaceGroup g : placeGroups) {
				for (Place p : g.getPlaces()) {
					int i = 0;
					boolean isInserted = false;
					for (Place sortedPlace : allSortedPlaces) {
						if (p.getDistance() <= sortedPlace.getDistance()) {
							allSortedPlaces.add(i, p);
							isInserted = true;
							break;
						}
						i++;
					}
					if (!isInserted) {
						allSortedPlaces.add(p);
					}
				}
			}
		}

		// The list and the view are updated in every case; the view receives the groups as given,
		// null included.
		placesKeeper.update(allSortedPlaces);
		placesView.updatePlaceGroups(placeGroups);
		
		if (allSortedPlaces.size() > 0) {
			nearestPlace = allSortedPlaces.get(0);
		}
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN selects a place. Returning true consumes every event, so the whole
		// gesture stays with this listener.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// The raw touch point is stored on the view before the hit test.
			placesView.touchX = event.getX();
			placesView.touchY = event.getY();
			Integer placeIndex = placesView.getTouchedPlaceIndex(event.getX(), event.getY());
			// The hit index is used as a list position: null clears the selection, otherwise the
			// list scrolls to that row.
			selectPlace(placeIndex);
			if (placeIndex != null) {
				placeListView.setSelection(placeIndex);
			}
		}
		return true;
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List clicks use the same position space as the compass view's hit index.
		selectPlace(position);
	}
	
	@Override
	public void onStart() {
		super.onStart();
	    // Analytics registration follows the visible lifetime: registered in onStart and removed
	    // in onStop.
	    AnalyticsManager.registerActivity(this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
	    AnalyticsManager.unregisterActivity(this);
	}
	
	
//	map
	@Override
	public void showMap(Place place) {
		// In the free version a purchase dialog replaces the map. Finishing the dialog launches
		// the purchase flow; skipping it does nothing.
		if (!billingManager.isFullVersionPurchased()) {
			dialogsAggregator.triggerPurchaseFullVersionDialog(new DialogExecutionListener() {
				@Override
				public void skipped() {
				}
				
				@Override
				public void finished() {
					billingManager.purchaseFullVersion();
				}
			});
		}
		else {
			// Double.toString always uses a dot as the decimal separator, unlike a
			// locale-dependent %f, and z=16 sets the zoom. Example: 1.5 and 2.25 give
			// geo:1.5,2.25?z=16.
			String uri = String.format("geo:%s,%s?z=16", Double.toString(place.getLatitude()), Double.toString(place.getLongitude()));
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
			try {
				startActivity(intent);
			}
		    catch(ActivityNotFoundException e) {
		    	Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_map_app),
		    	       Toast.LENGTH_LONG).show();
		    }
		}
	}
	
//	taxi
	@Override
	public void getTaxi(Place place) {
		// The origin is added only when the provider has coordinates; the destination is always
		// added. Station names go in only when the nearest place is a MetroStationPlace, as full
		// names when purchased and hidden names otherwise.
		Intent intent = new Intent(this, TaxiFromAddressActivity.class);
		// The cast unboxes the value so the double overload of putExtra is chosen.
		if (userLocationProvider.getLatitude() != null) {
			intent.putExtra("fromLatitude", (double) userLocationProvider.getLatitude());
		}
		if (userLocationProvider.getLongitude() != null) {
			intent.putExtra("fromLongitude", (double) userLocationProvider.getLongitude());
		}
		intent.putExtra("toLatitude", place.getLatitude());
		intent.putExtra("toLongitude", place.getLongitude());
		if (nearestPlace instanceof MetroStationPlace) {
			if (nearestPlace != null) {
				if (billingManager.isFullVersionPurchased()) {
					intent.putExtra("fromMetro", nearestPlace.getName());
				}
				else {
					intent.putExtra("fromMetro", nearestPlace.getHiddenName());
				}
			}
			if (billingManager.isFullVersionPurchased()) {
				intent.putExtra("toMetro", place.getName());
			}
			else {
				intent.putExtra("toMetro", place.getHiddenName());
			}
		}
        // Request code 1; the result returns through onActivityResult, where billing gets the
        // first look.
        startActivityForResult(intent, 1);
	}

	@Override 
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		 // Billing sees every result first, the taxi request included; only results it does not
		 // handle go to the superclass.
		 if (!billingManager.handleActivityResult(requestCode, resultCode, data)) {    
         // not handled by billing, so handle it ourselves
         super.onActivityResult(requestCode, resultCode, data);
     }
     else {
         Log.d(BILLING_LOG_TAG, "onActivityResult handled by IABUtil.");
     }

	}

	@Override
	public void versionChanged(boolean versionChanged) {
		if (versionChanged) {
			placesKeeper.setShowAll(true);
			layoutPurchase.setVisibility(View.GONE);
		}
	}

	@Override
	public NavigationMode getNavigationMode() {
		return navigationMode;
	}


	
}
