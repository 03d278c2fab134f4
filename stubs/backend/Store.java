// Stand-in for the app's backend (stubs/): the server's in-memory state, seeded from seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Store {

    static final long TOKEN_SECONDS = 3600;

    /** A user who can sign in. */
    static final class User {
        String userId;
        String email;
        String password;
        String firstName;
        String lastName;
        String phoneNumber;
        String role;
        boolean invited;
        boolean eulaAccepted;
        List<Long> accounts = new ArrayList<>();
    }

    /** Who a bearer token was issued to: a signed-in user, or a truck through TSP VIN authentication. */
    record Session(User user, String vin, long expiresAt) {
        boolean isUser() {
            return user != null;
        }
    }

    final Gson gson = new Gson();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<Long, JsonObject> accounts = new LinkedHashMap<>();
    final List<JsonObject> vehicles = new ArrayList<>();
    final Map<Integer, JsonObject> sites = new LinkedHashMap<>();
    final JsonArray alertTypes;
    final JsonArray alertImages;
    final JsonArray alerts;
    /** Account number to alert type id to feature status (1 on, 2 off, 3 driver's choice). */
    final Map<Long, Map<String, Integer>> alertSettings = new HashMap<>();
    final Map<String, JsonObject> companies = new LinkedHashMap<>();
    final JsonArray offerings;
    final JsonObject manufacturers;

    final Map<String, Session> tokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    final Map<String, JsonObject> heartbeats = new HashMap<>();
    final List<JsonObject> devices = new ArrayList<>();
    final List<JsonObject> alertEvents = new ArrayList<>();
    final List<JsonObject> gpsTraces = new ArrayList<>();
    final List<JsonObject> bypassEvents = new ArrayList<>();

    Store() {
        JsonObject seed;
        try (Reader reader = new InputStreamReader(
                Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/seed.json is missing or unreadable", e);
        }
        for (JsonElement account : seed.getAsJsonArray("accounts")) {
            accounts.put(account.getAsJsonObject().get("accountNumber").getAsLong(), account.getAsJsonObject());
        }
        for (JsonElement user : seed.getAsJsonArray("users")) {
            User u = gson.fromJson(user, User.class);
            users.put(u.userId, u);
        }
        seed.getAsJsonArray("vehicles").forEach(v -> vehicles.add(v.getAsJsonObject()));
        seed.getAsJsonArray("sites").forEach(s -> sites.put(s.getAsJsonObject().get("id").getAsInt(), s.getAsJsonObject()));
        alertTypes = seed.getAsJsonArray("alertTypes");
        alertImages = seed.getAsJsonArray("alertImages");
        alerts = seed.getAsJsonArray("alerts");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("alertSettings").entrySet()) {
            Map<String, Integer> settings = new HashMap<>();
            e.getValue().getAsJsonObject().entrySet().forEach(s -> settings.put(s.getKey(), s.getValue().getAsInt()));
            alertSettings.put(Long.parseLong(e.getKey()), settings);
        }
        seed.getAsJsonArray("companies").forEach(c -> companies.put(c.getAsJsonObject().get("dotNumber").getAsString(), c.getAsJsonObject()));
        offerings = seed.getAsJsonArray("offerings");
        manufacturers = seed.getAsJsonObject("manufacturers");
    }

    User userByEmail(String email) {
        return users.values().stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    // --- tokens -----------------------------------------------------------------------------

    /** Issues an access token, an unsigned JWT whose payload holds sub and exp as the app reads them. */
    String issueToken(Session session, String subject) {
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", subject);
        claims.addProperty("exp", session.expiresAt());
        claims.addProperty("iat", Instant.now().getEpochSecond());
        claims.addProperty("jti", UUID.randomUUID().toString());
        String token = jwt(claims);
        tokens.put(token, session);
        return token;
    }

    static String jwt(JsonObject claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String header = "{\"alg\":\"none\",\"typ\":\"JWT\"}";
        return b64.encodeToString(header.getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    /** The live session of a bearer token, or null when it is unknown or expired. */
    Session session(String token) {
        Session session = token == null ? null : tokens.get(token);
        if (session != null && session.expiresAt() < Instant.now().getEpochSecond()) {
            tokens.remove(token);
            return null;
        }
        return session;
    }

    // --- vehicles ---------------------------------------------------------------------------

    /** Vehicles the caller may see: those of the user's accounts, or the one truck of a TSP token. */
    List<JsonObject> visibleVehicles(Session session) {
        List<JsonObject> visible = new ArrayList<>();
        for (JsonObject v : vehicles) {
            boolean mine = session.isUser()
                    ? session.user().accounts.contains(Long.parseLong(v.get("accountNumber").getAsString()))
                    : v.get("vin").getAsString().equalsIgnoreCase(session.vin());
            if (mine) visible.add(v);
        }
        return visible;
    }

    JsonObject vehicleByVin(List<JsonObject> list, String vin) {
        return list.stream().filter(v -> v.get("vin").getAsString().equalsIgnoreCase(vin)).findFirst().orElse(null);
    }

    boolean vinInUse(String vin) {
        return vehicleByVin(vehicles, vin) != null;
    }

    boolean plateInUse(String state, String plate) {
        return vehicles.stream().anyMatch(v -> v.get("licensePlateState").getAsString().equalsIgnoreCase(state)
                && v.get("licensePlateNumber").getAsString().equalsIgnoreCase(plate));
    }

    /** Accounts whose data the caller may read. */
    boolean canReadAccount(Session session, long accountNumber) {
        if (session.isUser()) return session.user().accounts.contains(accountNumber);
        return visibleVehicles(session).stream().anyMatch(v -> v.get("accountNumber").getAsString().equals(String.valueOf(accountNumber)));
    }

    JsonObject offering(String id) {
        for (JsonElement o : offerings) {
            if (o.getAsJsonObject().get("id").getAsString().equalsIgnoreCase(id)) return o.getAsJsonObject();
        }
        return null;
    }

    /** A new account for a completed enrollment, with every alert type switched on. */
    long openAccount(String name) {
        long number = accounts.keySet().stream().mapToLong(Long::longValue).max().orElse(80000) + 1;
        JsonObject account = new JsonObject();
        account.addProperty("accountNumber", number);
        account.addProperty("accountId", UUID.randomUUID().toString());
        account.addProperty("accountName", name);
        account.addProperty("safetyScore", 0);
        accounts.put(number, account);
        Map<String, Integer> settings = new HashMap<>();
        alertTypes.forEach(t -> settings.put(t.getAsJsonObject().get("id").getAsString(), 1));
        alertSettings.put(number, settings);
        return number;
    }

    String nextTransponderNumber() {
        long max = vehicles.stream().mapToLong(v -> Long.parseLong(v.get("transponderNumber").getAsString())).max().orElse(1000000);
        return String.valueOf(max + 1);
    }

    /** Great-circle distance in miles. */
    static double miles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
