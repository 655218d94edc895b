/*
 * Shows the details of a Place taken from the launching intent. onCreate fills the title and
 * subtext views, looks up the action-buttons fragment and passes the place to updateForPlace, then
 * chooses a details fragment by the place's subtype. updateForPlace either reverse-geocodes the
 * coordinates to fill in a missing address, or, for a contact with coordinates 0,0,
 * forward-geocodes its address text. A single match is applied at once through
 * setPlaceFromAddress. Several matches are offered in an options dialog, and the user's choice
 * returns through onButtonClicked. The place field is shared state that setPlaceFromAddress
 * replaces with a geocoded contact.
 */
package com.garmin.android.apps.phonelink.activities;

import android.location.Address;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.place.attributes.PlaceAddressAttributes;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.db.tables.FavoriteLocationTable;
import com.garmin.android.apps.phonelink.model.FavoriteLocation;
import com.garmin.android.apps.phonelink.model.FlaggedPlace;
import com.garmin.android.apps.phonelink.model.LocalSearchPlace;
import com.garmin.android.apps.phonelink.model.ParkingPlace;
import com.garmin.android.apps.phonelink.model.PndLocationItem;
import com.garmin.android.apps.phonelink.model.SafetyCamera;
import com.garmin.android.apps.phonelink.model.TrafficCamera;
import com.garmin.android.apps.phonelink.ui.fragments.DetailsActionButtonsFragment;
import com.garmin.android.apps.phonelink.ui.fragments.PlaceAddressFragment;
import com.garmin.android.apps.phonelink.ui.fragments.PlaceDetailsFragment;
import com.garmin.android.apps.phonelink.ui.fragments.PlaceDetailsFragment2;
import com.garmin.android.apps.phonelink.ui.fragments.PlaceDetailsFragment3;
import com.garmin.android.apps.phonelink.ui.fragments.PlaceDetailsFragment4;
import com.garmin.android.apps.phonelink.util.DialogUtils;
import com.garmin.android.apps.phonelink.util.GeocoderTask;
import com.garmin.android.apps.phonelink.util.ReverseGeocoderTask;
import com.garmin.android.obn.client.location.AddressFormatter;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.widget.popups.MapBubblePopupView;

import java.util.ArrayList;
import java.util.List;

public class LocationDetailsBase extends AppCompatActivity implements DialogUtils.DialogListener {

    /**
     * Used both as the tag of the address-choice dialog and to recognise that dialog's callback in
     * onButtonClicked.
     */
    private static final String SELECTED_ADDRESS_KEY = "selected_address";
    /**
     * Key under which the candidate Address list is stored in the choice dialog's arguments, so
     * the list can be read back when a button is clicked.
     */
    private static final String ADDRESSES_KEY = "addresses";

    private TextView titleView;
    private TextView distanceView;
    private DetailsActionButtonsFragment detailsButtonsFragment;

    /**
     * Place currently shown. It starts as the intent extra and is swapped for a new contact Place
     * once a forward geocode resolves.
     */
    Place place;

    /**
     * Adjusts the buttons fragment and starts any geocoding the place needs. onCreate calls it
     * only after detailsButtonsFragment has been found non-null, because every branch here
     * dereferences that fragment.
     */
    private void updateForPlace(final Place place) {
        if (detailsButtonsFragment.isAdded()) {
            detailsButtonsFragment.updatePlace(place);
        }

        // Non-contact places have usable coordinates, so a share link is built from "lat,lon"
        // right away.
        if (place.getType() != Place.PlaceType.CONTACT) {
            detailsButtonsFragment.shortenLocationUrl(String.format("%s,%s", place.getLatitudeDegrees(), place.getLongitudeDegrees()));

            // The reverse geocode runs only when the place has no address. On success the address
            // is stored on the place and the row text is redrawn from it; a null result leaves
            // both unchanged.
            if (!PlaceAddressAttributes.hasAddress(this.place)) {
                AsyncTask<Location, Void, Address> task = new ReverseGeocoderTask(this) {

                    @Override
                    protected void onPostExecute(Address address) {
                        if (address != null) {
                            PlaceAddressAttributes.setAddress(LocationDetailsBase.this.place, address);
                            titleView.setText(LocationDetailsBase.this.place.getDescription2(LocationDetailsBase.this));
                        }
                    }
                };
                // A bare Location carries only the latitude and longitude the reverse geocoder
                // task needs.
                Location location = new Location("");
                location.setLatitude(this.place.getLatitudeDegrees());
                location.setLongitude(this.place.getLongitudeDegrees());
                task.execute(location);
            }
        } else if (this.place.getLatitudeDegrees() == 0 && this.place.getLongitudeDegrees() == 0) {
            // Send and save stay disabled until setPlaceFromAddress re-enables them with a
            // resolved address.
            detailsButtonsFragment.setSaveButtonEnabled(false);

            detailsButtonsFragment.setSendButtonEnabled(false);
            detailsButtonsFragment.setSaveButtonEnabled(false);
            new GeocoderTask(this) {
                @Override
                protected void onPostExecute(List<Address> addressList) {
                    // A null or empty result, or a buttons fragment no longer added, ends in the
                    // "address unknown" dialog. That dialog is shown only while the fragment is
                    // visible.
                    if (addressList == null || addressList.size() <= 0 || !detailsButtonsFragment.isAdded()) {
                        if (detailsButtonsFragment.isVisible()) {
                            DialogUtils.showDialog(getSupportFragmentManager(),
                                    DialogUtils.newOptionsDialog(LocationDetailsBase.this, DialogUtils.unsetValue, R.string.nav_address_unknown, R.string.ok, true), null);
                        }
                    } else if (addressList.size() == 1) {
                        setPlaceFromAddress(addressList.get(0));
                    } else {
                        // Two or more matches let the user pick one; exactly one is applied
                        // without asking.
                        showAddressChoices(addressList);
                    }
                }
            }.execute(AddressFormatter.getFullAddress(place));
        } else {
            // Reached for a contact that already has coordinates; sharing is turned off.
            detailsButtonsFragment.setShareButtonEnabled(false);
        }

        // Safety and traffic cameras are never shareable, whichever branch ran above.
        if (this.place instanceof SafetyCamera || this.place instanceof TrafficCamera) {
            this.detailsButtonsFragment.setShareButtonEnabled(false);
        }
    }

    /**
     * Builds one display string per address, in list order. For three addresses the strings fill
     * slots 0 to 2, so a click on option 1 in onButtonClicked maps back to addressList.get(1).
     */
    private void showAddressChoices(List<Address> addressList) {
        String[] addressChoices = new String[addressList.size()];
        int index = 0;
        // A single scratch Place is reused for every address. Its coordinates are irrelevant; only
        // its address is formatted.
        Place temp = new Place(Place.PlaceType.COORDINATE, 0, 0);
        for (Address address : addressList) {
            PlaceAddressAttributes.setAddress(temp, address);
            addressChoices[index++] = AddressFormatter.getFullAddress(temp);
        }
        DialogFragment dialogFragment = DialogUtils.newOptionsDialog(getString(R.string.select_address, AddressFormatter.getFullAddress(place)), null, null, null, null,
                addressChoices);
        // The full Address list travels in the dialog's arguments, which is what onButtonClicked
        // expects to find in args under ADDRESSES_KEY.
        dialogFragment.getArguments().putParcelableArrayList(ADDRESSES_KEY, new ArrayList<Address>(addressList));
        DialogUtils.showDialog(getSupportFragmentManager(), dialogFragment, SELECTED_ADDRESS_KEY);
    }

    @Override
    public void onCancelled2(String dialogTag1) { /* not used */
    }

    @Override
    public void onButtonClicked(final String dialogTag1, final int button, final Bundle args) {
        // Only the address-choice dialog is handled. The button value is used directly as an index
        // into the stored list.
        if (SELECTED_ADDRESS_KEY.equals(dialogTag1)) {
            setPlaceFromAddress(args.<Address> getParcelableArrayList(ADDRESSES_KEY).get(button));
        }
    }

    /**
     * Replaces the current place with a contact at the geocoded coordinates. The old title is kept
     * as its name, and an empty title falls back to the first address line. For example, a title
     * of "" becomes the name address.getAddressLine(0).
     */
    private void setPlaceFromAddress(final Address address) {
        Place newPlace = new Place(Place.PlaceType.CONTACT, address.getLatitude(), address.getLongitude());
        String placeName = place.getTitle();
        newPlace.setName(placeName);
        if (placeName.length() <= 0) {
            newPlace.setName(address.getAddressLine(0));
        }
        // From here on, this.place refers to the new contact, so later callbacks see the resolved
        // position.
        place = newPlace;
        detailsButtonsFragment.updatePlace(newPlace);
        detailsButtonsFragment.shortenLocationUrl(String.format("%s,%s", newPlace.getLatitudeDegrees(), newPlace.getLongitudeDegrees()));
        // Coordinates are shown only when both are non-zero. The subtext is made visible because
        // onCreate may have hidden it, and the text is appended to what it already holds.
        if (newPlace.getLatitudeDegrees() != 0 && newPlace.getLongitudeDegrees() != 0) {
            distanceView.setVisibility(View.VISIBLE);
            distanceView.append(" : " + newPlace.getCoordinatesText(this));
        }

        // The address is attached after the share link is built and before send and save are
        // re-enabled.
        PlaceAddressAttributes.setAddress(newPlace, address);
        detailsButtonsFragment.setSendButtonEnabled(true);
        detailsButtonsFragment.setSaveButtonEnabled(true);

        // Update the database
        ((FavoriteLocationTable) PhoneLinkApp.getInstance().getDatabase().getTable(FavoriteLocation.class))
                .addRecentLocation(newPlace, false);
    }

    @Override
    public void onDismissed(final String dialogTag) { /* Not used */
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.location_details_activity2);

        // Everything below reads this place, so the intent must carry a Place extra.
        place = Place.getPlaceExtra(getIntent());

        TextView title = (TextView) findViewById(R.id.locd_title);
        title.setText(place.getTitle());

        titleView = (TextView) findViewById(R.id.details_row_text);
        distanceView = (TextView) findViewById(R.id.details_row_subtext);

        // A coordinate of exactly 0 on either axis counts as unknown, and the subtext row is
        // hidden instead.
        if (place.getLatitudeDegrees() != 0 && place.getLongitudeDegrees() != 0) {
            distanceView.append(" : " + place.getCoordinatesText(this));
        } else {
            distanceView.setVisibility(View.GONE);
        }

        titleView.setText(place.getDescription2(this));
        // The buttons fragment comes from the layout. If it is missing, updateForPlace is skipped
        // entirely.
        detailsButtonsFragment = (DetailsActionButtonsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_buttons);

        if (detailsButtonsFragment != null) {
            if (detailsButtonsFragment.isAdded()) {
                detailsButtonsFragment.updatePlace(place);
            }

            updateForPlace(place);
        }

        // Subtypes are checked in a fixed order, and the first match picks the details fragment. A
        // plain place gets PlaceAddressFragment only with a non-empty description and both
        // coordinates non-zero; otherwise no details fragment is added.
        if (place instanceof ParkingPlace) {

            // On recreation the fragment manager restores the previous details fragment, so the
            // transaction runs only on a fresh start.
            if (savedInstanceState == null) {
                FragmentManager fm = getSupportFragmentManager();
                // Reuse the existing details fragment or create a new one.
                Fragment detailsFragment = fm.findFragmentById(R.id.detail_container);
                if (detailsFragment == null) {
                    detailsFragment = new PlaceDetailsFragment();
                }

                FragmentTransaction ft = fm.beginTransaction();
                ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
                ft.replace(R.id.detail_container, detailsFragment);
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.commit();

                if (place.getDescription2(this) != null) {
                    titleView.setText(place.getDescription2(this));
                }
            }
        } else if (place instanceof FlaggedPlace) {
            // Flagged places hide both title views; their details come from PlaceDetailsFragment2.
            titleView.setVisibility(View.GONE);
            title.setVisibility(View.GONE);

            if (savedInstanceState == null) {
                FragmentManager fm = getSupportFragmentManager();
                // Reuse the existing details fragment or create a new one.
                Fragment detailsFragment = fm.findFragmentById(R.id.detail_container);
                if (detailsFragment == null) {
                    detailsFragment = new PlaceDetailsFragment2();
                }

                FragmentTransaction ft = fm.beginTransaction();
                ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
                ft.replace(R.id.detail_container, detailsFragment);
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.commit();

                if (place.getDescription2(this) != null) {
                    titleView.setText(place.getDescription2(this));
                }
                ((FavoriteLocationTable) PhoneLinkApp.getInstance().getDatabase().getTable(FavoriteLocation.class))
                        .addRecentLocation(place, false);
            }
        } else if (place instanceof PndLocationItem) {
            titleView.setVisibility(View.GONE);

            if (savedInstanceState == null) {
                // Send to the device is disabled when the "disabledActions" extra equals the GO
                // action bits. This branch assumes the intent has extras.
                if (getIntent().getExtras().get("disabledActions")
                        == Integer.valueOf(MapBubblePopupView.MapBubbleAction.ACTION_GO.getBits())) {
                    findViewById(R.id.action_send_to_pnd).setEnabled(false);
                }
                // Locations already saved locally cannot be saved again.
                if (((PndLocationItem) place).getFavoriteType() == FavoriteLocation.Type.LocalSavedLocation) {
                    findViewById(R.id.action_save_location).setEnabled(false);
                }

                FragmentManager fm = getSupportFragmentManager();
                // Reuse the existing details fragment or create a new one.
                Fragment detailsFragment = fm.findFragmentById(R.id.detail_container);
                if (detailsFragment == null) {
                    detailsFragment = new PlaceDetailsFragment4();
                }

                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.detail_container, detailsFragment);
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.commit();

                if (place.getDescription2(this) != null) {
                    titleView.setText(place.getDescription2(this));
                }
            }
        } else if (place instanceof LocalSearchPlace) {

            if (savedInstanceState == null) {
                FragmentManager fm = getSupportFragmentManager();
                // Reuse the existing details fragment or create a new one.
                Fragment detailsFragment = fm.findFragmentById(R.id.detail_container);
                if (detailsFragment == null) {
                    detailsFragment = new PlaceDetailsFragment3();
                }

                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.detail_container, detailsFragment);
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.commit();

                if (place.getDescription2(this) != null) {
                    titleView.setText(place.getDescription2(this));
                }
            }
        } else if (!place.getDescription2(this).equals("") && (place.getLatitudeDegrees() != 0 && place.getLongitudeDegrees() != 0)) {
            titleView.setVisibility(View.GONE);
            title.setVisibility(View.GONE);

            if (savedInstanceState == null) {
                FragmentManager fm = getSupportFragmentManager();
                // Reuse the existing details fragment or create a new one.
                Fragment detailsFragment = fm.findFragmentById(R.id.detail_container);
                if (detailsFragment == null) {
                    detailsFragment = new PlaceAddressFragment();
                }

                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.detail_container, detailsFragment);
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.commit();
            }
        }
    }
}
