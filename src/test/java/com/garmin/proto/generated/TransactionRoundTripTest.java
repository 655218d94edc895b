/*
 * Round-trip tests for the generated protobuf messages: each test builds a transaction, turns it
 * into bytes with toByteArray, parses it back with parseFrom and checks that every set field
 * returns unchanged and unset fields stay absent. The request test nests a local search data
 * request in a service request inside a TransactionRequest. The response test nests a place in a
 * record, the record in a local search response and that in a TransactionResponse. The point
 * helper builds the ScPoint positions both tests use.
 */
package com.garmin.proto.generated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import org.junit.Test;

/** Transactions built the way the query layer and the local search delegate build them. */
public class TransactionRoundTripTest {

    /**
     * The tests read lat and lon back as the same ints they pass here.
     */
    private static DataTypesProto.ScPoint point(int lat, int lon) {
        return DataTypesProto.ScPoint.newBuilder().setLat(lat).setLon(lon).build();
    }

    @Test
    public void localSearchRequestSurvivesTheWire() throws Exception {
        LocalSearchProto.LocalSearchDataRequest.Builder data = LocalSearchProto.LocalSearchDataRequest.newBuilder();
        // A negative latitude checks that the sign of an int field survives encoding and parsing.
        data.setPosition(point(-459276300, 1023456789));
        data.setIsDetailsEnabled(true);
        data.setSearchTerm("coffee");
        data.setLocale(DataTypesProto.Locale.newBuilder().setCountryCode("US").setLanguageCode("en"));
        RequestTypesProto.ServiceRequest.Builder service = RequestTypesProto.ServiceRequest.newBuilder();
        service.setLocalSearchRequest(LocalSearchProto.LocalSearchRequest.newBuilder().setDataRequest(data));

        TransactionProto.TransactionRequest.Builder tx = TransactionProto.TransactionRequest.newBuilder();
        tx.setClientTypeId(7);
        tx.setTransactionKey("key-1");
        // 3996000000 is above the int maximum of 2147483647, so the unit id only reads back whole
        // if it travels as a 64-bit value; cut to 32 bits it would read as -298967296.
        tx.setDevice(TransactionProto.Device.newBuilder().setUnitId(3996000000L));
        tx.addAllServiceRequest(Collections.singletonList(service.build()));

        // The parse works on the bytes alone, so every assertion below reads what survived the
        // wire rather than the builder's state.
        TransactionProto.TransactionRequest parsed = TransactionProto.TransactionRequest.parseFrom(tx.build().toByteArray());

        assertEquals(7, parsed.getClientTypeId());
        assertEquals("key-1", parsed.getTransactionKey());
        assertEquals(3996000000L, parsed.getDevice().getUnitId());
        assertEquals(1, parsed.getServiceRequestCount());
        RequestTypesProto.ServiceRequest request = parsed.getServiceRequest(0);
        assertTrue(request.hasLocalSearchRequest());
        // Only the local search request was set on the service request, so the weather request
        // must read back as absent.
        assertFalse(request.hasWeatherRequest());
        LocalSearchProto.LocalSearchRequest search = request.getLocalSearchRequest();
        assertFalse(search.hasPlaceDetailsRequest());
        assertEquals("coffee", search.getDataRequest().getSearchTerm());
        assertTrue(search.getDataRequest().getIsDetailsEnabled());
        assertEquals(-459276300, search.getDataRequest().getPosition().getLat());
        assertEquals(1023456789, search.getDataRequest().getPosition().getLon());
        assertEquals("en", search.getDataRequest().getLocale().getLanguageCode());
        assertEquals("US", search.getDataRequest().getLocale().getCountryCode());
    }

    @Test
    public void localSearchResponseReadsBackItsRecords() throws Exception {
        DataTypesProto.Place place = DataTypesProto.Place.newBuilder()
                .setPosition(point(1, -2)).setName("Cafe").setCity("Olathe").setDistance(120).build();
        LocalSearchProto.LocalSearchRecord record = LocalSearchProto.LocalSearchRecord.newBuilder()
                .setPlace(place).setOverallRating(4.5f).setPlaceReferenceId("ref-9").build();
        LocalSearchProto.LocalSearchResponse search = LocalSearchProto.LocalSearchResponse.newBuilder()
                .setDataResponse(LocalSearchProto.LocalSearchDataResponse.newBuilder().addRecord(record)).build();
        TransactionProto.TransactionResponse tx = TransactionProto.TransactionResponse.newBuilder()
                .setTransactionStatus(TransactionProto.TransactionStatus.OK)
                .addServiceResponse(ResponseTypesProto.ServiceResponse.newBuilder()
                        .setServiceStatus(ResponseTypesProto.ServiceStatus.OK)
                        .setLocalSearchResponse(search))
                .build();

        TransactionProto.TransactionResponse parsed = TransactionProto.TransactionResponse.parseFrom(tx.toByteArray());

        assertEquals(TransactionProto.TransactionStatus.OK, parsed.getTransactionStatus());
        ResponseTypesProto.ServiceResponse response = parsed.getServiceResponse(0);
        assertEquals(ResponseTypesProto.ServiceStatus.OK, response.getServiceStatus());
        assertTrue(response.hasLocalSearchResponse());
        LocalSearchProto.LocalSearchRecord back = response.getLocalSearchResponse().getDataResponse().getRecord(0);
        assertEquals("ref-9", back.getPlaceReferenceId());
        // A zero delta is enough because 4.5 is exact in binary floating point and the float is
        // carried unchanged.
        assertEquals(4.5f, back.getOverallRating(), 0f);
        assertEquals("Cafe", back.getPlace().getName());
        assertEquals("Olathe", back.getPlace().getCity());
        // The zip was never set on the place, so its absence must survive parsing too.
        assertFalse(back.getPlace().hasZip());
        assertEquals(120, back.getPlace().getDistance());
        assertEquals(-2, back.getPlace().getPosition().getLon());
    }
}
