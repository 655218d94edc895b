/*
 * Binds parking places with a title, an address label and a detail line, plus the distance from
 * PlaceAdapter. The detail line shows either the first price band or a summary of spaces and
 * price.
 */
package com.garmin.android.apps.phonelink.bussiness.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.garmin.android.apps.phonelink.model.ParkingPlace;
import com.garmin.android.apps.phonelink.util.PlaceUtil;
import com.garmin.android.obn.client.location.LocationPropagator;
import com.garmin.android.obn.client.location.Place;

public class PoiAdapter extends PlaceAdapter<ParkingPlace> {

	public PoiAdapter(final Context context, final LocationPropagator propagator) {
		super(context, propagator);
	}
	
	@Override
	protected void bindHolder(final ViewHolder vh, final int pos, final Place place) {
		super.bindHolder(vh, pos, place);

		PlaceViewHolder holder = (PlaceViewHolder) vh;
		// Every item must be a ParkingPlace, or this cast throws.
		ParkingPlace parkingPlace = (ParkingPlace) place;

		holder.nameText.setText(parkingPlace.getTitle());
		
		String address = place.getLabel();

		if (address != null) {
			holder.addressText.setText(address);
			holder.addressText.setVisibility(View.VISIBLE);
		} else {
			holder.addressText.setVisibility(View.GONE);
		}

		ParkingPlace.PriceBand band;

		// A price band takes precedence over the description, and only the first band is shown.
		if (parkingPlace.getPriceMapCount() > 0) {
			band = parkingPlace.getPriceMaps()[0];
			holder.detailText.setText(PlaceUtil.formatPriceRange(band));
			holder.detailText.setVisibility(View.VISIBLE);
		}
		else if (parkingPlace.isDescriptionAsHtml() &&
			!TextUtils.isEmpty(parkingPlace.getPriceDescription())) {

			// Html.fromHtml drops the markup, so 12 available of 40 spaces with "<b>$2/hr</b>"
			// shows as "12/40 $2/hr".
			holder.detailText.setText(String.format("%s/%s %s",
				parkingPlace.getAvailableSpaces(),
				parkingPlace.getTotalSpaces(),
				Html.fromHtml(parkingPlace.getPriceDescription())));
				// Keeps the summary to one line.
				holder.detailText.setMaxLines(1);
			holder.detailText.setVisibility(View.VISIBLE);
		}
		else {
				holder.detailText.setVisibility(View.GONE);
		}
	}
}
