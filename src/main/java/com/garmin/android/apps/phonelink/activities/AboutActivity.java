/*
 * Fills the about screen once in onCreate with the app version, Bluetooth connection status,
 * installation id, last authorization location and dates from default shared preferences, and a
 * list of tappable links. The location first shows as coordinates; a ReverseGeocoderTask then
 * appends an address line when it completes, if the activity is still open. Links come from two
 * parallel string arrays, and each row carries its LinkEntry as a view tag read by one shared
 * click listener. onResume reports the activity to PhoneLinkApp.navigateTo each time it returns to
 * the foreground.
 */
package com.garmin.android.apps.phonelink.activities;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.bt.client.SppClient;
import com.garmin.android.apps.phonelink.access.bt.server.BluetoothWrapperService;
import com.garmin.android.apps.phonelink.model.LinkEntry;
import com.garmin.android.apps.phonelink.util.IntentUtils;
import com.garmin.android.apps.phonelink.util.LocationParser;
import com.garmin.android.apps.phonelink.util.ReverseGeocoderTask;
import com.garmin.android.apps.phonelink.util.StringLocalizer;
import com.garmin.android.framework.util.Installation;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.util.text.CoordinatesFormatter;
import app.place.attributes.PlaceAddressAttributes;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity extends Activity {
	private static final String TAG = "AboutActivity";
	
	private LinearLayout linkListView;
	/**
	 * Kept as a field so the geocoder callback can reach it after onCreate returns.
	 */
	private TextView locationView;
	private TextView statusView;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about_activity);
		
		// Stays empty if the package lookup fails, so the version text still shows, with no
		// version; on success " b0" is appended.
		String versionName = "";
		try {
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName +
					" b0";
		} catch (PackageManager.NameNotFoundException e) {}
    	((TextView)findViewById(R.id.app_version)).setText(getString(R.string.app_version, versionName));
    	
    	TextView statusView = (TextView)findViewById(R.id.bluetooth_status);
		BluetoothDevice selectedDevice = PhoneLinkApp.getInstance().getConnectedDevice();
		// A connected device with no active SppClient gets the dynamic-connection text appended;
		// with an active client only the base text shows.
		if (selectedDevice != null) {
			SppClient activeClient = BluetoothWrapperService.getActiveClient();
			String staticText = getString(R.string.desc_bt_connected_to_device, selectedDevice.getName());
			if (activeClient == null) {
				statusView.setText(staticText + " " + getString(R.string.desc_bt_dynamic_connection_open));
			} else {
				statusView.setText(staticText);
			}
		} else {
			statusView.setText(R.string.desc_bt_no_device_selected);
		}
		
		TextView id = (TextView)findViewById(R.id.id);
		id.setText(Installation.getInstallationId(this));

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Stored as a string that LocationParser.parseLocationWithAltitude reads; when the key is
		// absent the location view keeps its layout text and no lookup starts.
		String lastAuthLoc = prefs.getString("last.auth.location.phone", null);
		locationView = (TextView)findViewById(R.id.location);
		if (lastAuthLoc != null) {
			final Location loc = LocationParser.parseLocationWithAltitude(lastAuthLoc);
			final CoordinatesFormatter formatter = new CoordinatesFormatter(this);
			locationView.setText(formatter.formatPosition(loc.getLatitude(), loc.getLongitude()));

			// Runs the reverse lookup in the background with the application context.
			new ReverseGeocoderTask(getApplicationContext()) {
				@Override
				protected void onPostExecute(Address address) {
					// Skips the update when the screen is closing or the lookup found no address,
					// leaving the coordinates alone.
					if (locationView == null || isFinishing() || address == null) 
						return;
					
					Place place = new Place(loc, Place.PlaceType.COORDINATE);
					PlaceAddressAttributes.setAddress(place, address);

					// Appends instead of replacing, so the coordinate line stays first.
					locationView.setText(locationView.getText() + "\n" + place.getDescription2(getApplicationContext()));
				}
			}.execute(loc);
		}
		
		// 0 is the default for a missing key and means no date was recorded, so the view keeps its
		// layout text.
		long lastAuthDate = prefs.getLong("last.auth.date.phone", 0L);
		if (lastAuthDate != 0L) {
			TextView lastAuthDateTextView = (TextView)findViewById(R.id.last_auth_date);
			lastAuthDateTextView.setText(IntentUtils.formatDateTime(lastAuthDate, this));
		}
		
		// Same rule as the phone date, for the key "last.auth.date.pnd".
		long lastPndAuthDate = prefs.getLong("last.auth.date.pnd", 0L);
		if (lastPndAuthDate != 0L) {
			TextView lastAuthDateTextView = (TextView)findViewById(R.id.last_pnd_auth_date);
			lastAuthDateTextView.setText(IntentUtils.formatDateTime(lastPndAuthDate, this));
		}
		
		final String[] titles = getResources().getStringArray(R.array.about_link_titles);
		final String[] urls = getResources().getStringArray(R.array.about_links);
		List<LinkEntry> links = new ArrayList<LinkEntry>();
		// Stops at the shorter array; with 5 titles and 4 URLs, 4 links are built and the fifth
		// title is dropped.
		for (int i=0; i<titles.length && i<urls.length; i++) {
			links.add(new LinkEntry(titles[i], urls[i]));
		}
		LayoutInflater inflater = getLayoutInflater();
		ViewGroup list = (LinearLayout)findViewById(R.id.about_activity_list);
		// Each row fills the width and gets weight 1 in the vertical list.
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		lp.weight = 1;
		
		OnClickListener onClickListener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The tag is the LinkEntry set below; views without one are ignored.
				LinkEntry entry = (LinkEntry) v.getTag();
				if (entry != null) {
					// The URL goes through StringLocalizer at click time, before it is parsed and
					// opened in a viewer.
					Uri uri = Uri.parse(StringLocalizer.localize(getApplicationContext(), entry.url));
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}
			}
		};
		
		for (LinkEntry entry : links) {
			// Inflated with no parent, so the row's layout comes from lp when it is added.
			TextView item = (TextView) inflater.inflate(R.layout.locations_item, null);
			
			item.setText(entry.title);
			item.setTag(entry);
			item.setOnClickListener(onClickListener);
			list.addView(item, lp);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		PhoneLinkApp.navigateTo(this.getClass());
	}
}
