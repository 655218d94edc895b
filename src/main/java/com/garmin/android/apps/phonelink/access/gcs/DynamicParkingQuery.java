/*
 * Builds one dynamic-parking "near" request around a stored int position and turns the first
 * service response into a PlaceResults of ParkingPlace entries. Callers construct it with a
 * position and paging values, may call setStartRecord and setPreviousResult between pages, then
 * buildRequests produces the request and toResult reads the reply. buildRequests changes
 * startRecord every time it runs, so repeated calls on one instance walk forward through record
 * numbers. toResult puts any places from previousResult ahead of the new page, so paged results
 * build up in one list.
 */
package com.garmin.android.apps.phonelink.access.gcs;

import android.content.Context;

import com.garmin.android.apps.phonelink.model.ParkingPlace;
import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.framework.garminonline.query.proto.ProtoMessageBuilders;
import com.garmin.android.obn.client.garminonline.query.cld.CldCodec;
import com.garmin.android.obn.client.garminonline.query.cld.PlaceResults;
import com.garmin.android.obn.client.location.Place;
import com.garmin.proto.generated.DataTypesProto;
import com.garmin.proto.generated.DynamicParkingProto;
import com.garmin.proto.generated.RequestTypesProto;
import com.garmin.proto.generated.ResponseTypesProto;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.garmin.android.obn.client.util.geo.CoordinateConverter;

public class DynamicParkingQuery extends BaseProtoBufDelegate<PlaceResults> {

    /**
     * Default value for the request's searchRadius field, used by the constructors that take no
     * radius.
     */
    public static final int DEFAULT_RADIUS = 16093;

    /**
     * Page size used by the short constructors; it is only sent when greater than zero.
     */
    public static final int DEFAULT_MAX_RECORDS = 25;

    public static final int DEFAULT_START_RECORD = 0;

    public final static String TAG3 = "f";

    // Params
    private int latitude;
    private int longitude;
    /**
     * Paging cursor. buildRequests rewrites it before sending, so after a call it holds the record
     * number that was actually sent.
     */
    private int startRecord = DEFAULT_START_RECORD;
    private int maxRecords = DEFAULT_MAX_RECORDS;
    private int searchRadius = DEFAULT_RADIUS;
    /**
     * Sent unchanged as the request's offset field; nothing in this class changes it after
     * construction.
     */
    private int offset;

    // helpers
    private PlaceResults previousResult;

    /**
     * Passes DEFAULT_START_RECORD, which buildRequests advances to 1 before sending.
     */
    public DynamicParkingQuery(Context context, double latitude, double longitude) {
        this(context, latitude, longitude, DEFAULT_START_RECORD, DEFAULT_MAX_RECORDS, DEFAULT_RADIUS,
                0);
    }

    /**
     * Takes coordinates already in the int form kept in latitude and longitude, so no conversion
     * happens, unlike the double overloads.
     */
    public DynamicParkingQuery(Context context, int lat, int lon) {
        this(context, lat, lon, DEFAULT_START_RECORD, DEFAULT_MAX_RECORDS, DEFAULT_RADIUS,
                0);
    }

    /**
     * Converts the degree values with CoordinateConverter.toSemicircles, then delegates to the int
     * constructor.
     */
    public DynamicParkingQuery(Context context, double latitude, double longitude, int startRecord, int maxRecords,
            int searchRadius, int offset) {
        this(context, CoordinateConverter.toSemicircles(latitude), CoordinateConverter.toSemicircles(longitude), startRecord,
                maxRecords,
                searchRadius, offset);
    }

    public DynamicParkingQuery(Context context, int lat, int lon, int startRecord, int maxRecords, int searchRadius, int offset) {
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

        RequestTypesProto.ServiceRequest.Builder serviceRequest = RequestTypesProto.ServiceRequest
                .newBuilder();
        DynamicParkingProto.DynamicParkingRequest.Builder dynamicRequest = DynamicParkingProto.DynamicParkingRequest.newBuilder();
        DynamicParkingProto.DynamicParkingNearRequest.Builder dynamicParking = DynamicParkingProto.DynamicParkingNearRequest.newBuilder();

        DataTypesProto.ScPoint coordinates = ProtoMessageBuilders.buildScPoint(latitude, longitude);
        dynamicParking.setCoordinates(coordinates);
        dynamicParking.setLanguage(ProtoMessageBuilders
                .buildLanguage(Locale.getDefault()));

        // A negative cursor restarts at record 1, and any other value advances by one. For
        // example, setStartRecord(25) sends 26, and two buildRequests calls without a reset send 1
        // and then 2.
        if (startRecord < 0) { // first page of results
            this.startRecord = 1;
        } else {
            // if we already have an offset, increment by 1
            this.startRecord++;
        }

        // After the adjustment startRecord is at least 1 unless the increment wrapped past
        // Integer.MAX_VALUE. In practice maxRecords decides: at 0 or less, no record range is sent
        // at all.
        if (this.startRecord >= 0 && maxRecords > 0) {
            DataTypesProto.RequestRecordData.Builder rrd = DataTypesProto.RequestRecordData.newBuilder();
            rrd.setStartRecordNum(this.startRecord);
            rrd.setMaxRecords(this.maxRecords);
            dynamicParking.setRecordsRequest(rrd);
        }

        // Extra data is never requested; the radius and offset are copied from the fields as they
        // are.
        dynamicParking.setExtraDataRequested(false);
        dynamicParking.setSearchRadius(searchRadius);
        dynamicParking.setOffset(offset);

        // Nests the near request in the parking request and that in the service request; the
        // returned list always holds exactly one request.
        dynamicRequest.setParkingNearRequest(dynamicParking);
        serviceRequest.setDynamicParkingRequest(dynamicRequest);
        requests.add(serviceRequest.build());

        return requests;
    }

    /**
     * Places from this result are copied to the front of the next toResult output, so it must be
     * set before the reply is converted.
     */
    public void setPreviousResult(PlaceResults previousResult) {
        this.previousResult = previousResult;
    }

    /**
     * The value is incremented before use, so passing the last record number already received
     * fetches the next one. A negative value restarts at record 1.
     */
    public void setStartRecord(int startRecord) {
        this.startRecord = startRecord;
    }

    @Override
    public PlaceResults toResult(List<ResponseTypesProto.ServiceResponse> responses) throws QueryException {
        // Lets the base class inspect the responses first; any QueryException it throws ends the
        // call before parsing here.
        super.toResult(responses);

        ResponseTypesProto.ServiceResponse response = null;
        // Only the first response is read; a null or empty list ends with a null result.
        if (responses != null && responses.size() > 0) {
            response = responses.get(0);
        }

        if (response != null && response.hasDynamicParkingResponse()
                && response.getDynamicParkingResponse().hasParkingNearResponse()) {
            DynamicParkingProto.DynamicParkingNearResponse parkingResponse = response.getDynamicParkingResponse()
                    .getParkingNearResponse();

            PlaceResults results = new PlaceResults("");

            // The status starts from whether this page holds any facility records.
            if (parkingResponse.getParkingInfoCount() > 0) {
                results.setStatus(CldCodec.resultsFollow);
            } else {
                results.setStatus(CldCodec.noResults);
            }

            // An overflow count in the record data replaces the earlier status, even when the page
            // had records.
            if (parkingResponse.getRecordsResponse().hasOverflowNum()) {
                results.setStatus(CldCodec.resultsOverflow);
            }

            // Earlier pages go first, so the combined list keeps server order across pages.
            if (previousResult != null) {
                List<Place> previousPlaces = previousResult.getPlaces();
                if (previousPlaces != null && previousPlaces.size() > 0) {
                    results.addPlaces(previousPlaces);
                }
            }

            for(DynamicParkingProto.ParkingFacilityInfo parkingInfo : parkingResponse.getParkingInfoList()) {

                // Each facility record becomes its own ParkingPlace, in response order.
                ParkingPlace place = new ParkingPlace(parkingInfo);

                results.addPlace(place);
            }
            return results;
        } else if (response != null) {
            new StringBuilder().append("No Dynamic parking response.")
                    .append(" Service status ").append(response.getServiceStatus())
                    .append(" Error Msg ").append(response.getServiceErrMsg()).toString();
        }
        // Null covers every case without parking-near data: no response, an empty list, or a
        // response of another kind.
        return null;
    }
}
