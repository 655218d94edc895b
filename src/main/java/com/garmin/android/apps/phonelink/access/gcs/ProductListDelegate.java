/*
 * Builds a single app-store request asking for one named product list and unwraps the store reply.
 * The request carries the device's default language, its country when one is present, standard
 * image resolution and, when a last known fix exists, the device position. The context used for
 * the location lookup comes from the base class. toResult first hands the responses to the base
 * class and then reads the store response from the first entry.
 */
package com.garmin.android.apps.phonelink.access.gcs;

import android.content.Context;
import android.location.Location;

import com.garmin.android.api.btlink.util.UnitConverter;
import com.garmin.android.apps.phonelink.bussiness.purchases.PremiumServiceManager;
import com.garmin.android.apps.phonelink.util.LocationHelper;
import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.proto.generated.Auth;
import com.garmin.proto.generated.DataTypesProto;
import com.garmin.proto.generated.RequestTypesProto;
import com.garmin.proto.generated.ResponseTypesProto;

import java.util.ArrayList;
import java.util.List;

public class ProductListDelegate extends BaseProtoBufDelegate<Auth.MobileAppStoreResponse> {
    private static final String TAG7 = "q";
    private final String productListName;

    /**
     * The premium service manager argument is not kept; only the list name is stored, and it is
     * sent as the product list name on every request this instance builds.
     */
    public ProductListDelegate(Context context, String productListName, PremiumServiceManager premiumServiceManager) {
        super(context);
        this.productListName = productListName;
    }

    @Override
    public List<RequestTypesProto.ServiceRequest> buildRequests() throws QueryException {
        RequestTypesProto.ServiceRequest.Builder requestBuilder = RequestTypesProto.ServiceRequest.newBuilder();
        Auth.MobileAppStoreRequest.Builder mobileAppRequest = Auth.MobileAppStoreRequest.newBuilder();
        Auth.ProductListRequest.Builder prodListRequest = Auth.ProductListRequest.newBuilder();

        DataTypesProto.Locale.Builder localeBuilder = DataTypesProto.Locale.newBuilder();
        localeBuilder.setLanguageCode(java.util.Locale.getDefault().getLanguage());
        String country2 = java.util.Locale.getDefault().getCountry();
        // A language code is always set, but the country code only when getCountry returns
        // non-null.
        if (country2 != null) {
            localeBuilder.setCountryCode(country2);
        }
        prodListRequest.setLocale(localeBuilder.build());
        prodListRequest.setResolution(Auth.ProductListRequest.ImageResolution.STANDARD);
        prodListRequest.setProductListName(productListName);

        
        // Position is optional: with no last known location the request goes out without one.
        // Latitude and longitude are converted from degrees to semicircles and narrowed to int.
        Location location = LocationHelper.getLastKnownLocation(context);
        if (location != null) {
            DataTypesProto.ScPoint.Builder builder = DataTypesProto.ScPoint.newBuilder();
            builder.setLat((int) UnitConverter.degreesToSemicircles(location.getLatitude()));
            builder.setLon((int) UnitConverter.degreesToSemicircles(location.getLongitude()));
            prodListRequest.setLocation(builder);
        }
        
        // Messages nest inside out: the product list request goes into the store request, which
        // goes into the service request; the returned list always holds exactly that one request.
        mobileAppRequest.setProductListRequest(prodListRequest.build());
        requestBuilder.setMobileAppStoreRequest(mobileAppRequest.build());
        List<RequestTypesProto.ServiceRequest> requests = new ArrayList<RequestTypesProto.ServiceRequest>();
        requests.add(requestBuilder.build());
        return requests;

    }

    @Override
    public Auth.MobileAppStoreResponse toResult(List<ResponseTypesProto.ServiceResponse> SERVICE_RESPONSE) throws QueryException {
        // Only the first response is read, so the list must hold at least one entry; get(0) on an
        // empty list throws IndexOutOfBoundsException.
        super.toResult(SERVICE_RESPONSE);
        return SERVICE_RESPONSE.get(0).getMobileAppStoreResponse();
    }

}
