// Stand-in for the app's backend (stubs/): the enrollment (sign-up) endpoints and their stored enrollments.
package backend;

import backend.BackendServer.BadRequest;
import backend.BackendServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import okhttp3.mockwebserver.MockResponse;

import static backend.BackendServer.json;
import static backend.BackendServer.parseObject;
import static backend.BackendServer.pick;
import static backend.BackendServer.text;

final class Enrollments {

    /** One sign-up, filled in step by step. */
    static final class Enrollment {
        final UUID id = UUID.randomUUID();
        JsonObject contact;
        JsonObject fleet;
        String code;
        String codeDestination;
        Instant codeSentAt;
        boolean verified;
        String userId;
        JsonObject company;
        JsonArray vehicles;
        JsonObject payment;
        boolean submitted;
    }

    private static final Duration CODE_LIFETIME = Duration.ofMinutes(10);
    private static final String YEAR_CODES = "ABCDEFGHJKLMNPRSTVWXY123456789";

    private final Store store;
    private final Map<UUID, Enrollment> enrollments = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Enrollments(Store store) {
        this.store = store;
    }

    String sentCode(UUID id) {
        Enrollment e = enrollments.get(id);
        return e == null ? null : e.code;
    }

    private Enrollment find(String id) {
        Enrollment e;
        try {
            e = enrollments.get(UUID.fromString(id));
        } catch (IllegalArgumentException ex) {
            throw new BadRequest("enrollmentId is not a UUID");
        }
        if (e == null) throw new BadRequest(404, "no enrollment " + id);
        return e;
    }

    /** An enrollment of the signed-in user, for the steps after the account is created. */
    private Enrollment owned(Call c, String id) {
        Enrollment e = find(id);
        if (!c.session.isUser() || !c.session.user().userId.equals(e.userId)) {
            throw new BadRequest(403, "enrollment " + id + " belongs to another user");
        }
        if (e.submitted) throw new BadRequest(409, "enrollment " + id + " is already submitted");
        return e;
    }

    private static String digits(String phone) {
        String d = phone.replaceAll("\\D", "");
        if (d.length() == 11 && d.startsWith("1")) d = d.substring(1);
        if (d.length() != 10) throw new BadRequest("businessPhone must have 10 digits");
        return d;
    }

    private static MockResponse ok() {
        return new MockResponse().setResponseCode(200);
    }

    // --- before sign-in -------------------------------------------------------------------------

    MockResponse upsert(Call c) {
        String recaptcha = c.request.getHeader("X-Recaptcha-Token");
        if (recaptcha == null || recaptcha.isBlank()) throw new BadRequest("X-Recaptcha-Token is required");
        JsonObject body = c.json();
        for (JsonElement id : body.getAsJsonArray("interestedServices")) {
            if (store.offering(id.getAsString()) == null) throw new BadRequest("unknown service " + id.getAsString());
        }
        JsonObject contact = body.getAsJsonObject("contact");
        text(contact, "firstName");
        text(contact, "lastName");
        String email = text(contact, "email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new BadRequest("email is not an e-mail address");
        String phone = digits(text(contact, "businessPhone"));

        Enrollment e;
        JsonElement id = contact.get("enrollmentId");
        if (id == null || id.isJsonNull()) {
            if (store.userByEmail(email) != null) throw new BadRequest(409, "an account with this e-mail already exists");
            e = new Enrollment();
            enrollments.put(e.id, e);
        } else {
            e = find(id.getAsString());
            if (e.submitted) throw new BadRequest(409, "enrollment is already submitted");
            // A changed e-mail or phone has to be verified again.
            boolean changed = !email.equalsIgnoreCase(text(e.contact, "email")) || !phone.equals(digits(text(e.contact, "businessPhone")));
            if (changed && e.userId == null) {
                e.verified = false;
                e.code = null;
            }
        }
        e.contact = contact;
        JsonObject data = new JsonObject();
        data.addProperty("enrollmentId", e.id.toString());
        JsonObject result = new JsonObject();
        result.add("data", data);
        return json(200, result);
    }

    MockResponse offerings() {
        JsonArray services = new JsonArray();
        store.offerings.forEach(o -> services.add(pick(o.getAsJsonObject(), "id", "name", "pricing", "price", "currency", "description", "tags")));
        JsonObject data = new JsonObject();
        data.add("services", services);
        JsonObject result = new JsonObject();
        result.add("data", data);
        return json(200, result);
    }

    MockResponse company(String dot) {
        JsonObject company = store.companies.get(dot);
        if (company == null) throw new BadRequest(404, "no carrier with DOT number " + dot);
        JsonObject data = new JsonObject();
        data.add("companyDetails", pick(company, "carrierName", "isActive", "address", "ifta"));
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        result.add("data", data);
        return json(200, result);
    }

    MockResponse fleet(Call c) {
        Enrollment e = find(c.arg(1));
        if (e.submitted) throw new BadRequest(409, "enrollment is already submitted");
        JsonObject info = c.json().getAsJsonObject("FleetInformation");
        text(info, "TravelType");
        String dot = text(info, "DotNumber");
        info.get("IsDotOwner").getAsBoolean();
        if (info.get("FleetSize").getAsInt() < 1) throw new BadRequest("FleetSize must be at least 1");
        JsonObject company = store.companies.get(dot);
        if (company == null) throw new BadRequest(404, "no carrier with DOT number " + dot);
        if (!company.get("isActive").getAsBoolean()) throw new BadRequest("carrier " + dot + " is not active");
        e.fleet = info;
        JsonObject result = new JsonObject();
        result.addProperty("enrollmentId", e.id.toString());
        result.addProperty("dotNumber", dot);
        result.addProperty("carrierName", company.get("carrierName").getAsString());
        return json(200, result);
    }

    /** Where a code goes: the enrollment's e-mail or phone, whichever the request names. */
    private static String destination(Enrollment e, JsonObject body) {
        JsonElement email = body.get("emailAddress");
        JsonElement phone = body.get("businessPhone");
        if (email != null && !email.isJsonNull()) {
            if (!email.getAsString().equalsIgnoreCase(text(e.contact, "email"))) throw new BadRequest("emailAddress is not the enrollment's");
            return email.getAsString().toLowerCase();
        }
        if (phone != null && !phone.isJsonNull()) {
            String d = digits(phone.getAsString());
            if (!d.equals(digits(text(e.contact, "businessPhone")))) throw new BadRequest("businessPhone is not the enrollment's");
            return d;
        }
        throw new BadRequest("emailAddress or businessPhone is required");
    }

    MockResponse sendCode(Call c) {
        Enrollment e = find(c.arg(1));
        String destination = destination(e, c.json());
        e.code = String.format("%06d", random.nextInt(1_000_000));
        e.codeDestination = destination;
        e.codeSentAt = Instant.now();
        System.out.println("[backend] verification code for " + destination + ": " + e.code);
        JsonObject data = new JsonObject();
        data.addProperty("sentAt", e.codeSentAt.toString());
        JsonObject result = new JsonObject();
        result.add("data", data);
        return json(200, result);
    }

    MockResponse checkCode(Call c) {
        Enrollment e = find(c.arg(1));
        JsonObject body = c.json();
        String destination = destination(e, body);
        boolean approved = e.code != null && destination.equals(e.codeDestination)
                && e.code.equals(text(body, "code").trim())
                && e.codeSentAt.plus(CODE_LIFETIME).isAfter(Instant.now());
        if (approved) e.verified = true;
        JsonObject data = new JsonObject();
        data.addProperty("status", approved ? "approved" : "pending");
        JsonObject result = new JsonObject();
        result.add("data", data);
        return json(200, result);
    }

    MockResponse createUser(Call c) {
        JsonObject body = c.json();
        Enrollment e = find(text(body, "enrollmentId"));
        if (!e.verified) throw new BadRequest(403, "the e-mail or phone of this enrollment is not verified");
        String email = text(body, "email");
        if (!email.equalsIgnoreCase(text(e.contact, "email"))) throw new BadRequest("email is not the enrollment's");
        String password = text(body, "password");
        if (password.length() < 8) throw new BadRequest("password must have at least 8 characters");
        if (e.userId != null || store.userByEmail(email) != null) throw new BadRequest(409, "the account already exists");
        Store.User user = new Store.User();
        user.userId = UUID.randomUUID().toString();
        user.email = email;
        user.password = password;
        user.firstName = text(body, "firstName");
        user.lastName = text(body, "lastName");
        user.phoneNumber = digits(text(body, "businessPhone"));
        user.role = "useradmin";
        store.users.put(user.userId, user);
        e.userId = user.userId;
        return ok();
    }

    // --- after sign-in --------------------------------------------------------------------------

    MockResponse externalVehicles(Call c) {
        JsonObject company = store.companies.get(c.requireQuery("dotNumber"));
        boolean interstate = Boolean.parseBoolean(c.query("interstate"));
        int page = c.query("pageNumber") == null ? 1 : Math.max(1, Integer.parseInt(c.query("pageNumber")));
        int size = c.query("pageSize") == null ? 10 : Math.max(1, Integer.parseInt(c.query("pageSize")));
        // Interstate fleets import their IRP-registered (apportioned) trucks, intrastate fleets the others.
        List<JsonObject> matching = new ArrayList<>();
        if (company != null) {
            for (JsonElement v : company.getAsJsonArray("vehicles")) {
                if (v.getAsJsonObject().get("irpNumber").isJsonNull() != interstate) matching.add(v.getAsJsonObject());
            }
        }
        if (matching.isEmpty()) return new MockResponse().setResponseCode(204);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(matching.size(), page * size); i++) {
            JsonObject item = matching.get(i).deepCopy();
            item.addProperty("plateAlreadyExists",
                    store.plateInUse(item.get("plateState").getAsString(), item.get("plateNumber").getAsString()));
            items.add(item);
        }
        int pages = (matching.size() + size - 1) / size;
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.addProperty("pageNumber", page);
        data.addProperty("pageSize", size);
        data.addProperty("totalPages", pages);
        data.addProperty("hasPreviousPage", page > 1);
        data.addProperty("hasNextPage", page < pages);
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        result.add("data", data);
        result.addProperty("statusCode", "200");
        return json(200, result);
    }

    /** Null when the VIN is well formed and its check digit (position 9) is right, else the reason. */
    static String vinProblem(String vin) {
        if (!vin.matches("[A-HJ-NPR-Z0-9]{17}")) return "a VIN has 17 letters and digits, without I, O or Q";
        String letters = "ABCDEFGHJKLMNPRSTUVWXYZ";
        String letterValues = "12345678123457923456789";
        int[] weights = {8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char ch = vin.charAt(i);
            int value = Character.isDigit(ch) ? ch - '0' : letterValues.charAt(letters.indexOf(ch)) - '0';
            sum += value * weights[i];
        }
        char check = sum % 11 == 10 ? 'X' : (char) ('0' + sum % 11);
        return vin.charAt(8) == check ? null : "the check digit does not match";
    }

    MockResponse vinDetails(Call c) {
        String vin = c.requireQuery("vin").trim().toUpperCase();
        String problem = vinProblem(vin);
        JsonObject details = new JsonObject();
        for (String key : List.of("AssemblyPlant", "BrakeSystem", "CabType", "Chassis", "CheckDigit", "Country",
                "DriveLineType", "EngineCode", "EngineManufacturer", "EngineSeriesCode", "EngineType", "FuelType",
                "GVWRClass", "Make", "Manufacturer", "Model", "ModelYear", "ProductionSequenceNumber", "VIN",
                "VehicleClass", "VehicleType")) {
            details.add(key, JsonNull.INSTANCE);
        }
        details.addProperty("VIN", vin);
        if (vin.length() == 17) {
            JsonElement make = store.manufacturers.get(vin.substring(0, 3));
            if (make != null) {
                details.add("Make", make);
                details.add("Manufacturer", make);
            }
            details.addProperty("CheckDigit", String.valueOf(vin.charAt(8)));
            details.addProperty("Country", switch (vin.charAt(0)) {
                case '1', '4', '5' -> "United States";
                case '2' -> "Canada";
                case '3' -> "Mexico";
                default -> null;
            });
            int yearIndex = YEAR_CODES.indexOf(vin.charAt(9));
            if (yearIndex >= 0) {
                int year = 1980 + yearIndex;
                while (year + 30 <= LocalDate.now().getYear() + 1) year += 30;
                details.addProperty("ModelYear", year);
            }
            details.addProperty("ProductionSequenceNumber", vin.substring(11));
        }
        JsonObject data = new JsonObject();
        data.addProperty("isValid", problem == null);
        data.add("vinDetails", details);
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        result.add("data", data);
        result.addProperty("message", problem);
        result.addProperty("statusCode", "200");
        return json(200, result);
    }

    /** 200 when the VIN or STATE-PLATE is already registered, 204 when it is free. */
    MockResponse internalVehicle(Call c) {
        boolean inUse;
        if (c.query("vin") != null) {
            inUse = store.vinInUse(c.query("vin").trim());
        } else {
            String[] statePlate = c.requireQuery("plate").split("-", 2);
            if (statePlate.length != 2) throw new BadRequest("plate must be STATE-PLATE");
            inUse = store.plateInUse(statePlate[0], statePlate[1]);
        }
        return new MockResponse().setResponseCode(inUse ? 200 : 204);
    }

    private JsonObject command(Call c) throws IOException {
        byte[] command = BackendServer.multipart(c).get("command");
        if (command == null) throw new BadRequest("multipart part \"command\" is missing");
        return parseObject(new String(command, StandardCharsets.UTF_8));
    }

    MockResponse companyDetails(Call c) throws IOException {
        JsonObject command = command(c);
        Enrollment e = owned(c, text(command, "enrollmentId"));
        JsonObject info = command.getAsJsonObject("companyInformation");
        text(info, "carrierName");
        String dot = text(info, "dotNumber");
        for (String key : List.of("street", "city", "state", "zipCode")) text(info.getAsJsonObject("address"), key);
        if (e.fleet != null && !dot.equals(text(e.fleet, "DotNumber"))) throw new BadRequest("dotNumber differs from the fleet's");
        JsonElement ifta = command.get("ifta");
        if (ifta != null && !ifta.isJsonNull()) {
            for (String key : List.of("expiration", "number", "state")) text(ifta.getAsJsonObject(), key);
        }
        e.company = command;
        return ok();
    }

    MockResponse addVehicles(Call c) throws IOException {
        JsonObject command = command(c);
        Enrollment e = owned(c, text(command, "enrollmentId"));
        JsonArray vehicles = command.getAsJsonArray("vehicles");
        Set<String> vins = new HashSet<>();
        for (JsonElement element : vehicles) {
            JsonObject v = element.getAsJsonObject();
            text(v, "vehicleNumber");
            String vin = text(v, "vin").toUpperCase();
            if (vinProblem(vin) != null) throw new BadRequest("VIN " + vin + ": " + vinProblem(vin));
            if (!vins.add(vin)) throw new BadRequest("VIN " + vin + " is listed twice");
            if (store.vinInUse(vin)) throw new BadRequest(409, "VIN " + vin + " is already registered");
            JsonObject plate = v.getAsJsonObject("licensePlateInfo");
            if (store.plateInUse(text(plate, "state"), text(plate, "number"))) {
                throw new BadRequest(409, "plate " + text(plate, "state") + "-" + text(plate, "number") + " is already registered");
            }
            if (v.get("declaredWeight").getAsInt() <= 0) throw new BadRequest("declaredWeight must be positive");
        }
        e.vehicles = vehicles;
        return ok();
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static boolean routingNumber(String n) {
        if (!n.matches("\\d{9}")) return false;
        int[] d = n.chars().map(ch -> ch - '0').toArray();
        return (3 * (d[0] + d[3] + d[6]) + 7 * (d[1] + d[4] + d[7]) + d[2] + d[5] + d[8]) % 10 == 0;
    }

    MockResponse payment(Call c) {
        JsonObject body = c.json();
        Enrollment e = owned(c, text(body, "enrollmentId"));
        if (store.offering(text(body, "serviceTypeId")) == null) throw new BadRequest("unknown serviceTypeId");
        for (String key : List.of("streetAddress", "postalCode", "city", "state", "country")) text(body.getAsJsonObject("billingAddress"), key);
        String type = text(body, "paymentType");
        String last4;
        if (type.equals("CreditCard")) {
            JsonObject card = body.getAsJsonObject("creditCard");
            text(card, "cardholderName");
            String number = text(card, "cardNumber").replaceAll("[\\s-]", "");
            if (!number.matches("\\d{13,19}") || !luhn(number)) throw new BadRequest("cardNumber is not a card number");
            String[] mmyy = text(card, "expirationDate").split("/");
            YearMonth expiry;
            try {
                expiry = YearMonth.of(2000 + Integer.parseInt(mmyy[1]) % 100, Integer.parseInt(mmyy[0]));
            } catch (RuntimeException ex) {
                throw new BadRequest("expirationDate must be MM/YY");
            }
            if (expiry.isBefore(YearMonth.now())) throw new BadRequest("the card has expired");
            if (!text(card, "cvv").matches("\\d{3,4}")) throw new BadRequest("cvv must have 3 or 4 digits");
            last4 = number.substring(number.length() - 4);
        } else if (type.equals("BankAccount")) {
            JsonObject bank = body.getAsJsonObject("bankAccount");
            String account = text(bank, "accountNumber");
            String routing = text(bank, "routingNumber");
            if (!account.equals(text(bank, "confirmAccountNumber"))) throw new BadRequest("account numbers differ");
            if (!routing.equals(text(bank, "confirmRoutingNumber"))) throw new BadRequest("routing numbers differ");
            if (!routingNumber(routing)) throw new BadRequest("routingNumber is not an ABA routing number");
            if (!account.matches("\\d{4,17}")) throw new BadRequest("accountNumber must have 4 to 17 digits");
            last4 = account.substring(account.length() - 4);
        } else {
            throw new BadRequest("paymentType must be CreditCard or BankAccount");
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("paymentType", type);
        payment.addProperty("last4", last4);
        payment.addProperty("serviceTypeId", text(body, "serviceTypeId"));
        payment.addProperty("autoPay", body.get("autoPay").getAsBoolean());
        e.payment = payment;
        return ok();
    }

    /** The last step: opens the carrier's account and registers its trucks. */
    MockResponse review(Call c) {
        JsonObject body = c.json();
        Enrollment e = owned(c, text(body, "enrollmentId"));
        if (!body.get("TermsAndConditionsAccepted").getAsBoolean()) throw new BadRequest("the terms and conditions must be accepted");
        JsonElement shipping = body.get("shippingAddress");
        if (shipping != null && !shipping.isJsonNull()) {
            for (String key : List.of("street", "zipCode", "city", "state")) text(shipping.getAsJsonObject(), key);
        }
        List<String> missing = new ArrayList<>();
        if (e.fleet == null) missing.add("fleet");
        if (e.company == null) missing.add("company");
        if (e.vehicles == null || e.vehicles.isEmpty()) missing.add("vehicles");
        if (e.payment == null) missing.add("payment");
        if (!missing.isEmpty()) throw new BadRequest(409, "the enrollment lacks " + String.join(", ", missing));

        String carrier = e.company.getAsJsonObject("companyInformation").get("carrierName").getAsString();
        long account = store.openAccount(carrier);
        c.session.user().accounts.add(account);
        String serviceType = store.offering(e.payment.get("serviceTypeId").getAsString()).get("serviceType").getAsString();
        for (JsonElement element : e.vehicles) {
            JsonObject v = element.getAsJsonObject();
            JsonObject plate = v.getAsJsonObject("licensePlateInfo");
            JsonObject vehicle = new JsonObject();
            vehicle.addProperty("vin", v.get("vin").getAsString().toUpperCase());
            vehicle.addProperty("accountNumber", String.valueOf(account));
            vehicle.addProperty("transponderNumber", store.nextTransponderNumber());
            vehicle.addProperty("vehicleNumber", v.get("vehicleNumber").getAsString());
            vehicle.addProperty("licensePlateNumber", plate.get("number").getAsString());
            vehicle.addProperty("licensePlateState", plate.get("state").getAsString());
            vehicle.addProperty("serviceType", serviceType);
            vehicle.addProperty("preCleared", true);
            store.vehicles.add(vehicle);
        }
        e.submitted = true;
        return ok();
    }
}
