/*
 * Builds one local-search service request for a Place and returns the raw LocalSearchResponse from
 * the first reply. The request is either a details lookup by reference id or a free-text term
 * search around a position. The constructor captures the place, the term and, for LOCAL_SEARCH
 * places, the reference id, and buildRequests reads them to choose the request kind. The place
 * position is also passed to the base class.
 */
package com.garmin.android.apps.phonelink.access.gcs;

import android.content.Context;

import com.garmin.android.apps.phonelink.model.LiveServiceCategory;
import com.garmin.android.apps.phonelink.model.LocalSearchPlace;
import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.framework.garminonline.query.proto.ProtoMessageBuilders;
import com.garmin.android.obn.client.location.Place;
import com.garmin.proto.generated.DataTypesProto;
import com.garmin.proto.generated.LocalSearchProto;
import com.garmin.proto.generated.RequestTypesProto;
import com.garmin.proto.generated.ResponseTypesProto;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocalSearchQuery extends BaseProtoBufDelegate<LocalSearchProto.LocalSearchResponse> {

    public static final String TAG5 = "n";

    private String searchTerm;
    private Place  place;
    /**
     * Filled only for LOCAL_SEARCH places; for every other type it stays null.
     */
    private String placeReferenceId;
    private String provider;

    public LocalSearchQuery(Context context, Place place, String searchTerm) {
        // place must be non-null, because its position is read here for the base class before
        // anything else.
        super(context, place.getLatitude(), place.getLongitude());
        this.place = place;
        this.searchTerm = searchTerm;

        // The cast is reached only when the type is LOCAL_SEARCH, so such places are expected to
        // be LocalSearchPlace instances.
        if (place.getType() == Place.PlaceType.LOCAL_SEARCH) {
            placeReferenceId = ((LocalSearchPlace) place).getReferenceId();
        }

        provider = LiveServiceCategory.MOBILE_LOCAL_SEARCH.getProvider();
    }

    @Override
    public List<RequestTypesProto.ServiceRequest> buildRequests() throws QueryException {
        RequestTypesProto.ServiceRequest.Builder serviceRequestBuilder = RequestTypesProto.ServiceRequest.newBuilder();
        LocalSearchProto.LocalSearchRequest.Builder requestBuilder = LocalSearchProto.LocalSearchRequest
                .newBuilder();
        // Both request kinds use this same point, built from the place position.
        DataTypesProto.ScPoint matchPoint = ProtoMessageBuilders.buildScPoint(place.getLatitude(), place.getLongitude());

        // Country and language come from the default locale when the request is built, not when
        // the query is constructed. Only the term search sends them.
        DataTypesProto.Locale.Builder localeBuilder = DataTypesProto.Locale.newBuilder();
        localeBuilder.setCountryCode(Locale.getDefault().getCountry());
        localeBuilder.setLanguageCode(Locale.getDefault().getLanguage());

        // Every type except COORDINATE takes the details path, which relies on the reference id
        // captured in the constructor.
        if (place.getType() != Place.PlaceType.COORDINATE) {

            LocalSearchProto.LocalSearchPlaceDetailsRequest.Builder detailsBuilder = LocalSearchProto.LocalSearchPlaceDetailsRequest.newBuilder();
            detailsBuilder.setPlaceReferenceId(placeReferenceId);
            detailsBuilder.setPosition(matchPoint);
            detailsBuilder.setReduceResponseEnabled(true);

            requestBuilder.setPlaceDetailsRequest(detailsBuilder);

        } else {
            // Coordinate places run a free-text search for searchTerm with details enabled.
            LocalSearchProto.LocalSearchDataRequest.Builder dataRequestBuilder = LocalSearchProto.LocalSearchDataRequest.newBuilder();
            dataRequestBuilder.setPosition(matchPoint);
            dataRequestBuilder.setIsDetailsEnabled(true);
            dataRequestBuilder.setSearchTerm(searchTerm);
            dataRequestBuilder.setLocale(localeBuilder);

            requestBuilder.setDataRequest(dataRequestBuilder);
        }

        serviceRequestBuilder.setLocalSearchRequest(requestBuilder);

        List<RequestTypesProto.ServiceRequest> requests = new ArrayList<RequestTypesProto.ServiceRequest>();
        requests.add(serviceRequestBuilder.build());
        return requests;
    }

    @Override
    public LocalSearchProto.LocalSearchResponse toResult(List<ResponseTypesProto.ServiceResponse> responses) throws QueryException {
        super.toResult(responses);

        // Only the first response is checked. A null list, an empty list, or a first response
        // without a local-search part all end in null.
        if (responses == null) {
            return null;
        }

        ResponseTypesProto.ServiceResponse response = null;
        if (responses.size() > 0) {
            response = responses.get(0);
            if (response != null && response.hasLocalSearchResponse()) {
                new StringBuilder().append("Local search responseStatus: ")
                        .append(response.getServiceStatus()).append("Error ")
                        .append(response.getServiceErrMsg()).toString();
                return response.getLocalSearchResponse();
            } else {
                new StringBuilder().append("No local search response Status: ")
                        .append(response.getServiceStatus()).append("Error ")
                        .append(response.getServiceErrMsg()).toString();
            }
        } else {
            new StringBuilder().append("No response came back").append(responses.toString()).toString();
        }
        return null;
    }

}
