package com.garmin.android.apps.phonelink.access.gcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Looper;
import android.os.Parcel;
import android.preference.PreferenceManager;

import com.garmin.android.apps.phonelink.access.image.ImageCache;
import com.garmin.android.apps.phonelink.access.inappbilling.Consts;
import com.garmin.android.apps.phonelink.bussiness.parsers.ServerMessageParser;
import com.garmin.android.apps.phonelink.model.ServerMessage;
import com.garmin.android.apps.phonelink.model.ServiceSubscriptionDetails;
import com.garmin.android.apps.phonelink.model.SevereWeatherReport;
import com.garmin.android.apps.phonelink.model.TrafficCamera;
import com.garmin.android.apps.phonelink.model.TrafficCameraMetadata;
import com.garmin.android.apps.phonelink.model.WeatherAlerts;
import com.garmin.android.apps.phonelink.model.WeatherZone;
import com.garmin.android.framework.garminonline.query.GcsUtil;
import com.garmin.android.framework.garminonline.query.TransactionInfo;
import com.garmin.android.framework.garminonline.query.proto.ServiceResponseException;
import com.garmin.android.obn.client.garminonline.query.cld.PlaceResults;
import com.garmin.android.obn.client.garminonline.subscription.SubscriptionManager;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.util.geo.CoordinateConverter;
import com.garmin.proto.generated.Auth;
import com.garmin.proto.generated.LocalSearchProto;
import com.garmin.proto.generated.MyGarminMessagesProto;
import com.garmin.proto.generated.ResponseTypesProto;
import com.garmin.proto.generated.TrafficCameraProto;
import com.garmin.proto.generated.WeatherProto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import standin.GcsServer;

/** Each server query through its delegate, as the screens run them, against the local server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerQueriesTest {

    private static final double LAT = 41.8830, LON = -87.6250;

    private GcsServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = GcsServer.start();
        GcsUtil.defaultServerUrl = server.getUrl();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void placesAndParking() throws Exception {
        LocalSearchQuery search = new LocalSearchQuery(context, new Place(Place.PlaceType.COORDINATE, LAT, LON), "Coffee");
        List<LocalSearchProto.LocalSearchRecord> found = new ProtoQuery<>(context, search, true).executeTask()
                .getDataResponse().getRecordList();
        assertEquals(2, found.size());
        assertEquals("Lakeside Coffee", found.get(0).getPlace().getName());

        DynamicParkingQuery parking = new DynamicParkingQuery(context, LAT, LON, 0, 2, DynamicParkingQuery.DEFAULT_RADIUS, 0);
        PlaceResults first = new ProtoQuery<>(context, parking, true).executeTask();
        assertEquals(2, first.getPlaceCount());
        assertTrue(first.isResultsOverflow());
        parking = new DynamicParkingQuery(context, LAT, LON, 2, 2, DynamicParkingQuery.DEFAULT_RADIUS, 0);
        parking.setPreviousResult(first);
        PlaceResults all = new ProtoQuery<>(context, parking, true).executeTask();
        assertEquals(3, all.getPlaceCount());
        assertFalse(all.isResultsOverflow());

        TwForwardingParkingQuery taipei = new TwForwardingParkingQuery(context, 25.0335, 121.5650);
        taipei.setStartRecord(0);
        PlaceResults taipeiFirst = new ProtoQuery<>(context, taipei, true).executeTask();
        assertEquals("Xinyi Plaza Parking", taipeiFirst.getPlace(0).getTitle());
        // The next page starts after the one lot there, as the list screen asks: the lot is not listed twice.
        TwForwardingParkingQuery taipeiNext = new TwForwardingParkingQuery(context, 25.0335, 121.5650);
        taipeiNext.setPreviousResult(taipeiFirst);
        taipeiNext.setStartRecord(taipeiFirst.getPlaceCount());
        assertEquals(1, new ProtoQuery<>(context, taipeiNext, true).executeTask().getPlaceCount());
        try {
            new ProtoQuery<>(context, new TwForwardingParkingQuery(context, LAT, LON), true).executeTask();
            fail();
        } catch (ServiceResponseException e) {
            assertEquals(ResponseTypesProto.ServiceStatus.NOT_AUTHORIZED_AT_LOCATION, e.getServiceStatus());
        }
    }

    @Test
    public void weatherAndCameras() throws Exception {
        WeatherProto.WeatherResponse weather = new ProtoQuery<>(context,
                new WeatherConditionsDelegate(context, LAT, LON, 3), true).executeTask();
        assertEquals("Chicago, IL", weather.getConditions().getCurrent().getLocation());
        assertEquals(3, weather.getConditions().getForecastCount());

        WeatherAlerts alerts = new ProtoQuery<>(context,
                new WeatherAlertsDelegate(context, 42.0, -87.5, 41.8, -87.7, null), true).executeTask();
        assertEquals("Wind Advisory", alerts.getReports().get(0).getCaption());
        // An alert reissued with a later expiry is the same alert, one entry of a set.
        WeatherProto.AlertsResponse.SevereWeatherReport.Builder alert =
                WeatherProto.AlertsResponse.SevereWeatherReport.newBuilder().setReportId("ILZ014-wind").setExpireTime(1000);
        assertEquals(1, new HashSet<>(Arrays.asList(new SevereWeatherReport(alert.build()),
                new SevereWeatherReport(alert.setExpireTime(2000).build()))).size());
        List<WeatherZone> zones = new ProtoQuery<>(context,
                new WeatherRadarDelegate(context, Arrays.asList("ILZ014", "XXZ999")), true).executeTask();
        assertEquals(1, zones.size());

        // Speed cameras only: the congestion camera is left out, the user report of unknown type kept.
        PlaceResults cameras = new ProtoQuery<>(context, new SafetyCameraDelegate(context, LAT, LON), true).executeTask();
        assertEquals(3, cameras.getPlaceCount());

        int x = CoordinateConverter.toSemicircles(LAT), y = CoordinateConverter.toSemicircles(LON);
        TrafficCameraProto.TrafficCameraResponse near = new ProtoQuery<>(context,
                new TrafficCameraDelegate(context, x, y), true).executeTask();
        assertEquals(2, near.getMetadataResponse().getCameraMetaDataCount());
        TrafficCameraDelegate byId = new TrafficCameraDelegate(context, x, y, 7, "IL-102");
        byId.setCameraInfoEnabled(true);
        TrafficCameraProto.CameraMetaData camera = new ProtoQuery<>(context, byId, true).executeTask()
                .getMetadataResponse().getCameraMetaData(0);
        assertEquals("I-290 at Racine Ave", camera.getCameraName());

        final Bitmap[] image = new Bitmap[1];
        ImageCache.getInstance().loadImage(camera.getFullImageUrl(), new ImageCache.ImageLoadCallback() {
            public void onFailure(Object token) { fail(); }
            public void onBitmapLoaded(Bitmap bitmap, Object token, boolean fromNetwork) { image[0] = bitmap; }
            public void onStart(Object token) { }
        }, null);
        for (int i = 0; i < 500 && image[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(320, image[0].getWidth());
    }

    @Test
    public void aCameraTheServerMarksWithoutAnImageHasNone() throws Exception {
        TrafficCameraProto.TrafficCameraMetadataResponse near = new ProtoQuery<>(context, new TrafficCameraDelegate(context,
                CoordinateConverter.toSemicircles(LAT), CoordinateConverter.toSemicircles(LON)), true).executeTask().getMetadataResponse();
        // The first camera's image is switched off; the second keeps it.
        List<TrafficCamera> cameras = new TrafficCameraMetadata(near.toBuilder().setCameraMetaData(0,
                near.getCameraMetaData(0).toBuilder().setImageAvailable(false)).build()).getCameras();
        assertFalse(cameras.get(0).isImageAvailable());
        assertTrue(cameras.get(1).isImageAvailable());
    }

    @Test
    public void aTransactionInfoKeepsItsAccountThroughAParcel() {
        TransactionInfo info = GcsUtil.createTransactionInfo();
        info.accountId = "account-7";
        info.locale = "en_US";
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TransactionInfo back = TransactionInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("account-7", back.accountId);
        assertEquals("en_US", back.locale);
    }

    @Test
    public void accountSubscriptionsProductsAndMessages() throws Exception {
        Location here = new Location("network");
        here.setLatitude(LAT);
        here.setLongitude(LON);
        Auth.MobileAppAuthResponse authResponse = new MobileAppAuthDelegate2(context, new MobileAuthQuery(context, here)).executeTask();
        Auth.MobileAppAuthorizeResponse auth = authResponse.getMobileAppAuthResponse();
        assertFalse(auth.getTransactionKey().isEmpty());
        assertEquals(0, new MobileAppAuthHandler(context).processAuthResponse(authResponse));
        assertEquals(auth.getTransactionKey(), SubscriptionManager.getInstance(context).getTransactionKey());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).contains("last.auth.date.phone"));

        ServiceSubscriptionDetails parking = new ServiceSubscriptionDetails();
        parking.setName("parking_1y");
        assertNotNull(new AddSubscriptionQuery(context, new MobileAppAuthDelegate(context, new MobileAppAuthDelegate.PurchaseData(
                parking, Consts.PurchaseState.PURCHASED, "order-1", System.currentTimeMillis(), "payload", "{}", "sig"))).executeTask());
        Auth.GetAccountSubscriptionInfoResponse owned = new SubscriptionInfoQuery(context,
                new GetAccountSubscriptionInfoDelegate(context)).executeTask();
        assertEquals("parking_1y", owned.getPurchasedProductInfo(0).getProductId());
        assertEquals(0, new SubscriptionSaver().saveSubscriptions(owned));

        Auth.ProductListResponse products = new MobileAppStoreDelegate(context,
                new ProductListDelegate(context, context.getPackageName(), null)).executeTask().getProductListResponse();
        assertEquals(3, products.getSubscriptionPurchaseOptionCount());
        assertEquals(1, products.getSubscriptionBundlePurchaseOptionCount());
        assertTrue(new ProductListProcessor().saveProductList(Auth.MobileAppStoreResponse.newBuilder().setProductListResponse(products).build()));

        Place place = new Place(Place.PlaceType.COORDINATE, LAT, LON);
        MyGarminMessagesProto.GenericFileDownloadResponse file = new ProtoQuery<>(context,
                new PromotionsDelegate(context, place, null), true).executeTask().getGenericFileDownloadResponse();
        ServerMessage message = new ServerMessageParser().parse(file.getContent().toStringUtf8());
        assertEquals("Traffic cameras", message.getSender());
        message.setBody(String.valueOf(file.getLastModifiedInSeconds()));
        assertEquals(MyGarminMessagesProto.GenericFileDownloadResponseStatus.OK_DOWNLOADED_FILE_UP_TO_DATE,
                new ProtoQuery<>(context, new PromotionsDelegate(context, place, message), true).executeTask()
                        .getGenericFileDownloadResponse().getStatus());
    }
}
