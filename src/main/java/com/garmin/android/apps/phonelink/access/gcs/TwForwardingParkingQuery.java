/*
 * Requests parking records near a stored int position by wrapping a parking info request inside a
 * forwarding request, then turns the first reply's records into a PlaceResults of ParkingPlace
 * entries. Paging state lives in two places. startRecord is advanced by buildRequests on every
 * call, and toResult puts the places of previousResult ahead of the new page. The setters change
 * these values between calls. Unlike DynamicParkingQuery, toResult sets no status on the results
 * it returns.
 */
package com.garmin.android.apps.phonelink.access.gcs;

import android.content.Context;

import com.garmin.android.apps.phonelink.model.ParkingPlace;
import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.framework.garminonline.query.proto.ProtoMessageBuilders;
import com.garmin.android.obn.client.garminonline.query.cld.PlaceResults;
import com.garmin.android.obn.client.location.Place;
import com.garmin.proto.generated.DataTypesProto;
import com.garmin.proto.generated.Parking;
import com.garmin.proto.generated.RequestTypesProto;
import com.garmin.proto.generated.ResponseTypesProto;
import com.garmin.proto.generated.TwForwarding;

import java.util.ArrayList;
import java.util.List;

import com.garmin.android.obn.client.util.geo.CoordinateConverter;

public class TwForwardingParkingQuery extends BaseProtoBufDelegate<PlaceResults> {

    public static final int DEFAULT_RADIUS = 16093;

    /**
     * Default page size; it is sent only when greater than zero.
     */
    public static final int DEFAULT_MAX_RECORDS = 25;

    public static final int DEFAULT_START_RECORD = 0;

    public final static String TAG4 = "g";

    // Params
    private int latitude;
    private int longitude;
    private int startRecord = DEFAULT_START_RECORD;
    private int maxRecords = DEFAULT_MAX_RECORDS;
    private int searchRadius = DEFAULT_RADIUS;
    private int offset;

    // helpers
    private PlaceResults previousResult;

    /**
     * Passes 1 as startRecord, which buildRequests advances to 2 before sending.
     * DynamicParkingQuery's short constructors start from 0 and send 1.
     */
    public TwForwardingParkingQuery(Context context, double latitude, double longitude) {
        this(context, latitude, longitude, 1, DEFAULT_MAX_RECORDS, DEFAULT_RADIUS,
                0);
    }

    /**
     * Same as the double overload but takes coordinates already in the stored int form. It also
     * starts from 1, so the first request sends record 2.
     */
    public TwForwardingParkingQuery(Context context, int lat, int lon) {
        this(context, lat, lon, 1, DEFAULT_MAX_RECORDS, DEFAULT_RADIUS,
                0);
    }

    /**
     * Converts the degree values with CoordinateConverter.toSemicircles, then delegates to the int
     * constructor.
     */
    public TwForwardingParkingQuery(Context context, double latitude, double longitude, int startRecord, int maxRecords,
            int searchRadius, int offset) {
        this(context, CoordinateConverter.toSemicircles(latitude), CoordinateConverter.toSemicircles(longitude), startRecord,
                maxRecords,
                searchRadius, offset);
    }

    public TwForwardingParkingQuery(Context context, int lat, int lon, int startRecord, int maxRecords, int searchRadius,
            int offset) {
        super(context);
        this.latitude = lat;
        this.longitude = lon;
        this.startRecord = startRecord;
        this.maxRecords = maxRecords;
        this.searchRadius = searchRadius;
        this.offset = offset;
    }

    @Override
    public List<RequestTypesProto.ServiceRequest> buildRequests() throws QueryException {
        List<RequestTypesProto.ServiceRequest> requests = new ArrayList<RequestTypesProto.ServiceRequest>();

        TwForwarding.TwForwardingRequest.Builder twForwardingRequestBuilder = TwForwarding.TwForwardingRequest.newBuilder();
        RequestTypesProto.ServiceRequest.Builder serviceRequest = RequestTypesProto.ServiceRequest.newBuilder();

        // The same point serves as the forwarding request's location and as the parking info
        // position.
        DataTypesProto.ScPoint coordinates = ProtoMessageBuilders.buildScPoint(latitude, longitude);

        twForwardingRequestBuilder.setRequestedLocation(coordinates);

        Parking.ParkingRequest.Builder parkingRequestBuilder = Parking.ParkingRequest.newBuilder();
        Parking.ParkingInfoRequest.Builder parkingInfoRequestBuilder = Parking.ParkingInfoRequest.newBuilder();

        parkingInfoRequestBuilder.setPosition(coordinates);

        // A negative cursor sends 1, and any other value advances by one. For example, the short
        // constructors' 1 sends 2, and a second build on the same instance sends 3.
        if (startRecord < 0) { // first page of results
            this.startRecord = 1;
        } else {
            // if we already have an offset, increment by 1
            this.startRecord++;
        }

        // With maxRecords at 0 or less, no record range is attached to the parking info request.
        if (this.startRecord >= 0 && maxRecords > 0) {
            DataTypesProto.RequestRecordData.Builder rrd = DataTypesProto.RequestRecordData.newBuilder();
            rrd.setStartRecordNum(this.startRecord);
            rrd.setMaxRecords(this.maxRecords);
            parkingInfoRequestBuilder.setRequestRecordData(rrd);
        }

        // Copied only now: the parking request keeps a built copy, not the builder.
        parkingRequestBuilder.setParkingInfoRequest(parkingInfoRequestBuilder);

        twForwardingRequestBuilder.setParkingRequest(parkingRequestBuilder);

        serviceRequest.setTwForwardingRequest(twForwardingRequestBuilder);

        requests.add(serviceRequest.build());

        return requests;
    }

    /**
     * Takes effect on the next buildRequests; a value of 0 or less drops the record range.
     */
    public void setMaxRecords(int maxRecords) {
        this.maxRecords = maxRecords;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Its places are put first in the next toResult output.
     */
    public void setPreviousResult(PlaceResults previousResult) {
        this.previousResult = previousResult;
    }

    public void setSearchRadius(int searchRadius) {
        this.searchRadius = searchRadius;
    }

    /**
     * Incremented before use, so passing the last record received fetches the next one; a negative
     * value restarts at 1.
     */
    public void setStartRecord(int startRecord) {
        this.startRecord = startRecord;
    }

    @Override
    public PlaceResults toResult(List<ResponseTypesProto.ServiceResponse> responses) throws QueryException {
        super.toResult(responses);

        ResponseTypesProto.ServiceResponse response = null;
        // Only the first response is read; a null or empty list yields null.
        if (responses != null && responses.size() > 0) {
            response = responses.get(0);
        }

        // Both the forwarding part and its parking part must be present; otherwise the method
        // returns null.
        if (response != null && response.hasTwForwardingResponse()
                && response.getTwForwardingResponse().hasParkingResponse()) {
            Parking.ParkingInfoResponse infoResponse = response.getTwForwardingResponse()
                    .getParkingResponse().getParkingInfoResponse();

            PlaceResults results = new PlaceResults("");

            if (previousResult != null) {
                List<Place> previousPlaces = previousResult.getPlaces();
                if (previousPlaces != null && previousPlaces.size() > 0) {
                    results.addPlaces(previousPlaces);
                }
            }

            // Each record becomes a ParkingPlace, in response order, after any places from earlier
            // pages.
            for(Parking.ParkingRecord parkingInfo : infoResponse.getRecordList()) {

                ParkingPlace place = new ParkingPlace(parkingInfo);

                results.addPlace(place);
            }
            return results;
        } else if (response != null) {
            new StringBuilder().append("No twforwarding parking response.")
                    .append(" Service status ").append(response.getServiceStatus())
                    .append(" Error Msg ").append(response.getServiceErrMsg()).toString();
        }
        return null;
    }
}
