/*
 * Asks the messages service to download a promotions file for a place, in the language mapped from
 * the context. When a previous server message has a body, that body is sent as an
 * if-modified-since value in seconds. toResult returns the messages response only when the first
 * service response carries a file download response, and null otherwise.
 */
package com.garmin.android.apps.phonelink.access.gcs;

import android.content.Context;

import com.garmin.android.apps.phonelink.model.ServerMessage;
import com.garmin.android.apps.phonelink.util.LanguageMapper;
import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.framework.garminonline.query.proto.ProtoMessageBuilders;
import com.garmin.android.obn.client.location.Place;
import com.garmin.proto.generated.MyGarminMessagesProto;
import com.garmin.proto.generated.RequestTypesProto;
import com.garmin.proto.generated.ResponseTypesProto;

import java.util.ArrayList;
import java.util.List;

public class PromotionsDelegate extends BaseProtoBufDelegate<MyGarminMessagesProto.MyGarminMessagesResponse> {
    private static final String PROMOTIONS_FILE_NAME = "promotions.xml";
    private static final int PROMOTIONS_TAG_ID = 1407415941;

    private Place place;
    private ServerMessage serverMessage;

    /**
     * The place must be non-null, since its coordinates are read right away for the base class. It
     * is also kept to set the request position.
     */
    public PromotionsDelegate(Context context, Place place, ServerMessage message) {
        super(context, place.getLatitude(), place.getLongitude());
        this.place = place;
        this.serverMessage = message;

    }

    @Override
    public List<RequestTypesProto.ServiceRequest> buildRequests() throws QueryException {
        RequestTypesProto.ServiceRequest.Builder requestBuilder = RequestTypesProto.ServiceRequest.newBuilder();
        MyGarminMessagesProto.MyGarminMessagesRequest.Builder mgmsRequest = MyGarminMessagesProto.MyGarminMessagesRequest.newBuilder();
        MyGarminMessagesProto.GenericFileDownloadRequest.Builder downloadRequestBuilder = MyGarminMessagesProto.GenericFileDownloadRequest.newBuilder();

        downloadRequestBuilder.setLanguage(LanguageMapper.getLanguage(context));
        downloadRequestBuilder.setName(PROMOTIONS_FILE_NAME);
        // The previous message body is parsed as an integer count of seconds, so "3600" sends
        // 3600. A non-numeric body makes Integer.valueOf throw NumberFormatException while the
        // request is being built.
        if (serverMessage != null && serverMessage.getBody() != null) {
            downloadRequestBuilder.setIfModifiedSinceInSeconds(Integer.valueOf(serverMessage.getBody()));
        }
        // The download is positioned at the place's latitude and longitude, the same point that
        // was passed to the base constructor.
        downloadRequestBuilder.setPosition(ProtoMessageBuilders.buildScPoint(place.getLatitude(), place.getLongitude()));
        mgmsRequest.setGenericFileDownloadRequest(downloadRequestBuilder.build());
        requestBuilder.setMygarminMessagesRequest(mgmsRequest.build());

        List<RequestTypesProto.ServiceRequest> requests = new ArrayList<RequestTypesProto.ServiceRequest>();
        requests.add(requestBuilder.build());
        return requests;
    }

    @Override
    public MyGarminMessagesProto.MyGarminMessagesResponse toResult(List<ResponseTypesProto.ServiceResponse> SERVICE_RESPONSE) throws QueryException {
        super.toResult(SERVICE_RESPONSE);
        // Only the first response is examined. A null or empty list, or a first response lacking
        // either the messages response or its file download part, yields null.
        if (SERVICE_RESPONSE != null && SERVICE_RESPONSE.size() > 0) {
            ResponseTypesProto.ServiceResponse resp = SERVICE_RESPONSE.get(0);

            if (resp.hasMygarminMessagesResponse() && resp.getMygarminMessagesResponse().hasGenericFileDownloadResponse()) {
                return resp.getMygarminMessagesResponse();

            }
        }
        return null;
    
    }

}
