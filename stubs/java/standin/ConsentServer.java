package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the consent services (not the real ones), served under the base that the app's
 * consent server setting names: "api/upload-consent/units/{unit}/consents/{type}/versions/{v}/state"
 * (POST) stores a consent state, "api/upload-consent/units/{unit}/consents?consentTypeId=" (GET)
 * reads it back, and "consentTextServices/consentText?consentTypeId=&locale=" (GET) answers the
 * consent text of a type and locale from the data file stubs/data/consent_text.json.
 */
public class ConsentServer implements HttpHandler {

    private static final Pattern STATE_PATH = Pattern.compile(".*/units/([^/]+)/consents/([^/]+)/versions/([^/]+)/state");
    private static final Pattern READ_PATH = Pattern.compile(".*/units/([^/]+)/consents");
    private static final String[] STATES = {"UNKNOWN", "GRANTED", "REVOKED", "EXPIRED"};

    private final String textFile;
    /** Stored consents by unit id and consent type, and by client guid and consent type. */
    private final Map<String, JsonObject> byUnit = new HashMap<>();
    private final Map<String, String> byClient = new HashMap<>();

    public ConsentServer(String textFile) {
        this.textFile = textFile;
    }

    public ConsentServer() {
        this("stubs/data/consent_text.json");
    }

    /** The consent state that a client (installation) has uploaded for a type, or null. */
    public synchronized String getState(String clientGuid, String consentTypeId) {
        return byClient.get(clientGuid + "/" + consentTypeId);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        Matcher state = STATE_PATH.matcher(path);
        Matcher read = READ_PATH.matcher(path);
        try {
            if ("POST".equals(exchange.getRequestMethod()) && state.matches()) {
                JsonObject body;
                try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                    body = JsonParser.parseReader(reader).getAsJsonObject();
                }
                String value = body.has("State") ? body.get("State").getAsString() : "";
                if (!java.util.Arrays.asList(STATES).contains(value)) {
                    send(exchange, 400, "{\"error\":\"unknown consent state " + value + "\"}");
                    return;
                }
                JsonObject consent = new JsonObject();
                consent.addProperty("UnitId", unitId(state.group(1)));
                consent.addProperty("ClientGuid", exchange.getRequestHeaders().getFirst("Garmin-Client-Guid"));
                consent.addProperty("ConsentTypeId", state.group(2));
                consent.addProperty("State", value);
                consent.addProperty("Version", state.group(3));
                consent.addProperty("LocaleCode", body.has("LocaleCode") ? body.get("LocaleCode").getAsString() : null);
                synchronized (this) {
                    byUnit.put(state.group(1) + "/" + state.group(2), consent);
                    byClient.put(consent.get("ClientGuid").getAsString() + "/" + state.group(2), value);
                }
                send(exchange, 200, consent.toString());
            } else if ("GET".equals(exchange.getRequestMethod()) && read.matches()) {
                JsonObject consent;
                synchronized (this) {
                    consent = byUnit.get(read.group(1) + "/" + query.get("consentTypeId"));
                }
                if (consent == null) {
                    send(exchange, 404, "{\"error\":\"no consent stored\"}");
                } else {
                    send(exchange, 200, consent.toString());
                }
            } else if ("GET".equals(exchange.getRequestMethod()) && path.endsWith("/consentText")) {
                JsonArray texts = new JsonArray();
                for (JsonElement text : JsonParser.parseString(new String(Files.readAllBytes(Paths.get(textFile)), StandardCharsets.UTF_8)).getAsJsonArray()) {
                    JsonObject object = text.getAsJsonObject();
                    if (object.get("consentTypeId").getAsString().equals(query.get("consentTypeId"))
                            && object.get("locale").getAsString().equals(query.get("locale"))) {
                        texts.add(object);
                    }
                }
                if (texts.size() == 0) {
                    send(exchange, 404, "{\"error\":\"no consent text for this type and locale\"}");
                } else {
                    send(exchange, 200, new Gson().toJson(texts));
                }
            } else {
                send(exchange, 404, "{\"error\":\"unknown path " + path + "\"}");
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"error\":\"bad request\"}");
        }
    }

    private static Long unitId(String value) {
        try {
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Map<String, String> parseQuery(String query) {
        Map<String, String> values = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    values.put(pair.substring(0, equals), java.net.URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
