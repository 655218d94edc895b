package standin;

import com.garmin.proto.generated.Auth;
import com.garmin.proto.generated.DataTypesProto.Bbox;
import com.garmin.proto.generated.DataTypesProto.Currency;
import com.garmin.proto.generated.DataTypesProto.Place;
import com.garmin.proto.generated.DataTypesProto.Polygon;
import com.garmin.proto.generated.DataTypesProto.ResponseRecordData;
import com.garmin.proto.generated.DataTypesProto.ScPoint;
import com.garmin.proto.generated.DataTypesProto.SpeedUnits;
import com.garmin.proto.generated.DataTypesProto.TimePeriod;
import com.garmin.proto.generated.DynamicParkingProto;
import com.garmin.proto.generated.GetImageProto;
import com.garmin.proto.generated.LocalSearchProto;
import com.garmin.proto.generated.MapData;
import com.garmin.proto.generated.MapVersionInfoProto;
import com.garmin.proto.generated.MyGarminMessagesProto;
import com.garmin.proto.generated.NavCoreProto;
import com.garmin.proto.generated.Parking;
import com.garmin.proto.generated.RealTimeSafetyCameraProto;
import com.garmin.proto.generated.RequestTypesProto.ServiceRequest;
import com.garmin.proto.generated.ResponseTypesProto.ServiceResponse;
import com.garmin.proto.generated.ResponseTypesProto.ServiceStatus;
import com.garmin.proto.generated.TrafficCameraProto;
import com.garmin.proto.generated.TransactionProto.TransactionRequest;
import com.garmin.proto.generated.TransactionProto.TransactionResponse;
import com.garmin.proto.generated.TransactionProto.TransactionStatus;
import com.garmin.proto.generated.TwForwarding;
import com.garmin.proto.generated.WeatherProto;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.zip.GZIPInputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's query server (not the real one): the servlet that the server-URL setting
 * {@code GcsUtil.defaultServerUrl} names, run on 127.0.0.1 on a free port by the tests and the
 * start. It reads the request as the app writes it, by its "protocol" header: "proto" is a
 * TransactionRequest whose service requests (local search, weather, safety and traffic cameras,
 * parking, messages, mobile auth and subscriptions, product list, images, map tiles and the map
 * version) are each answered from the data file stubs/data/gcs_server.json and the request's
 * position, text, ids and tile; "cld" is the text protocol (the subscription-info activity); "raw"
 * takes the diagnostic reports. Images named
 * by the data are drawn on request under /images/. Other servers' services can be added with
 * {@link #addService}; a service nobody answers gets UNKNOWN_SERVICE, a body that is not a
 * transaction gets MESSAGE_FORMAT_FAILURE, and an unknown protocol or activity an HTTP 400.
 */
public class GcsServer implements HttpHandler {

    public static final String SERVLET = "/OBN/OBNServlet";
    public static final String DATA_FILE = "stubs/data/gcs_server.json";

    private static final double SEMICIRCLES = (1L << 31) / 180.0;
    private static final String[] PURCHASE_STATES = {"PURCHASED", "CANCELED", "REFUNDED"};

    private final JsonObject data;
    private final HttpServer http;
    private final List<Function<ServiceRequest, ServiceResponse>> services = new CopyOnWriteArrayList<>();
    /** Transaction keys handed out, by device identifier. */
    private final Map<String, String> keys = new HashMap<>();
    /** Purchased products (expiry in ms) by account. */
    private final Map<String, Map<String, Long>> purchases = new HashMap<>();
    /** The messages of each diagnostic report received. */
    private final List<List<String>> reports = new CopyOnWriteArrayList<>();

    private GcsServer(JsonObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext(SERVLET, this);
        http.createContext("/images/", this::image);
        http.start();
    }

    /** Starts a server on 127.0.0.1 on a free port with the given data file. */
    public static GcsServer start(String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            return new GcsServer(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    public static GcsServer start() throws IOException {
        return start(DATA_FILE);
    }

    /** The servlet URL, for the app's server-URL setting. */
    public String getUrl() {
        return getBaseUrl() + SERVLET.substring(1);
    }

    private String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The HTTP server, so that other stand-ins can serve their paths beside this one. */
    public HttpServer getHttpServer() {
        return http;
    }

    /** Adds the answer of another server's services; it returns null for requests it does not take. */
    public void addService(Function<ServiceRequest, ServiceResponse> service) {
        services.add(service);
    }

    public List<List<String>> getReports() {
        return reports;
    }

    public void stop() {
        http.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readBody(exchange);
            String protocol = exchange.getRequestHeaders().getFirst("protocol");
            if (!"POST".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, new byte[0]);
            } else if ("proto".equals(protocol)) {
                reply(exchange, 200, answerTransaction(body).toByteArray());
            } else if ("cld".equals(protocol)) {
                String answer = answerCld(new String(body, StandardCharsets.UTF_8));
                reply(exchange, answer == null ? 400 : 200, answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8));
            } else if ("raw".equals(protocol) && answerRaw(new String(body, StandardCharsets.UTF_8), exchange)) {
                reply(exchange, 200, new byte[0]);
            } else {
                reply(exchange, 400, new byte[0]);
            }
        } catch (RuntimeException e) {
            reply(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        return in.readAllBytes();
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // proto transactions

    private TransactionResponse answerTransaction(byte[] body) {
        TransactionResponse.Builder response = TransactionResponse.newBuilder();
        TransactionRequest request;
        try {
            request = TransactionRequest.parseFrom(body);
        } catch (InvalidProtocolBufferException e) {
            return response.setTransactionStatus(TransactionStatus.MESSAGE_FORMAT_FAILURE).build();
        }
        if (request.getServiceRequestCount() == 0) {
            return response.setTransactionStatus(TransactionStatus.MESSAGE_FORMAT_FAILURE).build();
        }
        for (ServiceRequest service : request.getServiceRequestList()) {
            ServiceResponse answer = answer(service);
            if (service.hasSequenceNum()) {
                answer = answer.toBuilder().setSequenceNum(service.getSequenceNum()).build();
            }
            response.addServiceResponse(answer);
        }
        return response.setTransactionStatus(TransactionStatus.OK).build();
    }

    private ServiceResponse answer(ServiceRequest request) {
        ServiceResponse.Builder out = ServiceResponse.newBuilder().setServiceStatus(ServiceStatus.OK);
        if (request.hasLocalSearchRequest()) {
            LocalSearchProto.LocalSearchResponse search = localSearch(request.getLocalSearchRequest());
            return search == null ? error(ServiceStatus.DATA_UNAVAILABLE, "No such place") : out.setLocalSearchResponse(search).build();
        }
        if (request.hasWeatherRequest()) {
            WeatherProto.WeatherResponse weather = weather(request.getWeatherRequest());
            return weather == null ? error(ServiceStatus.DATA_UNAVAILABLE, "No weather here") : out.setWeatherResponse(weather).build();
        }
        if (request.hasRealTimeSafetyCamRequest()) {
            return out.setRealTimeSafetyCamResponse(safetyCameras(request.getRealTimeSafetyCamRequest())).build();
        }
        if (request.hasTrafficCameraRequest()) {
            return out.setTrafficCameraResponse(trafficCameras(request.getTrafficCameraRequest())).build();
        }
        if (request.hasDynamicParkingRequest() && request.getDynamicParkingRequest().hasParkingNearRequest()) {
            return out.setDynamicParkingResponse(parking(request.getDynamicParkingRequest().getParkingNearRequest())).build();
        }
        if (request.hasTwForwardingRequest() && request.getTwForwardingRequest().hasParkingRequest()) {
            if (!inBox(data.getAsJsonArray("twForwardingBox"), request.getTwForwardingRequest().getRequestedLocation())) {
                return error(ServiceStatus.NOT_AUTHORIZED_AT_LOCATION, "Served in Taiwan only");
            }
            return out.setTwForwardingResponse(twParking(request.getTwForwardingRequest())).build();
        }
        if (request.hasMygarminMessagesRequest() && request.getMygarminMessagesRequest().hasGenericFileDownloadRequest()) {
            MyGarminMessagesProto.MyGarminMessagesResponse messages = messages(request.getMygarminMessagesRequest().getGenericFileDownloadRequest());
            return messages == null ? error(ServiceStatus.DATA_UNAVAILABLE, "No message here") : out.setMygarminMessagesResponse(messages).build();
        }
        if (request.hasMobileAppAuthRequest()) {
            Auth.MobileAppAuthResponse auth = mobileAuth(request.getMobileAppAuthRequest());
            return auth == null ? error(ServiceStatus.MISSING_PARAMETERS, "No device or security info") : out.setMobileAppAuthResponse(auth).build();
        }
        if (request.hasMobileAppStoreRequest() && request.getMobileAppStoreRequest().hasProductListRequest()) {
            Auth.ProductListResponse list = products(request.getMobileAppStoreRequest().getProductListRequest());
            return list == null ? error(ServiceStatus.INVALID_INPUT, "Unknown product list")
                    : out.setMobileAppStoreResponse(Auth.MobileAppStoreResponse.newBuilder().setProductListResponse(list)).build();
        }
        if (request.hasGetImageRequest()) {
            byte[] png = drawImage(request.getGetImageRequest().getUrl());
            return png == null ? error(ServiceStatus.DATA_UNAVAILABLE, "No such image")
                    : out.setGetImageResponse(GetImageProto.GetImageResponse.newBuilder()
                            .setResponseStatus(GetImageProto.GetImageStatus.OK).setData(ByteString.copyFrom(png))).build();
        }
        if (request.hasNavCoreRequest() && (request.getNavCoreRequest().hasMapDataRequest() || request.getNavCoreRequest().hasVersionInfoRequest())) {
            return mapTiles(request.getNavCoreRequest());
        }
        for (Function<ServiceRequest, ServiceResponse> service : services) {
            ServiceResponse answer = service.apply(request);
            if (answer != null) {
                return answer;
            }
        }
        return error(ServiceStatus.UNKNOWN_SERVICE, "Unknown service");
    }

    private static ServiceResponse error(ServiceStatus status, String message) {
        return ServiceResponse.newBuilder().setServiceStatus(status).setServiceErrMsg(message).build();
    }

    private LocalSearchProto.LocalSearchResponse localSearch(LocalSearchProto.LocalSearchRequest request) {
        LocalSearchProto.LocalSearchDataResponse.Builder records = LocalSearchProto.LocalSearchDataResponse.newBuilder();
        if (request.hasPlaceDetailsRequest()) {
            String id = request.getPlaceDetailsRequest().getPlaceReferenceId();
            ScPoint from = request.getPlaceDetailsRequest().getPosition();
            for (JsonObject place : list("places")) {
                if (place.get("id").getAsString().equals(id)) {
                    records.addRecord(searchRecord(place, from));
                }
            }
            if (records.getRecordCount() == 0) {
                return null;
            }
        } else {
            LocalSearchProto.LocalSearchDataRequest search = request.getDataRequest();
            String term = search.getSearchTerm().trim().toLowerCase(Locale.ROOT);
            for (JsonObject place : near(list("places"), search.getPosition(), 50000)) {
                String text = (place.get("name").getAsString() + " " + place.get("category").getAsString()).toLowerCase(Locale.ROOT);
                if (text.contains(term)) {
                    records.addRecord(searchRecord(place, search.getPosition()));
                }
            }
        }
        return LocalSearchProto.LocalSearchResponse.newBuilder().setDataResponse(records).build();
    }

    private static LocalSearchProto.LocalSearchRecord searchRecord(JsonObject place, ScPoint from) {
        return LocalSearchProto.LocalSearchRecord.newBuilder()
                .setPlace(place(place, from))
                .setOverallRating(place.get("rating").getAsFloat())
                .setDescription(place.get("description").getAsString())
                .setPlaceReferenceId(place.get("id").getAsString()).build();
    }

    private WeatherProto.WeatherResponse weather(WeatherProto.WeatherRequest request) {
        WeatherProto.WeatherResponse.Builder out = WeatherProto.WeatherResponse.newBuilder();
        if (request.hasConditions()) {
            WeatherProto.ConditionsRequest conditions = request.getConditions();
            List<JsonObject> stations = near(list("weather"), conditions.getPosition(), 100000);
            if (stations.isEmpty()) {
                return null;
            }
            JsonObject station = stations.get(0);
            JsonObject now = station.getAsJsonObject("current");
            int wind = now.get("windKph").getAsInt();
            if (conditions.getSpeedUnit() == SpeedUnits.MILES_PER_HOUR) {
                wind = (int) Math.round(wind / 1.609344);
            }
            int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            WeatherProto.ConditionsResponse.Builder answer = WeatherProto.ConditionsResponse.newBuilder()
                    .setCurrent(WeatherProto.ConditionsResponse.CurrentWeather.newBuilder()
                            .setLocation(station.get("location").getAsString())
                            .setDescription(now.get("description").getAsString())
                            .setIcon(WeatherProto.WeatherIcon.valueOf(now.get("icon").getAsInt()))
                            .setCurrentTemp(now.get("temp").getAsInt())
                            .setFeelsLike(now.get("feelsLike").getAsInt())
                            .setRelativeHum(now.get("humidity").getAsInt())
                            .setWindSpeed(wind)
                            .setWindDir(now.get("windDir").getAsString())
                            .setDayOfWeek(WeatherProto.DayOfWeek.valueOf(today))
                            .setCurrentProvider(WeatherProto.ConditionsResponse.Provider.newBuilder()
                                    .setProvideName(station.get("provider").getAsString())));
            JsonArray days = station.getAsJsonArray("forecast");
            for (int i = 0; i < Math.min(conditions.getNumDays(), days.size()); i++) {
                JsonObject day = days.get(i).getAsJsonObject();
                answer.addForecast(WeatherProto.ConditionsResponse.ForecastWeather.newBuilder()
                        .setDayOfWeek(WeatherProto.DayOfWeek.valueOf((today - 1 + i) % 7 + 1))
                        .setSummary(day.get("summary").getAsString())
                        .setIcon(WeatherProto.WeatherIcon.valueOf(day.get("icon").getAsInt()))
                        .setHighTemp(day.get("high").getAsInt())
                        .setLowTemp(day.get("low").getAsInt())
                        .setPrecipProb(day.get("precip").getAsInt()));
            }
            out.setConditions(answer);
        }
        if (request.hasAlerts()) {
            Bbox box = request.getAlerts().getBoundingBox();
            WeatherProto.AlertsResponse.Builder alerts = WeatherProto.AlertsResponse.newBuilder();
            StringBuilder cookie = new StringBuilder();
            for (JsonObject alert : list("alerts")) {
                if (crosses(alert.getAsJsonObject("zone").getAsJsonArray("polygon"), box)) {
                    String id = alert.get("id").getAsString();
                    cookie.append(id).append(';');
                    alerts.addSevereWeatherReport(WeatherProto.AlertsResponse.SevereWeatherReport.newBuilder()
                            .setReportId(id)
                            .setCaption(alert.get("caption").getAsString())
                            .setText(alert.get("text").getAsString())
                            .setProvider(alert.get("provider").getAsString())
                            .setExpireTime(System.currentTimeMillis() / 1000 + 3600L * alert.get("hours").getAsInt())
                            .addWeatherZone(zone(alert.getAsJsonObject("zone"))));
                }
            }
            out.setAlerts(alerts.setQueryCookie(Integer.toHexString(cookie.toString().hashCode())));
        }
        if (request.hasZone()) {
            WeatherProto.ZoneResponse.Builder zones = WeatherProto.ZoneResponse.newBuilder();
            for (JsonObject alert : list("alerts")) {
                if (request.getZone().getZoneIdList().contains(alert.getAsJsonObject("zone").get("id").getAsString())) {
                    zones.addZones(zone(alert.getAsJsonObject("zone")));
                }
            }
            out.setZone(zones);
        }
        return out.build();
    }

    private static WeatherProto.WeatherZone zone(JsonObject zone) {
        Polygon.Builder polygon = Polygon.newBuilder();
        for (JsonElement vertex : zone.getAsJsonArray("polygon")) {
            polygon.addVertices(point(vertex.getAsJsonArray().get(0).getAsDouble(), vertex.getAsJsonArray().get(1).getAsDouble()));
        }
        return WeatherProto.WeatherZone.newBuilder().setId(zone.get("id").getAsString())
                .setVersion(zone.get("version").getAsInt()).addPolygons(polygon).build();
    }

    /** Whether a polygon's bounds and the box overlap. */
    private static boolean crosses(JsonArray polygon, Bbox box) {
        double minLat = 90, maxLat = -90, minLon = 180, maxLon = -180;
        for (JsonElement vertex : polygon) {
            double lat = vertex.getAsJsonArray().get(0).getAsDouble(), lon = vertex.getAsJsonArray().get(1).getAsDouble();
            minLat = Math.min(minLat, lat);
            maxLat = Math.max(maxLat, lat);
            minLon = Math.min(minLon, lon);
            maxLon = Math.max(maxLon, lon);
        }
        return minLat <= degrees(box.getNec().getLat()) && maxLat >= degrees(box.getSwc().getLat())
                && minLon <= degrees(box.getNec().getLon()) && maxLon >= degrees(box.getSwc().getLon());
    }

    private RealTimeSafetyCameraProto.RealTimeSafetyCamResponse safetyCameras(RealTimeSafetyCameraProto.RealTimeSafetyCamRequest request) {
        RealTimeSafetyCameraProto.RealTimeSafetyCamPointResponse.Builder cams = RealTimeSafetyCameraProto.RealTimeSafetyCamPointResponse.newBuilder();
        for (JsonObject cam : near(list("safetyCameras"), request.getPointRequest().getCurPosition(), 20000)) {
            cams.addCamList(RealTimeSafetyCameraProto.RealTimeSafetyCam.newBuilder()
                    .setPosition(point(cam))
                    .setType(RealTimeSafetyCameraProto.ReportType.newBuilder()
                            .setReportType(RealTimeSafetyCameraProto.ReportType.Type.valueOf(cam.get("report").getAsString())))
                    .setTypeOfCamera(RealTimeSafetyCameraProto.CameraType.newBuilder()
                            .setCameraType(RealTimeSafetyCameraProto.CameraType.CamType.valueOf(cam.get("cameraType").getAsInt())))
                    .setSpeedStruct(RealTimeSafetyCameraProto.SpeedStruct.newBuilder()
                            .setSpeedValue(cam.get("speed").getAsInt()).setIsMph(cam.get("mph").getAsBoolean())));
        }
        return RealTimeSafetyCameraProto.RealTimeSafetyCamResponse.newBuilder().setPointResponse(cams).build();
    }

    /** Cameras by id and provider, or within the radius (km) of the position. */
    private TrafficCameraProto.TrafficCameraResponse trafficCameras(TrafficCameraProto.TrafficCameraRequest request) {
        TrafficCameraProto.TrafficCameraMetadataRequest metadata = request.getMetadataRequest();
        List<JsonObject> cameras;
        if (metadata.hasCameraInformation()) {
            cameras = new ArrayList<>();
            TrafficCameraProto.CameraInformation ids = metadata.getCameraInformation();
            for (JsonObject camera : list("trafficCameras")) {
                if (ids.getCameraIdList().contains(camera.get("id").getAsString())
                        && (!ids.hasProviderId() || ids.getProviderId() == camera.get("providerId").getAsInt())) {
                    cameras.add(camera);
                }
            }
        } else {
            cameras = near(list("trafficCameras"), metadata.getPosition(), metadata.getRadius() * 1000.0);
        }
        TrafficCameraProto.TrafficCameraMetadataResponse.Builder out = TrafficCameraProto.TrafficCameraMetadataResponse.newBuilder();
        for (JsonObject camera : cameras) {
            String id = camera.get("id").getAsString();
            out.setProviderId(camera.get("providerId").getAsInt());
            TrafficCameraProto.CameraMetaData.Builder meta = TrafficCameraProto.CameraMetaData.newBuilder()
                    .setPosition(point(camera)).setCameraId(id).setCameraName(camera.get("name").getAsString())
                    .setImageAvailable(true).setImageProvider("Stand-in cameras")
                    .setHalfImageUrl(getBaseUrl() + "images/" + id + "-half.png")
                    .setFullImageUrl(getBaseUrl() + "images/" + id + ".png");
            if (metadata.getIncludeDetailMetadata()) {
                meta.setCameraOrientation(camera.get("orientation").getAsString())
                        .setStreetPlacement(camera.get("street").getAsString())
                        .setCityName(camera.get("city").getAsString()).setZipCode(camera.get("zip").getAsString());
            }
            out.addCameraMetaData(meta);
        }
        return TrafficCameraProto.TrafficCameraResponse.newBuilder()
                .setResponseStatus(TrafficCameraProto.TrafficCameraResponse.Status.OK).setMetadataResponse(out).build();
    }

    /** The page of lots within the radius (m): records from start (1-based), at most max, and how many more. */
    private List<JsonObject> page(ScPoint position, int radius, int start, int max, ResponseRecordData.Builder more) {
        List<JsonObject> lots = near(list("parking"), position, radius);
        int from = Math.min(Math.max(start, 1) - 1, lots.size());
        int to = max > 0 ? Math.min(from + max, lots.size()) : lots.size();
        if (to < lots.size()) {
            more.setOverflowNum(lots.size() - to);
        }
        return lots.subList(from, to);
    }

    private DynamicParkingProto.DynamicParkingResponse parking(DynamicParkingProto.DynamicParkingNearRequest request) {
        ResponseRecordData.Builder more = ResponseRecordData.newBuilder();
        DynamicParkingProto.DynamicParkingNearResponse.Builder out = DynamicParkingProto.DynamicParkingNearResponse.newBuilder();
        for (JsonObject lot : page(request.getCoordinates(), request.getSearchRadius(),
                request.getRecordsRequest().getStartRecordNum(), request.getRecordsRequest().getMaxRecords(), more)) {
            int available = lot.get("available").getAsInt();
            out.addParkingInfo(DynamicParkingProto.ParkingFacilityInfo.newBuilder()
                    .setPlace(place(lot, request.getCoordinates()))
                    .setUniqueId(lot.get("id").getAsInt())
                    .setTotalSpaces(lot.get("total").getAsInt())
                    .setAvailableSpaces(available)
                    .setAreSpacesAvailable(available > 0)
                    .setPricePerHour(lot.get("pricePerHour").getAsDouble())
                    .setMaxHeight(lot.get("maxHeight").getAsDouble())
                    .setBrand(lot.get("brand").getAsString())
                    .setFacilityTypeString(lot.get("type").getAsString())
                    .setAttributionText("Stand-in parking data")
                    .setPricesToday(DynamicParkingProto.Prices.newBuilder()
                            .setDescription(lot.get("currency").getAsString() + " " + lot.get("pricePerHour").getAsString() + " per hour")
                            .addDetailedPriceMap(DynamicParkingProto.DetailedPriceMap.newBuilder().setMinTime(0).setMaxTime(60)
                                    .setPrice(price(lot.get("pricePerHour").getAsFloat(), lot.get("currency").getAsString()))))
                    .setHoursToday(hours(lot)));
        }
        return DynamicParkingProto.DynamicParkingResponse.newBuilder()
                .setParkingNearResponse(out.setRecordsResponse(more)).build();
    }

    private static DynamicParkingProto.Hours hours(JsonObject lot) {
        String[] open = lot.get("open").getAsString().split(":"), close = lot.get("close").getAsString().split(":");
        return DynamicParkingProto.Hours.newBuilder()
                .setStartTimeHours(Integer.parseInt(open[0])).setStartTimeMinutes(Integer.parseInt(open[1]))
                .setEndTimeHours(Integer.parseInt(close[0])).setEndTimeMinutes(Integer.parseInt(close[1]))
                .setLabel(lot.get("open").getAsString() + "-" + lot.get("close").getAsString()).build();
    }

    private TwForwarding.TwForwardingResponse twParking(TwForwarding.TwForwardingRequest request) {
        Parking.ParkingInfoRequest info = request.getParkingRequest().getParkingInfoRequest();
        ResponseRecordData.Builder more = ResponseRecordData.newBuilder();
        Parking.ParkingInfoResponse.Builder out = Parking.ParkingInfoResponse.newBuilder();
        for (JsonObject lot : page(info.getPosition(), 16093, info.getRequestRecordData().getStartRecordNum(),
                info.getRequestRecordData().getMaxRecords(), more)) {
            out.addRecord(Parking.ParkingRecord.newBuilder()
                    .setParkingId(lot.get("id").getAsString())
                    .setLocation(place(lot, info.getPosition()))
                    .setTotalSpace(lot.get("total").getAsInt())
                    .setAvailableSpace(lot.get("available").getAsInt())
                    .setPrice(lot.get("currency").getAsString() + lot.get("pricePerHour").getAsString())
                    .setOpenTime(lot.get("open").getAsString())
                    .setCloseTime(lot.get("close").getAsString())
                    .setHeightLimit(lot.get("maxHeight").getAsFloat())
                    .setCategory("Lot".equals(lot.get("type").getAsString()) ? Parking.FacilityTypes.OUTDOOR_PARKING_LOT
                            : Parking.FacilityTypes.INDOOR_BUILDING_PARKING_GARAGE));
        }
        return TwForwarding.TwForwardingResponse.newBuilder()
                .setTwForwardingStatus(TwForwarding.TwForwardingStatus.OK)
                .setParkingResponse(Parking.ParkingResponse.newBuilder()
                        .setResponseStatus(Parking.ParkingResponseStatus.OK)
                        .setParkingInfoResponse(out.setResponseRecordData(more))).build();
    }

    /** The newest message of the region around the position (up to date when the app has it); null when there is none. */
    private MyGarminMessagesProto.MyGarminMessagesResponse messages(MyGarminMessagesProto.GenericFileDownloadRequest request) {
        MyGarminMessagesProto.GenericFileDownloadResponse.Builder file = MyGarminMessagesProto.GenericFileDownloadResponse.newBuilder();
        JsonObject newest = null;
        if ("promotions.xml".equals(request.getName())) {
            for (JsonObject message : list("messages")) {
                if (inBox(message.getAsJsonArray("box"), request.getPosition())
                        && (newest == null || message.get("lastModified").getAsInt() > newest.get("lastModified").getAsInt())) {
                    newest = message;
                }
            }
        }
        if (newest == null) {
            return null;
        } else if (newest.get("lastModified").getAsInt() <= request.getIfModifiedSinceInSeconds()) {
            file.setStatus(MyGarminMessagesProto.GenericFileDownloadResponseStatus.OK_DOWNLOADED_FILE_UP_TO_DATE)
                    .setLastModifiedInSeconds(newest.get("lastModified").getAsInt());
        } else {
            String xml = "<message><id>" + newest.get("id").getAsString() + "</id><title>" + newest.get("title").getAsString()
                    + "</title><text>" + newest.get("text").getAsString() + "</text></message>";
            file.setStatus(MyGarminMessagesProto.GenericFileDownloadResponseStatus.OK_NEW_FILE_AVAILABLE)
                    .setContent(ByteString.copyFromUtf8(xml))
                    .setLastModifiedInSeconds(newest.get("lastModified").getAsInt());
        }
        return MyGarminMessagesProto.MyGarminMessagesResponse.newBuilder()
                .setStatus(MyGarminMessagesProto.MyGarminMessagesResponseStatus.OK)
                .setGenericFileDownloadResponse(file).build();
    }

    // ---------------------------------------------------------------------------------------------
    // mobile auth, subscriptions and the product list

    private synchronized Auth.MobileAppAuthResponse mobileAuth(Auth.MobileAppAuthRequest request) {
        Auth.MobileAppAuthorizeRequest authorize = request.getMobileAppAuthRequest();
        String device = authorize.getDeviceIdentifier().getDeviceIdentifier();
        if (request.hasGetAccountSubscriptionInfoRequest()) {
            device = request.getGetAccountSubscriptionInfoRequest().getDeviceIdentifier().getDeviceIdentifier();
        }
        if (device.isEmpty()) {
            return null;
        }
        String account = authorize.getUserIdentifier().hasUserAccountId()
                ? authorize.getUserIdentifier().getUserAccountId()
                : request.getGetAccountSubscriptionInfoRequest().getUserIdentifier().getUserAccountId();
        Map<String, Long> owned = purchases.computeIfAbsent(account.isEmpty() ? device : account, k -> new LinkedHashMap<>());
        Auth.MobileAppAuthResponse.Builder out = Auth.MobileAppAuthResponse.newBuilder();
        if (request.hasAddSubscriptionRequest()) {
            Auth.AddSubscriptionRequest purchase = request.getAddSubscriptionRequest();
            JsonObject product = find("products", purchase.getProductId());
            if (product == null || purchase.getPurchaseState() < 0 || purchase.getPurchaseState() >= PURCHASE_STATES.length) {
                return null;
            }
            if ("PURCHASED".equals(PURCHASE_STATES[purchase.getPurchaseState()])) {
                Calendar expiry = Calendar.getInstance();
                expiry.setTimeInMillis(purchase.getPurchaseTime());
                expiry.add(Calendar.MONTH, product.get("months").getAsInt());
                owned.put(purchase.getProductId(), expiry.getTimeInMillis());
            } else {
                owned.remove(purchase.getProductId());
            }
            return out.setAddSubscriptionResponse(Auth.AddSubscriptionResponse.newBuilder()).build();
        }
        if (request.hasGetAccountSubscriptionInfoRequest()) {
            Auth.GetAccountSubscriptionInfoResponse.Builder info = Auth.GetAccountSubscriptionInfoResponse.newBuilder();
            for (Map.Entry<String, Long> product : owned.entrySet()) {
                if (product.getValue() > System.currentTimeMillis()) {
                    info.addPurchasedProductInfo(Auth.PurchasedProductInformation.newBuilder()
                            .setProductId(product.getKey()).setExpirationDate(product.getValue()));
                }
            }
            return out.setGetAccountSubscriptionInfoResponse(info).build();
        }
        if (!authorize.hasSecurityInfo() || !authorize.getSecurityInfo().hasAppHash()) {
            return null;
        }
        String key = keys.computeIfAbsent(device, k -> UUID.randomUUID().toString());
        Auth.MobileAppAuthorizeResponse.Builder answer = Auth.MobileAppAuthorizeResponse.newBuilder()
                .setStatus(Auth.MobileAppAuthorizeResponse.Status.OK).setTransactionKey(key);
        long now = System.currentTimeMillis();
        for (JsonObject service : list("services")) {
            String category = service.get("category").getAsString();
            Long expiry = null;
            for (Map.Entry<String, Long> product : owned.entrySet()) {
                JsonObject bought = find("products", product.getKey());
                if (bought != null && product.getValue() > now && covers(bought, category)) {
                    expiry = product.getValue();
                }
            }
            boolean free = service.get("free").getAsBoolean();
            Auth.ServiceInformation.SubscriptionInformation.Builder term = Auth.ServiceInformation.SubscriptionInformation.newBuilder()
                    .setTerm(TimePeriod.newBuilder().setTerm(free ? TimePeriod.Term.LIFETIME : TimePeriod.Term.YEAR).setLength(1))
                    .setRecurring(!free && expiry != null)
                    .setType(free ? Auth.SubscriptionType.INITIAL_FREE : Auth.SubscriptionType.PAID);
            if (expiry != null) {
                term.setExpirationDate(expiry / 1000).setSecondsRemaining((expiry - now) / 1000);
            }
            answer.addServiceInfo(Auth.ServiceInformation.newBuilder()
                    .setCategory(Auth.Category.valueOf(category))
                    .addLocalOrDefaultProvider(Auth.ServiceInformation.ProviderInformation.newBuilder()
                            .setProviderId(service.get("provider").getAsString()))
                    .setSubscriptionInfo(term)
                    .setContentStoreInfo(Auth.ServiceInformation.ContentStoreInformation.newBuilder()
                            .setStoreIconUrl(getBaseUrl() + "images/" + category.toLowerCase(Locale.ROOT) + ".png").setStoreIconVersion(1))
                    .setEnableBackground(true).setEnableForeground(true).setShowInContentStore(!free)
                    .setUrlEndpoint(getUrl())
                    .setAccessType(free ? Auth.ServiceInformation.AccessType.FREE : expiry != null
                            ? Auth.ServiceInformation.AccessType.SUBSCRIBED : Auth.ServiceInformation.AccessType.UNSUBSCRIBED));
        }
        return out.setMobileAppAuthResponse(answer).build();
    }

    private static boolean covers(JsonObject product, String category) {
        if (product.has("bundle")) {
            for (JsonElement item : product.getAsJsonArray("bundle")) {
                if (item.getAsString().equals(category)) {
                    return true;
                }
            }
            return false;
        }
        return product.get("category").getAsString().equals(category);
    }

    private Auth.ProductListResponse products(Auth.ProductListRequest request) {
        if (!data.get("productList").getAsString().equals(request.getProductListName())) {
            return null;
        }
        Auth.ProductListResponse.Builder out = Auth.ProductListResponse.newBuilder().setStatus(Auth.ProductListResponse.Status.OK);
        for (JsonObject product : list("products")) {
            String id = product.get("id").getAsString();
            List<String> countries = new ArrayList<>();
            for (JsonElement country : product.getAsJsonArray("countries")) {
                countries.add(country.getAsString());
            }
            Auth.ProductInformation info = Auth.ProductInformation.newBuilder()
                    .setProductId(id)
                    .setAvailableInCurrentLocale(countries.contains(request.getLocale().getCountryCode()))
                    .setProductTitle(product.get("title").getAsString())
                    .setProductDescription(product.get("description").getAsString())
                    .setMinimumVersion(product.get("minimumVersion").getAsString())
                    .setListImageUrl(getBaseUrl() + "images/" + id + ".png")
                    .addImageInfo(Auth.ProductOfferImage.newBuilder().setImageType(Auth.ProductImageType.SCREENSHOT)
                            .setImageUrl(getBaseUrl() + "images/" + id + "-screen.png"))
                    .setProductPrice(price(product.get("price").getAsFloat(), product.get("currency").getAsString())).build();
            if (product.has("bundle")) {
                Auth.SubscriptionBundleProductInformation.Builder bundle = Auth.SubscriptionBundleProductInformation.newBuilder().setProductInfo(info);
                for (JsonElement category : product.getAsJsonArray("bundle")) {
                    Auth.SubscriptionBundleProductInformation.BundledItemInformation.Builder item =
                            Auth.SubscriptionBundleProductInformation.BundledItemInformation.newBuilder()
                                    .setCategory(Auth.Category.valueOf(category.getAsString()));
                    for (String country : countries) {
                        item.addCoverageDetails(Auth.SubscriptionBundleProductInformation.BundledItemInformation.CoverageDetails
                                .newBuilder().setCountry(country));
                    }
                    bundle.addItems(item);
                }
                out.addSubscriptionBundlePurchaseOption(bundle);
            } else {
                Auth.SubscriptionProductInformation.Builder single = Auth.SubscriptionProductInformation.newBuilder()
                        .setProductInfo(info).setCategory(Auth.Category.valueOf(product.get("category").getAsString()));
                for (String country : countries) {
                    single.addCoverageDetails(Auth.SubscriptionProductInformation.CoverageDetails.newBuilder().setCountry(country));
                }
                out.addSubscriptionPurchaseOption(single);
            }
        }
        return out.build();
    }

    private static Currency price(float value, String symbol) {
        return Currency.newBuilder().setCurrencyValue(value).setCurrencySymbol(symbol)
                .setSymbolBeforeValue(symbol.endsWith("$")).setDecimalPosition(2).build();
    }

    // ---------------------------------------------------------------------------------------------
    // map tiles

    /**
     * A tile's map data: its zoom, x and y and the Mercator bounds (north, west, south, east, in
     * degrees) of that tile of a 2^zoom by 2^zoom grid; the map version: the data's map label.
     */
    private ServiceResponse mapTiles(NavCoreProto.NavCoreRequest request) {
        NavCoreProto.NavCoreResponse.Builder out = NavCoreProto.NavCoreResponse.newBuilder().setResponseStatus(NavCoreProto.NavCoreStatus.OK);
        if (request.hasVersionInfoRequest()) {
            out.setVersionInfoResponse(MapVersionInfoProto.MapVersionInfoResponse.newBuilder().setVolumeLabel(data.get("mapVersion").getAsString()));
        } else if (!request.getMapDataRequest().hasSpec()) {
            return error(ServiceStatus.MISSING_PARAMETERS, "No tile");
        } else {
            MapData.MapSpec spec = request.getMapDataRequest().getSpec();
            double size = Math.scalb(1.0, spec.getZoom());
            String tile = String.format(Locale.US, "%d/%d/%d %.6f %.6f %.6f %.6f", spec.getZoom(), spec.getX(), spec.getY(),
                    Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * spec.getY() / size)))), spec.getX() / size * 360 - 180,
                    Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * (spec.getY() + 1) / size)))), (spec.getX() + 1) / size * 360 - 180);
            out.setMapDataResponse(MapData.MapDataResponse.newBuilder().setMap(MapData.Map.newBuilder().setData(ByteString.copyFromUtf8(tile))));
        }
        return ServiceResponse.newBuilder().setServiceStatus(ServiceStatus.OK).setNavCoreResponse(out).build();
    }

    // ---------------------------------------------------------------------------------------------
    // CLD and raw

    /** The subscription info of the region at the request's position; null for another activity. */
    private String answerCld(String body) {
        String[] lines = body.split("\n");
        Map<String, String> record = lines.length > 1 ? fields(lines[1], "\t") : Collections.emptyMap();
        if (!"subInfo".equals(record.get("activityType"))) {
            return null;
        }
        ScPoint position = ScPoint.newBuilder().setLat(Integer.parseInt(record.get("lat")))
                .setLon(Integer.parseInt(record.get("lon"))).build();
        StringBuilder out = new StringBuilder();
        int count = 0;
        for (JsonObject service : list("cldServices")) {
            if (service.has("box") && !inBox(service.getAsJsonArray("box"), position)) {
                continue;
            }
            out.append("\nserviceName=").append(service.get("serviceName").getAsString());
            JsonArray vendors = service.getAsJsonArray("vendors");
            for (int i = 0; i < vendors.size(); i++) {
                out.append("\tvendor:").append(i).append(".id=").append(vendors.get(i).getAsString());
            }
            count++;
        }
        return "transactionStatus=0\tactivityStatus=0\tqueryStatusStr=" + (count > 0 ? "resultsFollow" : "noResults") + out;
    }

    /** Keeps a diagnostic report (activityType=debug and its messages); false for anything else. */
    private boolean answerRaw(String body, HttpExchange exchange) {
        List<String> messages = new ArrayList<>();
        String type = null;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (pair.startsWith("activityType=")) {
                type = value;
            } else if (pair.startsWith("message=")) {
                messages.add(value);
            }
        }
        if (!"debug".equals(type)) {
            return false;
        }
        reports.add(messages);
        exchange.getResponseHeaders().set("reportId", String.valueOf(reports.size()));
        return true;
    }

    private static Map<String, String> fields(String line, String separator) {
        Map<String, String> map = new HashMap<>();
        for (String field : line.split(separator)) {
            int eq = field.indexOf('=');
            if (eq > 0) {
                map.put(field.substring(0, eq), field.substring(eq + 1));
            }
        }
        return map;
    }

    // ---------------------------------------------------------------------------------------------
    // images

    private void image(HttpExchange exchange) throws IOException {
        byte[] png = drawImage(getBaseUrl() + exchange.getRequestURI().getPath().substring(1));
        reply(exchange, png == null ? 404 : 200, png == null ? new byte[0] : png);
    }

    /** A plain placeholder picture for an image URL of this server, its colour taken from the name. */
    private byte[] drawImage(String url) {
        if (!url.startsWith(getBaseUrl() + "images/") || !url.endsWith(".png")) {
            return null;
        }
        String name = url.substring(url.lastIndexOf('/') + 1);
        BufferedImage image = new BufferedImage(name.contains("-half") ? 160 : 320, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------------------------------------
    // data and geometry

    private List<JsonObject> list(String name) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : data.getAsJsonArray(name)) {
            items.add(item.getAsJsonObject());
        }
        return items;
    }

    private JsonObject find(String list, String id) {
        for (JsonObject item : list(list)) {
            if (item.get("id").getAsString().equals(id)) {
                return item;
            }
        }
        return null;
    }

    /** The items within the radius (m) of the position, nearest first. */
    private static List<JsonObject> near(List<JsonObject> items, ScPoint position, double radius) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items) {
            if (distance(item, position) <= radius) {
                found.add(item);
            }
        }
        found.sort(Comparator.comparingDouble(item -> distance(item, position)));
        return found;
    }

    private static double distance(JsonObject item, ScPoint position) {
        double lat1 = Math.toRadians(item.get("lat").getAsDouble()), lat2 = Math.toRadians(degrees(position.getLat()));
        double dLat = lat2 - lat1, dLon = Math.toRadians(degrees(position.getLon()) - item.get("lon").getAsDouble());
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** Whether the position lies in a box given as [south, west, north, east] degrees. */
    private static boolean inBox(JsonArray box, ScPoint position) {
        double lat = degrees(position.getLat()), lon = degrees(position.getLon());
        return lat >= box.get(0).getAsDouble() && lon >= box.get(1).getAsDouble()
                && lat <= box.get(2).getAsDouble() && lon <= box.get(3).getAsDouble();
    }

    private static double degrees(int semicircles) {
        return semicircles / SEMICIRCLES;
    }

    private static ScPoint point(double lat, double lon) {
        return ScPoint.newBuilder().setLat((int) Math.round(lat * SEMICIRCLES)).setLon((int) Math.round(lon * SEMICIRCLES)).build();
    }

    private static ScPoint point(JsonObject item) {
        return point(item.get("lat").getAsDouble(), item.get("lon").getAsDouble());
    }

    private static Place place(JsonObject item, ScPoint from) {
        Place.Builder place = Place.newBuilder().setPosition(point(item)).setName(item.get("name").getAsString())
                .setAddress(item.get("address").getAsString()).setCity(item.get("city").getAsString())
                .setCountryCode(item.get("countryCode").getAsString()).setDistance((int) Math.round(distance(item, from)));
        if (item.has("state")) {
            place.setState(item.get("state").getAsString()).setZip(item.get("zip").getAsString())
                    .setCountry(item.get("country").getAsString()).setPhoneNumber(item.get("phone").getAsString());
        }
        return place.build();
    }
}
