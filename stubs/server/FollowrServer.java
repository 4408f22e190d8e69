// A small working replacement of the Followr backend (which can't be had here), written from
// the app's WebService calls and data/model classes: a plain JDK HTTP server keeping its store
// (users, the franchise with its orders, bills, subscription fees, vehicles) in memory.
// Run: mvn -q test-compile exec:java -Dexec.args="8000 stubs/server/data.json"
package followr.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FollowrServer {
    /**
     * Indexed by bill_period: 0 is 1 month, 1 is 3 months and 2 is 12 months. PERIOD_NAMES must
     * stay in the same order and length, because months() checks the index against PERIOD_MONTHS
     * only.
     */
    private static final int[] PERIOD_MONTHS = {1, 3, 12};
    private static final String[] PERIOD_NAMES = {"1 Month", "3 Months", "12 Months"};

    public final JsonObject store;
    private final HttpServer http;
    /**
     * Bearer token to signed-in user. Entries are never removed, so every token issued stays valid
     * until the server stops.
     */
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    /**
     * One counter serves bill ids, vehicle ids, resource ids and media file names. incrementAndGet
     * makes the first value 1001.
     */
    private final AtomicInteger nextId = new AtomicInteger(1000);
    private final Path media;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8000;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/server/data.json");
        new FollowrServer(port, JsonParser.parseString(Files.readString(data)).getAsJsonObject());
        System.out.println("Followr backend replacement listening on http://localhost:" + port + "/");
    }

    public FollowrServer(int port, JsonObject store) throws IOException {
        this.store = store;
        // Uploaded files land in a fresh temp directory; stop() leaves it on disk.
        this.media = Files.createTempDirectory("followr-media");
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    private static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static Reply error(int status, String detail) {
        JsonObject body = new JsonObject();
        body.addProperty("detail", detail);
        return new Reply(status, body);
    }

    private static Reply success(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.addProperty("message", message);
        return ok(body);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        // Any RuntimeException becomes a 400 carrying its message. This covers a missing form
        // field, where Integer.parseInt(null) throws. A null message is sent as "null".
        // IOException is not caught.
        try {
            reply = route(exchange);
        } catch (RuntimeException e) {
            reply = error(400, String.valueOf(e.getMessage()));
        }
        byte[] bytes = reply.body == null ? new byte[0] : reply.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        // A length of -1 tells HttpServer there is no body, as for the 201 from uploadUserImages.
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        // String.valueOf turns a missing header into "null", so the prefix checks below are false
        // instead of throwing.
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        // The body is read in full before routing, even for routes that ignore it.
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> form = contentType.startsWith("application/x-www-form-urlencoded")
                ? parseForm(new String(body, StandardCharsets.UTF_8)) : new HashMap<>();
        Map<String, byte[]> parts = contentType.startsWith("multipart/form-data") ? parseMultipart(contentType, body) : new HashMap<>();

        // Both token routes are handled before the Authorization check, since they are how a
        // client gets a token.
        if (method.equals("POST") && path.equals("/user/api/token/")) {
            return signIn(form);
        }
        if (method.equals("POST") && path.equals("/user/api/token/verify/")) {
            JsonObject user = tokens.get(String.valueOf(form.get("token")));
            return user == null ? error(400, "Token is invalid or expired") : ok(tokenBody(form.get("token")));
        }
        String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        // Only the "JWT " scheme is accepted; any other header counts as no credentials.
        JsonObject user = authorization.startsWith("JWT ") ? tokens.get(authorization.substring(4)) : null;
        if (user == null) {
            return error(401, "Authentication credentials were not provided");
        }

        JsonObject franchise = store.getAsJsonObject("franchise");
        Matcher m;
        if (method.equals("GET") && path.equals("/franchise/api/franchise_details")) {
            // Only the user whose email equals the franchise's gets it; the store holds a single
            // franchise.
            if (!franchise.get("email").getAsString().equals(user.get("email").getAsString())) {
                return error(404, "No franchise for this user");
            }
            // The copy drops "orders" from this reply without removing them from the stored
            // franchise.
            JsonObject basic = franchise.deepCopy();
            basic.remove("orders");
            return ok(basic);
        }
        // match() requires the whole path to match, so a trailing slash or extra segment falls
        // through to 404. Digits too long for an int end as a 400.
        if (method.equals("GET") && (m = match("/franchise/api/franchise/(\\d+)", path)) != null) {
            return franchise.get("id").getAsInt() == id(m) ? ok(franchise) : error(404, "Franchise not found");
        }
        if (method.equals("GET") && (m = match("/billing/api/bill/(\\d+)", path)) != null) {
            JsonObject bill = find("bills", id(m));
            return bill == null ? error(404, "Bill not found") : ok(bill);
        }
        if (method.equals("GET") && (m = match("/instance/api/vehicles/(\\d+)", path)) != null) {
            JsonObject vehicle = find("vehicles", id(m));
            return vehicle == null ? error(404, "Vehicle not found") : ok(vehicle);
        }
        if (method.equals("PATCH") && (m = match("/billing/api/order/(\\d+)/", path)) != null) {
            JsonObject order = order(id(m));
            if (order == null) {
                return error(404, "Order not found");
            }
            // Gson stores a missing installation_date as JSON null.
            order.addProperty("installation_date", form.get("installation_date"));
            return ok(order);
        }
        if (method.equals("GET") && path.equals("/billing/api/billamount/")) {
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            // Fees are keyed by the subscription id as a string. Example: fee 500 and bill_period
            // 1 give amount 1500.
            JsonElement fee = store.getAsJsonObject("subscription_fees").get(query.get("subscription_id"));
            if (fee == null) {
                return error(404, "Subscription not found");
            }
            JsonObject amount = new JsonObject();
            amount.addProperty("amount", fee.getAsInt() * months(Integer.parseInt(query.get("bill_period"))));
            return ok(amount);
        }
        if (method.equals("POST") && path.equals("/billing/api/bill/")) {
            return createBill(form);
        }
        if (method.equals("POST") && path.equals("/billing/api/payment/")) {
            JsonObject bill = find("bills", Integer.parseInt(form.get("bill")));
            if (bill == null) {
                return error(400, "Unknown bill");
            }
            // No floor is applied, so paying more than is due leaves a negative due_amount.
            bill.addProperty("due_amount", bill.get("due_amount").getAsInt() - Integer.parseInt(form.get("amount")));
            JsonObject payment = new JsonObject();
            // The payment record keeps every form field as a string.
            form.forEach(payment::addProperty);
            array("payments").add(payment);
            return success("Payment recorded");
        }
        if (method.equals("POST") && path.equals("/resource/api/createvehicle")) {
            return createVehicle(form);
        }
        if (method.equals("POST") && path.equals("/user/api/userimages/")) {
            return uploadUserImages(parts);
        }
        // This PATCH path ends in a slash, unlike the GET for the same vehicle.
        if (method.equals("PATCH") && (m = match("/instance/api/vehicles/(\\d+)/", path)) != null) {
            JsonObject vehicle = find("vehicles", id(m));
            if (vehicle == null) {
                return error(404, "Vehicle not found");
            }
            for (String paper : new String[]{"registration_paper_front", "registration_paper_back", "insurance_paper"}) {
                if (parts.containsKey(paper)) {
                    vehicle.addProperty(paper, save(paper, parts.get(paper)));
                }
            }
            return success("Vehicle papers updated");
        }
        return error(404, "Not found");
    }

    private Reply signIn(Map<String, String> form) {
        for (JsonElement element : array("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("email").getAsString().equals(form.get("email"))
                    && user.get("password").getAsString().equals(form.get("password"))) {
                // Each sign-in issues a new token; earlier ones for the same user keep working.
                String token = UUID.randomUUID().toString();
                tokens.put(token, user);
                return ok(tokenBody(token));
            }
        }
        return error(400, "No active account found with the given credentials");
    }

    private static JsonObject tokenBody(String token) {
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        return body;
    }

    // A new bill for the order: amount from the subscription fee and period, all of it due
    private Reply createBill(Map<String, String> form) {
        JsonObject order = order(Integer.parseInt(form.get("order")));
        JsonElement fee = store.getAsJsonObject("subscription_fees").get(form.get("subscription"));
        if (order == null || fee == null) {
            return error(400, "Unknown order or subscription");
        }
        // months() runs before PERIOD_NAMES[period], so an out-of-range period throws
        // IllegalArgumentException (a 400) instead of indexing past the array.
        int period = Integer.parseInt(form.get("bill_period"));
        int amount = fee.getAsInt() * months(period);
        // Vehicle ids and title are copied from the order's own bill. They are -1 / "" when that
        // bill does not exist.
        JsonObject orderBill = find("bills", order.get("bill_id").getAsInt());
        JsonObject bill = new JsonObject();
        bill.addProperty("id", nextId.incrementAndGet());
        bill.addProperty("due_amount", amount);
        bill.addProperty("bill_type_text", "");
        bill.addProperty("status_text", "");
        bill.addProperty("period", PERIOD_NAMES[period]);
        bill.addProperty("resource_id", orderBill == null ? -1 : orderBill.get("resource_id").getAsInt());
        bill.addProperty("vehicle_instance_id", orderBill == null ? -1 : orderBill.get("vehicle_instance_id").getAsInt());
        bill.addProperty("resource_title", orderBill == null ? "" : orderBill.get("resource_title").getAsString());
        bill.addProperty("bill_type", Integer.parseInt(form.get("bill_type")));
        bill.addProperty("bill_amount", amount);
        bill.addProperty("status", Integer.parseInt(form.get("status")));
        bill.addProperty("order", order.get("id").getAsInt());
        bill.addProperty("subscription", Integer.parseInt(form.get("subscription")));
        array("bills").add(bill);
        return ok(bill);
    }

    // One vehicle per order: its new ids go on the order's bill, which makes the order registered
    private Reply createVehicle(Map<String, String> form) {
        JsonObject order = order(Integer.parseInt(form.get("order_id")));
        if (order == null) {
            return error(400, "Unknown order");
        }
        for (JsonElement element : array("vehicles")) {
            // Enforces one vehicle per order by a linear scan.
            if (element.getAsJsonObject().get("order").getAsInt() == order.get("id").getAsInt()) {
                return error(400, "This order already has a vehicle");
            }
        }
        JsonObject vehicle = new JsonObject();
        // Form fields go in first, so the id, resource_id, order and empty paper values set below
        // replace any same-named fields from the client.
        form.forEach(vehicle::addProperty);
        vehicle.addProperty("id", nextId.incrementAndGet());
        // id and resource_id are two consecutive counter values, e.g. 1005 and 1006.
        vehicle.addProperty("resource_id", nextId.incrementAndGet());
        vehicle.addProperty("order", order.get("id").getAsInt());
        for (String paper : new String[]{"registration_paper_front", "registration_paper_back", "insurance_paper", "tax_token_paper", "fitness_paper"}) {
            vehicle.addProperty(paper, "");
        }
        array("vehicles").add(vehicle);
        JsonObject bill = find("bills", order.get("bill_id").getAsInt());
        if (bill != null) {
            bill.addProperty("resource_id", vehicle.get("resource_id").getAsInt());
            bill.addProperty("vehicle_instance_id", vehicle.get("id").getAsInt());
        }
        JsonObject details = new JsonObject();
        details.add("resource_id", vehicle.get("resource_id"));
        details.add("vehicle_instance_id", vehicle.get("id"));
        return ok(details);
    }

    // The user's photo, or both sides of the national ID, kept and set on that user's orders
    private Reply uploadUserImages(Map<String, byte[]> parts) throws IOException {
        // A missing user_id part becomes "", which fails parseInt and ends as a 400.
        int userId = Integer.parseInt(new String(parts.getOrDefault("user_id", new byte[0]), StandardCharsets.UTF_8).trim());
        if (find("users", userId) == null) {
            return error(400, "Unknown user");
        }
        Map<String, String> saved = new HashMap<>();
        // A single "image" wins; otherwise both national ID sides are required, and one side alone
        // is rejected.
        if (parts.containsKey("image")) {
            saved.put("user_image", save("image", parts.get("image")));
        } else if (parts.containsKey("national_id_front") && parts.containsKey("national_id_back")) {
            saved.put("user_national_id_front", save("national_id_front", parts.get("national_id_front")));
            saved.put("user_national_id_back", save("national_id_back", parts.get("national_id_back")));
        } else {
            return error(400, "No image given");
        }
        // Paths are written onto each of the user's orders, not onto the user record.
        for (JsonElement element : store.getAsJsonObject("franchise").getAsJsonArray("orders")) {
            if (element.getAsJsonObject().get("user_id").getAsInt() == userId) {
                saved.forEach(element.getAsJsonObject()::addProperty);
            }
        }
        return new Reply(201, null);
    }

    private String save(String name, byte[] content) throws IOException {
        // The counter keeps names unique when the same part name is uploaded again.
        Path file = media.resolve(name + "-" + nextId.incrementAndGet() + ".jpg");
        Files.write(file, content);
        return file.toString();
    }

    private static int months(int period) {
        if (period < 0 || period >= PERIOD_MONTHS.length) {
            throw new IllegalArgumentException("Unknown bill period " + period);
        }
        return PERIOD_MONTHS[period];
    }

    private JsonArray array(String name) {
        // Missing collections are created empty, so find() on them returns null instead of
        // throwing. order() has no such fallback and needs franchise.orders present.
        if (!store.has(name)) {
            store.add(name, new JsonArray());
        }
        return store.getAsJsonArray(name);
    }

    private JsonObject find(String collection, int id) {
        return byId(array(collection), id);
    }

    private JsonObject order(int id) {
        return byId(store.getAsJsonObject("franchise").getAsJsonArray("orders"), id);
    }

    private static JsonObject byId(JsonArray items, int id) {
        for (JsonElement element : items) {
            // Every item must have an integer "id"; one without makes the lookup throw.
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static Matcher match(String regex, String path) {
        Matcher matcher = Pattern.compile(regex).matcher(path);
        return matcher.matches() ? matcher : null;
    }

    private static int id(Matcher matcher) {
        return Integer.parseInt(matcher.group(1));
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        // Duplicate keys keep the last value; a pair with no '=' maps to "".
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    // Each part of a multipart/form-data body by its name (bytes kept as ISO-8859-1 chars)
    private static Map<String, byte[]> parseMultipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        // Assumes boundary is the last Content-Type parameter, since everything after "boundary="
        // is taken.
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 maps each byte to exactly one char, so file bytes round-trip unchanged
        // through the String.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            // This skips the preamble and the closing "--" piece, which have no header block. It
            // also skips a "name=" found only inside content.
            if (headersEnd < 0 || !name.find() || name.start() > headersEnd) {
                continue;
            }
            // The trailing 2 chars are the CRLF that precedes the next boundary.
            String content = part.substring(headersEnd + 4, part.length() - 2);
            parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
