// Stand-in for the app's backend (stubs/): the bypass websocket, which acknowledges the app's site events and
// answers a site entry with a bypass decision worked out from the stored vehicles, accounts and sites.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.Instant;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

final class BypassSocket extends WebSocketListener {

    // Decision codes and descriptions as the app maps them (0 bypass, 1 pull in, 2 road signs, 3 transponder).
    static final int BYPASS = 0;
    static final int PULL_IN = 1;
    static final int FOLLOW_ROAD_SIGNS = 2;
    static final int FOLLOW_TRANSPONDER = 3;
    private static final String[] DESCRIPTIONS = {"Bypass", "PullIn", "FollowRoadSigns", "FollowTransponder"};

    // Journey event types the app sends.
    private static final int SITE_ENTRY = 0;
    private static final int ICN = 2;
    private static final int COMPLIANCE = 3;
    private static final int SITE_EXIT = 4;

    private final Store store;
    private final Store.Session session;

    BypassSocket(Store store, Store.Session session) {
        this.store = store;
        this.session = session;
    }

    @Override
    public void onMessage(WebSocket socket, String text) {
        synchronized (store) {
            JsonObject event;
            try {
                JsonElement parsed = JsonParser.parseString(text);
                event = parsed.getAsJsonObject();
                event.get("messageId").getAsString();
            } catch (RuntimeException e) {
                System.out.println("[backend] bypass socket: ignoring a message that is no event: " + text);
                return;
            }
            String problem = problem(event);
            socket.send(ack(event, problem).toString());
            if (problem != null) return;

            event.addProperty("receivedAt", Instant.now().toString());
            store.bypassEvents.add(event);
            int type = event.get("eventTypeId").getAsInt();
            if (type == SITE_ENTRY || type == COMPLIANCE) {
                socket.send(decision(event.get("deviceId").getAsString(), event.get("siteId").getAsInt()).toString());
            }
        }
    }

    @Override
    public void onClosing(WebSocket socket, int code, String reason) {
        socket.close(code, null); // completes the closing handshake the app started
    }

    /** Why an event is refused, or null. */
    private String problem(JsonObject event) {
        for (String key : new String[] {"eventTypeId", "deviceId", "siteId", "eventTime", "sessionId"}) {
            if (!event.has(key) || event.get(key).isJsonNull()) return key + " is missing";
        }
        int type = event.get("eventTypeId").getAsInt();
        if (type < SITE_ENTRY || type > SITE_EXIT) return "unknown eventTypeId " + type;
        int siteId = event.get("siteId").getAsInt();
        if (!store.sites.containsKey(siteId)) return "unknown site " + siteId;
        if ((type == ICN || type == SITE_EXIT) && !event.has("displayedDecision")) return "displayedDecision is missing";
        return null;
    }

    private static JsonObject ack(JsonObject event, String problem) {
        JsonObject ack = new JsonObject();
        ack.addProperty("messageId", event.get("messageId").getAsString());
        ack.addProperty("success", problem == null);
        ack.addProperty("timestamp", Instant.now().toString());
        ack.addProperty("message", problem == null ? "recorded" : problem);
        return ack;
    }

    /** The decision for the truck with this transponder at this site. */
    JsonObject decision(String transponder, int siteId) {
        JsonObject site = store.sites.get(siteId);
        JsonObject vehicle = store.visibleVehicles(session).stream()
                .filter(v -> ("0" + v.get("transponderNumber").getAsString()).equals(transponder)) // device id: one leading zero
                .findFirst().orElse(null);
        int code;
        String reasons = "";
        if (vehicle == null) {
            code = FOLLOW_ROAD_SIGNS;
            reasons = "Transponder not on file";
        } else if (vehicle.get("serviceType").getAsString().equals("3")) {
            code = FOLLOW_ROAD_SIGNS;
            reasons = "Vehicle not enrolled for bypass";
        } else if (!vehicle.get("preCleared").getAsBoolean()) {
            code = FOLLOW_ROAD_SIGNS;
            reasons = "Pre-clearance pending";
        } else if (site.get("isRfid").getAsBoolean()) {
            // The site's own reader signals the in-cab transponder.
            code = FOLLOW_TRANSPONDER;
        } else {
            long account = Long.parseLong(vehicle.get("accountNumber").getAsString());
            int score = store.accounts.get(account).get("safetyScore").getAsInt();
            boolean pullIn = score >= site.get("pullInScore").getAsInt();
            code = pullIn ? PULL_IN : BYPASS;
            reasons = pullIn ? "Carrier safety score " + score : "";
        }
        JsonObject decision = new JsonObject();
        decision.addProperty("siteId", siteId);
        decision.addProperty("pullInReasons", reasons);
        decision.addProperty("finalDecision", code);
        decision.addProperty("finalDecisionDescription", DESCRIPTIONS[code]);
        decision.addProperty("renderedDecision", code);
        decision.addProperty("renderedDecisionDescription", DESCRIPTIONS[code]);
        decision.addProperty("eventTime", Instant.now().toString());
        decision.addProperty("deviceId", transponder);
        return decision;
    }
}
