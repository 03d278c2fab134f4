// Stand-in for the app's backend (stubs/): a small working REST, websocket and SNTP server on 127.0.0.1.
//
// One host serves what the app reaches on its two API hosts (paths below are relative to url()):
//   no token:  GET  generate_204                               connectivity probe, answers 204
//              POST b2c/token                                  identity endpoint for the sign-in stand-in (below)
//              POST api/TSPVinAuth/v2/auth                     {vin, tspSource} -> {accessToken}; 404 for an unknown VIN
//              PUT  enrollment/v1/enrollments                  needs header X-Recaptcha-Token
//              GET  enrollment/v1/service-offerings, enrollment/v1/companies/{dot}
//              PUT  enrollment/v1/{enrollmentId}/fleet
//              POST enrollment/v1/{enrollmentId}/verifications/send-code | check-code
//              POST enrollment/v1/user                         creates the account that b2c/token then signs in
//   bearer:    GET  api/authorization/v2/userrole, api/user/v2.5/profile; POST api/user/v2.5/devices, api/user/v2.5/eula
//              GET  api/vehicle/v1/vehicles?limit&offset&serviceType&search, api/vehicle/v1/vehicles/{vin},
//                   api/prcl/v2/vehiclestatus?vin (404 when unknown or pre-clearance pending)
//              GET  api/site/v2.1/sites?syncDateTime, api/alert/v2.5/types, api/alert/v2/alertImages,
//                   api/alert/v2/settings/{accountNumber},
//                   api/alert/v2/alertsinrange?latitude&longitude&radiusInMiles[&alertTypeId]
//              POST api/alert/v2/alertevent, api/tsp/v2/tspheartbeat/GEOTAB/{vin},
//                   api/tolls/v2/location/gpslocations (multipart part "file", gzip JSON)
//              GET  enrollment/v1/vehicles/external|vin-details|internal; PUT enrollment/v1/company|vehicles|review;
//              POST enrollment/v1/payment
//              GET  api/bypass/v2.1/  websocket upgrade; bypass decisions (BypassSocket)
// Calls that need a token answer 401 without "Authorization: Bearer <token>" for a live token issued here.
//
// Identity endpoint: POST b2c/token, form fields grant_type=password&username&password, or
// grant_type=refresh_token&refresh_token. 200 -> {access_token, id_token, token_type, expires_in, expires_on,
// refresh_token, object_id}; id_token is an unsigned JWT with the claims the MSAL account carries (sub, oid, name,
// given_name, family_name, emails, preferred_username, tfp, exp). Wrong password, unknown user or refresh token ->
// 400 {error: "invalid_grant", error_description}.
//
// SNTP: a UDP responder on 127.0.0.1, on the same port number as the HTTP port when that is free (ntpPort()).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipException;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Okio;

public final class BackendServer extends Dispatcher implements AutoCloseable {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final Store store = new Store();
    private final Enrollments enrollments = new Enrollments(store);
    private final MockWebServer server = new MockWebServer();
    private NtpResponder ntp;

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer();
        backend.server.setDispatcher(backend);
        backend.server.start(InetAddress.getByName("127.0.0.1"), port);
        backend.ntp = NtpResponder.start(backend.port());
        return backend;
    }

    public static void main(String[] args) throws Exception {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend listening on " + backend.url() + ", SNTP on udp 127.0.0.1:" + backend.ntpPort());
        new CountDownLatch(1).await();
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:8080/ */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return server.getPort();
    }

    public int ntpPort() {
        return ntp.port();
    }

    /** The verification code last sent for an enrollment: what the e-mail or text message would carry. */
    public String sentCode(String enrollmentId) {
        synchronized (store) {
            return enrollments.sentCode(UUID.fromString(enrollmentId));
        }
    }

    @Override
    public void close() throws IOException {
        ntp.close();
        server.shutdown();
    }

    // --- routing --------------------------------------------------------------------------------

    /** A call in progress: the request, its route ("METHOD /path") and, once checked, the caller. */
    static final class Call {
        final RecordedRequest request;
        final HttpUrl url;
        final String route;
        Store.Session session;
        Matcher match;

        Call(RecordedRequest request) {
            this.request = request;
            this.url = request.getRequestUrl();
            this.route = request.getMethod() + " " + url.encodedPath();
        }

        boolean is(String regex) {
            match = Pattern.compile(regex).matcher(route);
            return match.matches();
        }

        /** A path parameter captured by the route's regex group, URL-decoded. */
        String arg(int group) {
            return HttpUrl.parse("http://x/" + match.group(group)).pathSegments().get(0);
        }

        String query(String name) {
            return url.queryParameter(name);
        }

        String requireQuery(String name) {
            String value = query(name);
            if (value == null || value.isBlank()) throw new BadRequest("missing query parameter " + name);
            return value;
        }

        double number(String name) {
            try {
                return Double.parseDouble(requireQuery(name));
            } catch (NumberFormatException e) {
                throw new BadRequest(name + " is not a number");
            }
        }

        JsonObject json() {
            return parseObject(request.getBody().clone().readUtf8());
        }
    }

    /** Thrown for a request the server refuses with the given status. */
    static final class BadRequest extends RuntimeException {
        final int status;

        BadRequest(String message) {
            this(400, message);
        }

        BadRequest(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        synchronized (store) {
            try {
                return route(new Call(request));
            } catch (BadRequest e) {
                return error(e.status, e.getMessage());
            } catch (RuntimeException | IOException e) {
                // Missing or mistyped members of a body or query surface here.
                return error(400, "malformed request: " + e);
            }
        }
    }

    private MockResponse route(Call c) throws IOException {
        // Calls that need no token.
        if (c.is("GET /generate_204")) return new MockResponse().setResponseCode(204);
        if (c.is("POST /b2c/token")) return token(c);
        if (c.is("POST /api/TSPVinAuth/v2/auth")) return tspAuth(c);
        if (c.is("PUT /enrollment/v1/enrollments")) return enrollments.upsert(c);
        if (c.is("GET /enrollment/v1/service-offerings")) return enrollments.offerings();
        if (c.is("GET /enrollment/v1/companies/([^/]+)")) return enrollments.company(c.arg(1));
        if (c.is("PUT /enrollment/v1/([^/]+)/fleet")) return enrollments.fleet(c);
        if (c.is("POST /enrollment/v1/([^/]+)/verifications/send-code")) return enrollments.sendCode(c);
        if (c.is("POST /enrollment/v1/([^/]+)/verifications/check-code")) return enrollments.checkCode(c);
        if (c.is("POST /enrollment/v1/user")) return enrollments.createUser(c);

        String auth = c.request.getHeader("Authorization");
        c.session = store.session(auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null);
        if (c.session == null) return error(401, "a valid bearer token is required");

        if (c.is("GET /api/bypass/v2.1/?")) return new MockResponse().withWebSocketUpgrade(new BypassSocket(store, c.session));
        if (c.is("GET /api/authorization/v2/userrole")) return userRole(c);
        if (c.is("GET /api/user/v2.5/profile")) return profile(c);
        if (c.is("POST /api/user/v2.5/devices")) return registerDevice(c);
        if (c.is("POST /api/user/v2.5/eula")) return acknowledgeEula(c);
        if (c.is("GET /api/vehicle/v1/vehicles")) return listVehicles(c);
        if (c.is("GET /api/vehicle/v1/vehicles/([^/]+)")) return vehicle(c, c.arg(1));
        if (c.is("GET /api/prcl/v2/vehiclestatus")) return vehicleStatus(c);
        if (c.is("GET /api/site/v2.1/sites")) return sites(c);
        if (c.is("GET /api/alert/v2.5/types")) return json(200, store.alertTypes);
        if (c.is("GET /api/alert/v2/alertImages")) return json(200, store.alertImages);
        if (c.is("GET /api/alert/v2/settings/(-?\\d+)")) return alertSettings(c, Long.parseLong(c.match.group(1)));
        if (c.is("POST /api/alert/v2/alertevent")) return alertEvent(c);
        if (c.is("GET /api/alert/v2/alertsinrange")) return alertsInRange(c);
        if (c.is("POST /api/tsp/v2/tspheartbeat/GEOTAB/([^/]+)")) return heartbeat(c, c.arg(1));
        if (c.is("POST /api/tolls/v2/location/gpslocations")) return gpsLocations(c);
        if (c.is("GET /enrollment/v1/vehicles/external")) return enrollments.externalVehicles(c);
        if (c.is("GET /enrollment/v1/vehicles/vin-details")) return enrollments.vinDetails(c);
        if (c.is("GET /enrollment/v1/vehicles/internal")) return enrollments.internalVehicle(c);
        if (c.is("PUT /enrollment/v1/company")) return enrollments.companyDetails(c);
        if (c.is("PUT /enrollment/v1/vehicles")) return enrollments.addVehicles(c);
        if (c.is("POST /enrollment/v1/payment")) return enrollments.payment(c);
        if (c.is("PUT /enrollment/v1/review")) return enrollments.review(c);
        return error(404, "no such endpoint: " + c.route);
    }

    // --- identity -------------------------------------------------------------------------------

    private MockResponse token(Call c) {
        HttpUrl form = HttpUrl.parse("http://x/?" + c.request.getBody().clone().readUtf8());
        Store.User user;
        String refresh = form.queryParameter("refresh_token");
        // Any request that carries a refresh_token field takes the refresh path here, whatever its
        // grant_type says, and client_id and scope are never read. Azure AD B2C's token endpoint,
        // by contrast, requires client_id and chooses the grant by grant_type.
        if ("refresh_token".equals(form.queryParameter("grant_type")) || refresh != null) {
            user = refresh == null ? null : store.users.get(store.refreshTokens.get(refresh));
            if (user == null) return oauthError("unknown refresh token");
        } else {
            String username = form.queryParameter("username");
            user = username == null ? null : store.userByEmail(username);
            if (user == null || !user.password.equals(form.queryParameter("password"))) {
                return oauthError("the user name or password is incorrect");
            }
            refresh = UUID.randomUUID().toString();
            store.refreshTokens.put(refresh, user.userId);
        }
        long expiresAt = Instant.now().getEpochSecond() + Store.TOKEN_SECONDS;
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", url() + "b2c/");
        claims.addProperty("sub", user.userId);
        claims.addProperty("oid", user.userId);
        claims.addProperty("aud", "app");
        claims.addProperty("name", user.firstName + " " + user.lastName);
        claims.addProperty("given_name", user.firstName);
        claims.addProperty("family_name", user.lastName);
        JsonArray emails = new JsonArray();
        emails.add(user.email);
        claims.add("emails", emails);
        claims.addProperty("preferred_username", user.email);
        claims.addProperty("tfp", "b2c_1a_v2_signup_signin");
        claims.addProperty("iat", Instant.now().getEpochSecond());
        claims.addProperty("exp", expiresAt);

        JsonObject body = new JsonObject();
        body.addProperty("access_token", store.issueToken(new Store.Session(user, null, expiresAt), user.userId));
        body.addProperty("id_token", Store.jwt(claims));
        body.addProperty("token_type", "Bearer");
        body.addProperty("expires_in", Store.TOKEN_SECONDS);
        body.addProperty("expires_on", expiresAt);
        body.addProperty("refresh_token", refresh);
        body.addProperty("object_id", user.userId);
        return json(200, body);
    }

    private static MockResponse oauthError(String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", "invalid_grant");
        body.addProperty("error_description", description);
        return json(400, body);
    }

    private MockResponse tspAuth(Call c) {
        JsonObject body = c.json();
        String vin = text(body, "vin");
        String provider = text(body, "tspSource");
        if (provider.equalsIgnoreCase("NONE")) throw new BadRequest("tspSource names no provider");
        if (!store.vinInUse(vin)) return error(404, "VIN " + vin + " is not enrolled");
        long expiresAt = Instant.now().getEpochSecond() + Store.TOKEN_SECONDS;
        JsonObject token = new JsonObject();
        token.addProperty("accessToken", store.issueToken(new Store.Session(null, vin, expiresAt), UUID.nameUUIDFromBytes(vin.getBytes(StandardCharsets.UTF_8)).toString()));
        return json(200, token);
    }

    // --- user -----------------------------------------------------------------------------------

    private Store.User user(Call c) {
        if (!c.session.isUser()) throw new BadRequest(403, "a user sign-in is required");
        return c.session.user();
    }

    private MockResponse userRole(Call c) {
        Store.User user = user(c);
        JsonObject body = new JsonObject();
        body.addProperty("roleId", String.valueOf(Arrays.asList("admin", "useradmin", "csr", "user").indexOf(user.role) + 1));
        body.addProperty("roleName", user.role);
        JsonArray accounts = new JsonArray();
        for (long number : user.accounts) {
            JsonObject account = store.accounts.get(number);
            accounts.add(pick(account, "accountId", "accountName", "accountNumber"));
        }
        body.add("accounts", accounts);
        return json(200, body);
    }

    private MockResponse profile(Call c) {
        Store.User user = user(c);
        JsonObject body = new JsonObject();
        body.addProperty("userId", user.userId);
        body.addProperty("firstName", user.firstName);
        body.addProperty("lastName", user.lastName);
        body.addProperty("emailAddress", user.email);
        body.addProperty("phoneNumber", user.phoneNumber);
        body.addProperty("isInvited", user.invited);
        body.addProperty("isEulaRequired", !user.eulaAccepted);
        body.addProperty("roleName", user.role);
        body.add("accountNumbers", store.gson.toJsonTree(user.accounts));
        return json(200, body);
    }

    private MockResponse registerDevice(Call c) {
        JsonObject device = c.json();
        for (String key : List.of("platformVersion", "appVersion", "manufacturer", "model", "platform")) text(device, key);
        String owner = c.session.isUser() ? c.session.user().userId : c.session.vin();
        device.addProperty("owner", owner);
        device.addProperty("registeredAt", Instant.now().toString());
        // A device registers again on every start: the same owner, maker and model replace the earlier entry.
        store.devices.removeIf(d -> d.get("owner").getAsString().equals(owner)
                && d.get("manufacturer").equals(device.get("manufacturer")) && d.get("model").equals(device.get("model")));
        store.devices.add(device);
        return json(200, device);
    }

    private MockResponse acknowledgeEula(Call c) {
        Store.User user = user(c);
        JsonObject body = c.json();
        if (!text(body, "emailAddress").equalsIgnoreCase(user.email)) {
            throw new BadRequest("emailAddress is not the signed-in user's");
        }
        text(body, "deviceId");
        user.eulaAccepted = body.get("isAcknowledged").getAsBoolean();
        JsonObject result = new JsonObject();
        result.addProperty("emailAddress", user.email);
        result.addProperty("isAcknowledged", user.eulaAccepted);
        result.addProperty("recordedAt", Instant.now().toString());
        return json(200, result);
    }

    // --- vehicles -------------------------------------------------------------------------------

    static JsonObject apiVehicle(JsonObject v) {
        return pick(v, "vin", "accountNumber", "transponderNumber", "vehicleNumber", "licensePlateNumber",
                "licensePlateState", "serviceType");
    }

    private MockResponse listVehicles(Call c) {
        int limit = c.query("limit") == null ? 20 : Integer.parseInt(c.query("limit"));
        int offset = c.query("offset") == null ? 0 : Math.max(0, Integer.parseInt(c.query("offset")));
        String types = c.query("serviceType") == null ? "" : c.query("serviceType");
        List<String> wanted = types.isBlank() ? List.of() : Arrays.asList(types.split(","));
        String search = c.query("search") == null ? "" : c.query("search").trim().toLowerCase();

        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : store.visibleVehicles(c.session)) {
            boolean typeOk = wanted.isEmpty() || wanted.contains(v.get("serviceType").getAsString());
            boolean searchOk = search.isEmpty() || List.of("vin", "vehicleNumber", "licensePlateNumber", "transponderNumber")
                    .stream().anyMatch(k -> v.get(k).getAsString().toLowerCase().contains(search));
            if (typeOk && searchOk) found.add(v);
        }
        found.sort(Comparator.comparing(v -> v.get("vehicleNumber").getAsString()));
        JsonArray data = new JsonArray();
        // A limit of 0 or less asks for every vehicle from the offset on.
        int end = limit <= 0 ? found.size() : Math.min(found.size(), offset + limit);
        for (int i = offset; i < end; i++) data.add(apiVehicle(found.get(i)));
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", found.size());
        body.add("data", data);
        return json(200, body);
    }

    private MockResponse vehicle(Call c, String vin) {
        JsonObject v = store.vehicleByVin(store.visibleVehicles(c.session), vin);
        return v == null ? error(404, "Vehicle '" + vin + "' was not found.") : json(200, apiVehicle(v));
    }

    private MockResponse vehicleStatus(Call c) {
        String vin = c.requireQuery("vin");
        JsonObject v = store.vehicleByVin(store.visibleVehicles(c.session), vin);
        // Unknown vehicles and those whose pre-clearance is still pending both answer 404, as the app expects.
        if (v == null || !v.get("preCleared").getAsBoolean()) {
            return error(404, "Vehicle Status for VIN '" + vin + "' was not found.");
        }
        JsonObject body = new JsonObject();
        body.addProperty("vin", v.get("vin").getAsString());
        body.addProperty("accountNumber", Long.parseLong(v.get("accountNumber").getAsString()));
        // The device id is the transponder number with one leading zero (the app's API fixture says the same).
        body.addProperty("deviceId", "0" + v.get("transponderNumber").getAsString());
        body.addProperty("baseState", v.get("licensePlateState").getAsString());
        body.addProperty("licensePlate", v.get("licensePlateNumber").getAsString());
        return json(200, body);
    }

    // --- sites and alerts -----------------------------------------------------------------------

    private MockResponse sites(Call c) {
        String since = c.query("syncDateTime");
        Instant after = Instant.EPOCH;
        if (since != null && !since.isBlank()) {
            try {
                after = OffsetDateTime.parse(since).toInstant();
            } catch (DateTimeParseException e) {
                throw new BadRequest("syncDateTime is not an ISO offset date-time");
            }
        }
        JsonArray changed = new JsonArray();
        for (JsonObject site : store.sites.values()) {
            if (Instant.parse(site.get("lastModifiedDate").getAsString()).isAfter(after)) {
                JsonObject out = site.deepCopy();
                out.remove("pullInScore");
                changed.add(out);
            }
        }
        return json(200, changed);
    }

    private MockResponse alertSettings(Call c, long accountNumber) {
        if (!store.canReadAccount(c.session, accountNumber)) throw new BadRequest(403, "not your account");
        Map<String, Integer> settings = store.alertSettings.getOrDefault(accountNumber, Map.of());
        JsonArray body = new JsonArray();
        for (JsonElement t : store.alertTypes) {
            String id = t.getAsJsonObject().get("id").getAsString();
            JsonObject setting = new JsonObject();
            setting.addProperty("name", t.getAsJsonObject().get("name").getAsString());
            setting.addProperty("featureStatus", settings.getOrDefault(id, 1));
            setting.addProperty("alertTypeCategoryId", id);
            body.add(setting);
        }
        return json(200, body);
    }

    private JsonObject alert(String id) {
        for (JsonElement a : store.alerts) {
            if (a.getAsJsonObject().get("id").getAsString().equals(id)) return a.getAsJsonObject();
        }
        return null;
    }

    private MockResponse alertEvent(Call c) {
        JsonObject event = c.json();
        String alertId = text(event, "alertId");
        if (alert(alertId) == null) return error(404, "no alert " + alertId);
        event.addProperty("eventId", store.alertEvents.size() + 1);
        event.addProperty("receivedAt", Instant.now().toString());
        store.alertEvents.add(event);
        JsonObject result = new JsonObject();
        result.addProperty("eventId", event.get("eventId").getAsInt());
        return json(200, result);
    }

    private MockResponse alertsInRange(Call c) {
        double lat = c.number("latitude");
        double lon = c.number("longitude");
        double radius = c.number("radiusInMiles");
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : store.alerts) {
            JsonObject a = e.getAsJsonObject();
            JsonArray lngLat = a.getAsJsonArray("coordinates").get(0).getAsJsonArray();
            double d = Store.miles(lat, lon, lngLat.get(1).getAsDouble(), lngLat.get(0).getAsDouble());
            if (d <= radius) {
                JsonObject out = a.deepCopy();
                out.addProperty("_distance", d);
                near.add(out);
            }
        }
        near.sort(Comparator.comparingDouble(a -> a.get("_distance").getAsDouble()));
        JsonArray body = new JsonArray();
        near.forEach(a -> {
            a.remove("_distance");
            body.add(a);
        });
        return json(200, body);
    }

    // --- TSP and tolls --------------------------------------------------------------------------

    private MockResponse heartbeat(Call c, String vin) {
        JsonObject v = store.vehicleByVin(store.visibleVehicles(c.session), vin);
        if (v == null) return error(404, "VIN " + vin + " was not found");
        JsonObject beat = new JsonObject();
        beat.addProperty("vin", v.get("vin").getAsString());
        beat.addProperty("tspProvider", "GEOTAB");
        beat.addProperty("heartbeatTimestamp", Instant.now().toString());
        store.heartbeats.put(v.get("vin").getAsString(), beat);
        JsonObject body = new JsonObject();
        body.add("tspHeartbeat", beat);
        return json(200, body);
    }

    private MockResponse gpsLocations(Call c) throws IOException {
        Map<String, byte[]> parts = multipart(c);
        byte[] file = parts.get("file");
        if (file == null) throw new BadRequest("multipart part \"file\" is missing");
        JsonObject trace;
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(file))) {
            trace = parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (ZipException e) {
            throw new BadRequest("file is not gzip");
        }
        text(trace, "deviceNumber");
        JsonArray locations = trace.getAsJsonArray("gpsLocations");
        if (locations == null || locations.isEmpty()) throw new BadRequest("gpsLocations is empty");
        for (JsonElement e : locations) {
            JsonObject l = e.getAsJsonObject();
            double lat = l.get("latitude").getAsDouble();
            double lon = l.get("longitude").getAsDouble();
            if (Math.abs(lat) > 90 || Math.abs(lon) > 180 || (lat == 0 && lon == 0)) {
                throw new BadRequest("location " + l + " is not a position");
            }
        }
        trace.addProperty("receivedAt", Instant.now().toString());
        store.gpsTraces.add(trace);
        return new MockResponse().setResponseCode(200);
    }

    // --- helpers --------------------------------------------------------------------------------

    /** The parts of a multipart body by their form name. */
    static Map<String, byte[]> multipart(Call c) throws IOException {
        String type = c.request.getHeader("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!boundary.find()) throw new BadRequest("not a multipart body");
        Map<String, byte[]> parts = new LinkedHashMap<>();
        try (MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(
                c.request.getBody().clone().inputStream())), boundary.group(1))) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                Headers headers = part.headers();
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(String.valueOf(headers.get("Content-Disposition")));
                String key = name.find() ? name.group(1) : "part" + parts.size();
                parts.put(parts.containsKey(key) ? key + parts.size() : key, part.body().readByteArray());
            }
        }
        return parts;
    }

    static JsonObject parseObject(String text) {
        JsonElement element = JsonParser.parseString(text);
        if (!element.isJsonObject()) throw new BadRequest("expected a JSON object");
        return element.getAsJsonObject();
    }

    /** A required, non-blank string member. */
    static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e instanceof JsonNull || e.getAsString().isBlank()) throw new BadRequest(key + " is required");
        return e.getAsString();
    }

    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) out.add(key, from.has(key) ? from.get(key) : JsonNull.INSTANCE);
        return out;
    }

    static MockResponse json(int status, JsonElement body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
    }

    static MockResponse error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("success", false);
        body.addProperty("statusCode", String.valueOf(status));
        body.addProperty("message", message);
        return json(status, body);
    }
}
