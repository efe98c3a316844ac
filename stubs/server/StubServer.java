package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's own server, which can't be had: an HTTP server on this machine (the
 * JDK's HttpServer, with Gson) with the endpoints the app's services call, over an in-memory
 * store seeded from seed.json (one brand: app settings, concept, translations, stores with their
 * opening hours, menu, offers and coupons, popup, notifications, sliders, loyalty settings,
 * prayer times and a demo customer). Payment gateways (Moyasar, MoneyHash, Tap) are billing
 * services: they answer unpaid or declined unless a test calls setPaid(orderId).
 * <p>
 * A test starts it on a free port and points the app's base URL setting at it:
 * {@code StubServer server = StubServer.start(0); System.setProperty("app.baseUrl", server.baseUrl());}
 * then {@code server.stop()}. By hand, main() serves on port 8080 (the app's default) or the
 * port given.
 * <p>
 * Answers are {"data": ...}; errors {"error": text} or {"messages": {field: [texts]}}. Paths:
 * GET application?concept=, concept?id= (the brand's default concept without id), translations?lang=, stores, stores/{id}/status?date=, menu?store=,
 * campaigns, upsell (the cart's offered items), sliders, best-sellers?store=, popup, notifications, prayer-times?lng=&amp;lat= (in the seed's windows, or after setPrayerTime()); POST customers (sign-up),
 * sessions (sign-in), password-resets, sessions/social (Google, Facebook), verification-codes, verification-codes/verify; GET customers/{id}/cards,
 * customers/{id}/loyalty, customers/{id}/loyalty-transactions, campaigns/{id}; POST customers/{id}/loyalty/qr
 * (a till code for an order); DELETE loyalty-transactions/{id}; POST orders/validate, orders;
 * GET orders (the customer's), orders/{id}; POST orders/{id}/upsell; GET payments/moyasar/config; POST
 * payments/moyasar, payments/moneyhash/intents, payments/tap/verify, payments/card/charge (declined unless paid),
 * payments/alrajhi/redeem (refused).
 * Notifications: GET notifications?page=&amp;per_page= (with meta.total_pages), GET, DELETE
 * notifications/{id}, POST notifications/{id}/read, DELETE notifications (all).
 * Ratings: POST orders/{id}/ratings.
 * Saved cards: DELETE customers/{id}/cards/{cardId}. Subscriptions: GET subscription/meal-times.
 * Images: GET images/{name}.png, the files of stubs/server/images (one solid colour each); the
 * popup, notifications, campaigns and favourites name theirs by this full URL.
 * Account: GET, PUT, DELETE customers/{id}; POST customers/{id}/password; DELETE sessions; POST
 * feedback.
 */
public final class StubServer {

    /**
     * An answer: HTTP status and JSON body.
     */
    record Reply(int status, JsonElement body) {
    }

    private interface Route {
        Reply handle(Request request);
    }

    private static final class Request {
        final JsonObject body;
        final Map<String, String> query;
        final List<String> params = new ArrayList<>();
        final JsonObject customer;

        Request(JsonObject body, Map<String, String> query, JsonObject customer) {
            this.body = body;
            this.query = query;
            this.customer = customer;
        }
    }

    /**
     * The names of an order's status by its sequence number.
     */
    private static final String[] STATUSES = {"", "received", "accepted", "preparing", "ready", "on the way", "arrived", "finished"};

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final OrderPricing pricing;
    private final String menuLastModified = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC));
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, JsonObject> customers = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final Map<String, JsonObject> loyaltyTransactions = new HashMap<>();
    private final Set<String> paidOrders = new HashSet<>();
    private boolean prayerTime;
    private boolean menuBroken;
    private final JsonArray feedback = new JsonArray();
    private JsonArray notifications;
    private int lastId = 1000;
    private HttpServer http;
    private ExecutorService executor;

    private StubServer(JsonObject seed) {
        this.seed = seed;
        this.pricing = new OrderPricing(seed);
        this.notifications = seed.getAsJsonArray("notifications").deepCopy();
        for (JsonElement customer : seed.getAsJsonArray("customers")) {
            customers.put(customer.getAsJsonObject().get("id").getAsString(), customer.getAsJsonObject().deepCopy());
        }
        for (JsonElement transaction : seed.getAsJsonArray("loyalty_transactions")) {
            loyaltyTransactions.put(transaction.getAsJsonObject().get("id").getAsString(), transaction.getAsJsonObject().deepCopy());
        }
        route("GET application", this::application);
        route("GET concept", this::concept);
        route("GET translations", this::translations);
        route("GET stores", r -> {
            JsonArray stores = new JsonArray();
            for (JsonElement store : seed.getAsJsonArray("stores")) {
                stores.add(withStatus(store.getAsJsonObject(), Instant.now()));
            }
            return data(stores);
        });
        route("GET stores/*/status", this::storeStatus);
        route("GET menu", r -> menuBroken ? new Reply(200, new JsonPrimitive("Service unavailable"))
                : r.query.containsKey("store") && store(r.query.get("store")) == null
                ? error(404, "Unknown store.") : data(seed.get("menu")));
        // The items the cart offers besides the customer's own (seed "upsell": menu item ids).
        route("GET upsell", r -> {
            JsonArray items = new JsonArray();
            for (JsonElement id : seed.getAsJsonArray("upsell")) {
                items.add(pricing.menuItems.get(id.getAsString()));
            }
            return data(items);
        });
        route("GET campaigns", r -> data(seed.get("campaigns")));
        route("GET campaigns/*", r -> {
            JsonObject campaign = OrderPricing.find(seed.getAsJsonArray("campaigns"), "id", r.params.get(0));
            return campaign != null ? data(campaign) : error(404, "This offer has ended.");
        });
        route("GET sliders", r -> data(seed.get("sliders")));
        route("GET best-sellers", this::bestSellers);
        route("GET popup", r -> data(seed.get("popup")));
        route("GET notifications", this::notificationsPage);
        route("GET notifications/*", r -> {
            JsonObject notification = notification(r.params.get(0));
            return notification != null ? data(notification) : error(404, "Unknown notification.");
        });
        route("POST notifications/*/read", r -> {
            JsonObject notification = notification(r.params.get(0));
            if (notification == null) {
                return error(404, "Unknown notification.");
            }
            notification.addProperty("read", true);
            return data(notification);
        });
        route("DELETE notifications/*", r -> {
            JsonObject notification = notification(r.params.get(0));
            if (notification == null) {
                return error(404, "Unknown notification.");
            }
            notifications.remove(notification);
            return data(notification);
        });
        route("DELETE notifications", r -> {
            notifications = new JsonArray();
            return data(notifications);
        });
        route("GET prayer-times", r -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("prayer", prayerTime || OpeningHours.inWindow(seed.getAsJsonArray("prayer_times"),
                    ZonedDateTime.now(zone()).toLocalTime()));
            return new Reply(200, answer);
        });
        route("POST customers", this::register);
        route("POST sessions", this::signInWithPassword);
        route("POST password-resets", this::resetPassword);
        route("POST sessions/social", this::signInWithProvider);
        route("POST verification-codes", this::sendCode);
        route("POST verification-codes/verify", this::verifyCode);
        route("GET customers/*", r -> own(r) ? data(profile(r.customer)) : signInAgain());
        route("PUT customers/*", this::updateProfile);
        route("POST customers/*/password", this::changePassword);
        route("DELETE customers/*", this::deleteCustomer);
        route("DELETE sessions", this::signOut);
        route("POST feedback", this::receiveFeedback);
        route("GET customers/*/cards", r -> own(r) ? data(r.customer.get("cards")) : signInAgain());
        route("GET customers/*/loyalty", r -> own(r) ? data(loyalty(r.customer)) : signInAgain());
        route("DELETE customers/*/cards/*", this::deleteCard);
        route("DELETE loyalty-transactions/*", this::cancelLoyaltyTransaction);
        route("GET customers/*/loyalty-transactions", r -> own(r) ? data(loyaltyHistory(r.customer)) : signInAgain());
        route("POST customers/*/loyalty/qr", r -> {
            if (!own(r)) {
                return signInAgain();
            }
            JsonObject redemption = new JsonObject();
            redemption.addProperty("code", String.format("%08d", random.nextInt(100_000_000)));
            redemption.add("order", r.body.get("order"));
            redemption.add("points", r.customer.get("loyalty_points"));
            return data(redemption);
        });
        route("POST orders/validate", r -> pricing.validate(r.body, r.customer, Instant.now(), false));
        route("POST orders", this::placeOrder);
        route("GET orders/*", r -> {
            JsonObject order = ownOrder(r);
            return order != null ? data(order) : error(404, "Unknown order.");
        });
        route("POST orders/*/upsell", r -> {
            JsonObject order = ownOrder(r);
            if (order == null) {
                return error(404, "Unknown order.");
            }
            order.getAsJsonObject("attributes").add("upsell", r.body);
            return data(order);
        });
        route("GET orders", this::customerOrders);
        route("GET payments/moyasar/config", r -> {
            JsonObject config = seed.getAsJsonObject("moyasar").deepCopy();
            config.add("currency", seed.getAsJsonObject("concept").get("currency_code"));
            return data(config);
        });
        route("POST payments/moneyhash/intents", this::moneyHashIntent);
        route("POST payments/tap/verify", this::verifyTapCharge);
        route("POST payments/card/charge", r -> {
            JsonObject charge = new JsonObject();
            charge.add("charge-id", r.body.get("token"));
            charge.add("order-id", r.body.get("order"));
            Reply reply = verifyTapCharge(new Request(charge, r.query, r.customer));
            if (reply.status() == 200) {
                reply.body().getAsJsonObject().getAsJsonObject("data").addProperty("paid", true);
            }
            return reply;
        });
        // Moyasar's card payment of an order: failed unless a test set the order paid, which
        // then marks the order paid.
        route("POST payments/moyasar", r -> {
            String orderId = OrderPricing.string(r.body, "order");
            if (orderId == null || !orders.containsKey(orderId)) {
                return error(404, "Unknown order.");
            }
            if (paidOrders.contains(orderId)) {
                orders.get(orderId).getAsJsonObject("attributes").addProperty("payment-status", "paid");
            }
            JsonObject payment = new JsonObject();
            payment.addProperty("id", "moyasar-" + orderId);
            payment.addProperty("status", paidOrders.contains(orderId) ? "paid" : "failed");
            return data(payment);
        });
        // The bank's points redemption is a payment service: it refuses here.
        route("POST payments/alrajhi/redeem", r -> error(402, "The points redemption was refused."));
        // Curbside: the car makers and the customer's cars.
        route("GET car-makers", r -> data(seed.get("car_makers")));
        route("GET customers/*/cars", r -> own(r) ? data(list(r.customer, "cars")) : signInAgain());
        route("POST customers/*/cars", this::addCar);

        // Subscriptions: the meal plans.
        route("GET subscription/plans", this::plans);
        route("GET subscription/meal-times", r -> data(seed.get("meal_times")));
        // Ratings: the customer rates the items of an own order.
        route("POST orders/*/ratings", this::rateOrder);
        // Favourites: the customer's favourite items.
        route("GET customers/*/favorites", r -> own(r) ? data(list(r.customer, "favorites")) : signInAgain());
        route("POST customers/*/favorites", this::addFavorite);
        route("DELETE customers/*/favorites/*", this::removeFavorite);
        // Addresses: the customer's saved delivery addresses.
        route("GET customers/*/addresses", r -> own(r) ? data(list(r.customer, "addresses")) : signInAgain());
        route("POST customers/*/addresses", this::saveAddress);
        route("PUT customers/*/addresses/*", this::saveAddress);
        // Cancel an own order while its status is not past the concept's cancellation limit.
        route("POST orders/*/cancel", this::cancelOrder);
    }

    /**
     * Starts a server with the seed data on the port (0 for a free one) of this machine.
     */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(loadSeed());
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::serve);
        server.imageUrls();
        server.http.start();
        return server;
    }

    /**
     * Names the images the app loads as they come (the popup's, the notifications', the
     * campaigns' and the favourites') by the full URL of the images endpoint; the seed names them
     * by path, as the menu's and sliders', which the app completes itself.
     */
    private void imageUrls() {
        List<JsonObject> named = new ArrayList<>();
        named.add(seed.getAsJsonObject("popup"));
        for (JsonElement notification : notifications) {
            named.add(notification.getAsJsonObject().getAsJsonObject("notif_data"));
        }
        for (JsonElement campaign : seed.getAsJsonArray("campaigns")) {
            named.add(campaign.getAsJsonObject().getAsJsonObject("attributes"));
        }
        for (JsonObject customer : customers.values()) {
            for (JsonElement favorite : list(customer, "favorites")) {
                named.add(favorite.getAsJsonObject().getAsJsonObject("attributes"));
            }
        }
        for (JsonObject object : named) {
            if (object.get("image_uri").isJsonPrimitive()) {
                object.addProperty("image_uri", baseUrl() + object.get("image_uri").getAsString());
            }
        }
    }

    /**
     * The base URL the app's setting takes, ending with "/".
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * The verification code last sent to the mobile number, or null.
     */
    public synchronized String verificationCode(String mobile) {
        return codes.get(mobile);
    }

    /**
     * Makes the payment gateways answer that the order is paid.
     */
    public synchronized void setPaid(String orderId) {
        paidOrders.add(orderId);
    }

    /**
     * Takes the brand's popup away: GET popup then answers {} (no popup).
     */
    public synchronized void removePopup() {
        seed.remove("popup");
    }

    /**
     * Opens every store at all hours, every day (for a test that needs an open store whatever the
     * time).
     */
    public synchronized void setOpenAllDay() {
        for (JsonElement store : seed.getAsJsonArray("stores")) {
            store.getAsJsonObject().getAsJsonObject("attributes").add("opening_hours", JsonParser.parseString(
                    "[{\"days\": [\"sun\", \"mon\", \"tue\", \"wed\", \"thu\", \"fri\", \"sat\"], \"from\": \"00:00\", \"to\": \"00:00\"}]"));
        }
    }

    /**
     * Makes GET menu answer 200 with a body that is not a menu (a JSON string).
     */
    public synchronized void breakMenu() {
        menuBroken = true;
    }

    /**
     * Makes the prayer-times answer say that it is prayer time now, whatever the seed's windows.
     */
    public synchronized void setPrayerTime() {
        prayerTime = true;
    }

    /**
     * Moves the order to the step of its progress with this sequence number (7 finished) and
     * publishes the change on the order's realtime update channel
     * ("solo:merchant-{application id}:order-{id}:update") as {"sequence": n} with the status's
     * name, the order's delivery option and whether it can be reordered; false for an unknown order.
     */
    public synchronized boolean setOrderStatus(String orderId, int sequence) {
        JsonObject order = orders.get(orderId);
        if (order == null) {
            return false;
        }
        JsonObject attributes = order.getAsJsonObject("attributes");
        attributes.addProperty("status-sequence", sequence);
        attributes.addProperty("status", STATUSES[sequence]);
        JsonObject update = new JsonObject();
        update.addProperty("sequence", sequence);
        update.addProperty("status", STATUSES[sequence]);
        update.add("is_reorderable", attributes.get("is_reorderable"));
        update.addProperty("delivery_option", "delivery".equals(OrderPricing.orderType(OrderPricing.string(attributes, "type"))) ? "deliver" : "pickup");
        String channel = "solo:merchant-" + seed.getAsJsonObject("application").get("id").getAsString() + ":order-" + orderId + ":update";
        io.ably.lib.realtime.AblyRealtime.publish(channel, new io.ably.lib.types.Message("update", gson.toJson(update)));
        return true;
    }

    /**
     * Signs in the customer with the mobile number, as the sign-in endpoints do: the customer's
     * JSON with a new token, or null for an unknown number.
     */
    public synchronized String signIn(String mobile) {
        JsonObject customer = customerWith("mobile", mobile);
        return customer != null ? gson.toJson(signedIn(customer)) : null;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Serving the app's endpoints at " + server.baseUrl());
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            in = Files.newInputStream(Paths.get("stubs", "server", "seed.json"));
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ---- HTTP ----

    private void route(String methodAndPath, Route route) {
        routes.put(methodAndPath, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith("/images/")) {
            image(exchange);
            return;
        }
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (JsonParseException | IllegalStateException | ClassCastException | UnsupportedOperationException | NumberFormatException e) {
            reply = error(400, "The request is not well formed.");
        } catch (RuntimeException e) {
            reply = error(500, "The server failed: " + e);
        }
        byte[] bytes = gson.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (exchange.getRequestURI().getPath().equals("/menu")) {
            exchange.getResponseHeaders().set("Last-Modified", menuLastModified);
        }
        exchange.sendResponseHeaders(reply.status(), bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Sends the image the seed names, a file of stubs/server/images (on the class path), or 404.
     */
    private static void image(HttpExchange exchange) throws IOException {
        String name = Paths.get(exchange.getRequestURI().getPath()).getFileName().toString();
        InputStream in = StubServer.class.getResourceAsStream("images/" + name);
        byte[] bytes = in != null ? in.readAllBytes() : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(bytes.length > 0 ? 200 : 404, bytes.length > 0 ? bytes.length : -1);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private synchronized Reply dispatch(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            String[] pattern = entry.getKey().split(" ");
            String[] segments = pattern[1].split("/");
            if (!pattern[0].equals(exchange.getRequestMethod()) || segments.length != path.length) {
                continue;
            }
            List<String> params = new ArrayList<>();
            boolean matches = true;
            for (int i = 0; i < segments.length && matches; i++) {
                if (segments[i].equals("*")) {
                    params.add(path[i]);
                } else {
                    matches = segments[i].equals(path[i]);
                }
            }
            if (matches) {
                Request request = new Request(body(exchange), query(exchange.getRequestURI().getRawQuery()),
                        customerOf(exchange.getRequestHeaders().getFirst("Authorization")));
                request.params.addAll(params);
                return entry.getValue().handle(request);
            }
        }
        return error(404, "No such endpoint.");
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        return bytes.length == 0 ? new JsonObject() : JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private JsonObject customerOf(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        String id = tokens.get(authorization.substring("Bearer ".length()));
        return id != null ? customers.get(id) : null;
    }

    /**
     * The brand's app settings, with the card gateway of the concept asked for when it has its own.
     */
    private Reply application(Request r) {
        JsonObject application = seed.getAsJsonObject("application").deepCopy();
        for (JsonElement concept : seed.getAsJsonArray("concepts")) {
            if (concept.getAsJsonObject().get("id").getAsString().equals(r.query.get("concept")) && concept.getAsJsonObject().has("payment_gateway")) {
                application.getAsJsonObject("attributes").add("payment_gateway", concept.getAsJsonObject().get("payment_gateway"));
            }
        }
        return data(application);
    }

    /**
     * The concept asked for by id among the brand's concepts, or its default one without id.
     */
    private Reply concept(Request r) {
        String id = r.query.get("id");
        if (id == null || id.equals(seed.getAsJsonObject("concept").get("id").getAsString())) {
            return data(seed.get("concept"));
        }
        for (JsonElement concept : seed.getAsJsonArray("concepts")) {
            if (concept.getAsJsonObject().get("id").getAsString().equals(id)) {
                return data(concept);
            }
        }
        return error(404, "Unknown concept.");
    }

    static Reply data(JsonElement data) {
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new Reply(200, body);
    }

    static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return new Reply(status, body);
    }

    private static Reply signInAgain() {
        return error(401, "Please sign in again.");
    }

    // ---- Settings and stores ----

    private Reply translations(Request request) {
        JsonObject all = seed.getAsJsonObject("translations");
        JsonObject texts = all.getAsJsonObject("en-us").deepCopy();
        // "ar" asks for the texts of "ar-sa".
        String language = request.query.getOrDefault("lang", "en-us").toLowerCase(Locale.ENGLISH);
        for (Map.Entry<String, JsonElement> entry : all.entrySet()) {
            if (entry.getKey().startsWith(language)) {
                entry.getValue().getAsJsonObject().entrySet().forEach(text -> texts.add(text.getKey(), text.getValue()));
                break;
            }
        }
        return data(texts);
    }

    private ZoneId zone() {
        return ZoneId.of(seed.getAsJsonObject("concept").get("timezone").getAsString());
    }

    private JsonObject store(String id) {
        return OrderPricing.find(seed.getAsJsonArray("stores"), "id", id);
    }

    /**
     * Whether the store takes orders of the type ("delivery" or any other) at the time.
     */
    private boolean isOpenFor(JsonObject store, String orderType, Instant time) {
        JsonObject attributes = store.getAsJsonObject("attributes");
        String switchKey = "delivery".equals(orderType) ? "delivery_enabled" : "pickup_enabled";
        return attributes.get(switchKey).getAsInt() != 0 && OpeningHours.isOpen(attributes, time.atZone(zone()));
    }

    private JsonObject withStatus(JsonObject store, Instant time) {
        JsonObject copy = store.deepCopy();
        copy.getAsJsonObject("attributes").addProperty("open_deliver", isOpenFor(store, "delivery", time));
        copy.getAsJsonObject("attributes").addProperty("open_pickup", isOpenFor(store, "pickup", time));
        return copy;
    }

    private Reply storeStatus(Request request) {
        JsonObject store = store(request.params.get(0));
        if (store == null) {
            return error(404, "Unknown store.");
        }
        String date = request.query.get("date");
        try {
            Instant time = date == null || date.isEmpty() ? Instant.now()
                    : LocalDateTime.parse(date, OrderPricing.SERVER_TIME).toInstant(ZoneOffset.UTC);
            return data(withStatus(store, time));
        } catch (DateTimeParseException e) {
            return error(422, "The date is not a date.");
        }
    }

    // ---- Customers ----

    private JsonObject customerWith(String field, String value) {
        for (JsonObject customer : customers.values()) {
            JsonElement own = customer.getAsJsonObject("attributes").get(field);
            if (value != null && own != null && !own.isJsonNull() && value.equalsIgnoreCase(own.getAsString())) {
                return customer;
            }
        }
        return null;
    }

    /**
     * The customer as the app reads it (id, attributes) with a new token.
     */
    private JsonObject signedIn(JsonObject customer) {
        String token = randomHex(16);
        tokens.put(token, customer.get("id").getAsString());
        JsonObject json = new JsonObject();
        json.add("id", customer.get("id"));
        json.add("attributes", customer.get("attributes"));
        json.addProperty("token", token);
        return json;
    }

    private Reply register(Request request) {
        JsonObject body = request.body;
        JsonObject messages = new JsonObject();
        String mobile = OrderPricing.string(body, "mobile");
        String password = OrderPricing.string(body, "password");
        if (mobile == null || mobile.isEmpty()) {
            messages.add("mobile", single("Enter your mobile number."));
        } else if (customerWith("mobile", mobile) != null) {
            messages.add("mobile", single("This mobile number already has an account."));
        }
        if (password == null || password.length() < 6) {
            messages.add("password", single("The password needs at least 6 characters."));
        }
        if (messages.size() > 0) {
            JsonObject answer = new JsonObject();
            answer.add("messages", messages);
            return new Reply(422, answer);
        }
        JsonObject attributes = new JsonObject();
        for (String field : new String[]{"first_name", "last_name", "email", "mobile"}) {
            attributes.add(field, body.get(field));
        }
        attributes.addProperty("account_type", "full");
        JsonObject customer = new JsonObject();
        customer.addProperty("id", String.valueOf(++lastId));
        customer.add("attributes", attributes);
        customer.addProperty("password", password);
        customer.addProperty("loyalty_points", 0);
        customer.add("cards", new JsonArray());
        customers.put(customer.get("id").getAsString(), customer);
        return data(signedIn(customer));
    }

    // ---- Account ----

    private static JsonObject profile(JsonObject customer) {
        JsonObject json = new JsonObject();
        json.add("id", customer.get("id"));
        json.add("attributes", customer.get("attributes"));
        return json;
    }

    /**
     * Saves the profile fields sent (first_name, last_name, email, mobile, gender, date_of_birth
     * and a new password); names and mobile must not be empty, the mobile number nobody else's.
     */
    private Reply updateProfile(Request request) {
        if (!own(request)) {
            return signInAgain();
        }
        JsonObject body = request.body;
        JsonObject messages = new JsonObject();
        for (String field : new String[]{"first_name", "last_name", "mobile"}) {
            String value = OrderPricing.string(body, field);
            if (body.has(field) && (value == null || value.trim().isEmpty())) {
                messages.add(field, single("This field is required."));
            }
        }
        JsonObject other = customerWith("mobile", OrderPricing.string(body, "mobile"));
        if (other != null && other != request.customer) {
            messages.add("mobile", single("This mobile number already has an account."));
        }
        String password = OrderPricing.string(body, "password");
        if (password != null && password.length() < 6) {
            messages.add("password", single("The password needs at least 6 characters."));
        }
        if (messages.size() > 0) {
            JsonObject answer = new JsonObject();
            answer.add("messages", messages);
            return new Reply(422, answer);
        }
        JsonObject attributes = request.customer.getAsJsonObject("attributes");
        for (String field : new String[]{"first_name", "last_name", "email", "mobile", "gender", "date_of_birth"}) {
            if (body.has(field)) {
                attributes.add(field, body.get(field));
            }
        }
        if (password != null) {
            request.customer.addProperty("password", password);
        }
        return data(profile(request.customer));
    }

    private Reply changePassword(Request request) {
        if (!own(request)) {
            return signInAgain();
        }
        JsonObject messages = new JsonObject();
        if (!request.customer.get("password").getAsString().equals(OrderPricing.string(request.body, "current_password"))) {
            messages.add("current_password", single("The current password is not correct."));
        }
        String password = OrderPricing.string(request.body, "new_password");
        if (password == null || password.length() < 6) {
            messages.add("new_password", single("The password needs at least 6 characters."));
        }
        if (messages.size() > 0) {
            JsonObject answer = new JsonObject();
            answer.add("messages", messages);
            return new Reply(422, answer);
        }
        request.customer.addProperty("password", password);
        return data(profile(request.customer));
    }

    /**
     * Deletes the customer's account and ends its sessions.
     */
    private Reply deleteCustomer(Request request) {
        if (!own(request)) {
            return signInAgain();
        }
        String id = request.customer.get("id").getAsString();
        customers.remove(id);
        tokens.values().removeIf(id::equals);
        JsonObject deleted = new JsonObject();
        deleted.addProperty("deleted", true);
        return data(deleted);
    }

    /**
     * Keeps a customer's feedback: name, e-mail, phone and comment are required, an image (Base64
     * JPEG) is optional.
     */
    private Reply receiveFeedback(Request request) {
        JsonObject messages = new JsonObject();
        for (String field : new String[]{"name", "email", "phone", "comment"}) {
            String value = OrderPricing.string(request.body, field);
            if (value == null || value.trim().isEmpty()) {
                messages.add(field, single("This field is required."));
            }
        }
        if (messages.size() > 0) {
            JsonObject answer = new JsonObject();
            answer.add("messages", messages);
            return new Reply(422, answer);
        }
        JsonObject entry = request.body.deepCopy();
        entry.addProperty("id", String.valueOf(++lastId));
        if (request.customer != null) {
            entry.add("customer_id", request.customer.get("id"));
        }
        feedback.add(entry);
        return data(entry);
    }

    /**
     * The feedback received so far (test hook).
     */
    public synchronized JsonArray feedback() {
        return feedback.deepCopy();
    }

    /**
     * Ends the customer's sessions.
     */
    private Reply signOut(Request request) {
        if (request.customer == null) {
            return signInAgain();
        }
        tokens.values().removeIf(request.customer.get("id").getAsString()::equals);
        return data(new JsonObject());
    }

    /**
     * Gives the customer with the e-mail or mobile number a new password, "sent" to them
     * (readable in the customer's "password").
     */
    private Reply resetPassword(Request request) {
        String mobile = OrderPricing.string(request.body, "mobile");
        JsonObject customer = mobile != null ? customerWith("mobile", mobile) : customerWith("email", OrderPricing.string(request.body, "email"));
        if (customer == null) {
            return error(404, mobile != null ? "No account has this mobile number." : "No account has this e-mail address.");
        }
        customer.addProperty("password", randomHex(4));
        JsonObject sent = new JsonObject();
        sent.addProperty("sent_to", mobile != null ? "mobile" : "email");
        return data(sent);
    }

    private Reply signInWithPassword(Request request) {
        String login = OrderPricing.string(request.body, "mobile");
        JsonObject customer = login != null ? customerWith("mobile", login) : customerWith("email", OrderPricing.string(request.body, "email"));
        if (customer == null || !customer.get("password").getAsString().equals(OrderPricing.string(request.body, "password"))) {
            return error(401, "The mobile number, email or password is not correct.");
        }
        return data(signedIn(customer));
    }

    /**
     * Google or Facebook sign-in: no provider checks the token here, so the customer with the
     * account's e-mail is signed in.
     */
    private Reply signInWithProvider(Request request) {
        String token = OrderPricing.string(request.body, "token");
        JsonObject customer = customerWith("email", OrderPricing.string(request.body, "email"));
        if (token == null || token.isEmpty()) {
            return error(401, "The sign-in was not confirmed.");
        }
        if (customer == null) {
            return error(404, "No account has this e-mail address.");
        }
        return data(signedIn(customer));
    }

    /**
     * Sends a new code of the concept's length to the mobile number (readable through
     * verificationCode).
     */
    private Reply sendCode(Request request) {
        String mobile = OrderPricing.string(request.body, "mobile");
        if (mobile == null || mobile.isEmpty()) {
            return error(422, "Enter your mobile number.");
        }
        int length = seed.getAsJsonObject("concept").get("otp_length").getAsInt();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(random.nextInt(10));
        }
        codes.put(mobile, code.toString());
        JsonObject sent = new JsonObject();
        sent.addProperty("mobile", mobile);
        sent.addProperty("length", length);
        return data(sent);
    }

    /**
     * Checks a code once; a right code signs in the customer with that number, if there is one, or
     * gives the number to the customer_id sent (a customer signing in without a number).
     */
    private Reply verifyCode(Request request) {
        String mobile = OrderPricing.string(request.body, "mobile");
        String code = OrderPricing.string(request.body, "code");
        if (mobile == null || code == null || !code.equals(codes.get(mobile))) {
            return error(422, "The code is not correct.");
        }
        codes.remove(mobile);
        JsonObject customer = customerWith("mobile", mobile);
        JsonObject owner = customers.get(OrderPricing.string(request.body, "customer_id") + "");
        if (customer == null && owner != null) {
            owner.getAsJsonObject("attributes").addProperty("mobile", mobile);
            customer = owner;
        }
        if (customer != null) {
            return data(signedIn(customer));
        }
        JsonObject verified = new JsonObject();
        verified.addProperty("mobile", mobile);
        verified.addProperty("verified", true);
        return data(verified);
    }

    private static boolean own(Request request) {
        return request.customer != null && request.customer.get("id").getAsString().equals(request.params.get(0));
    }

    private JsonObject loyalty(JsonObject customer) {
        JsonObject settings = seed.getAsJsonObject("loyalty");
        int points = customer.get("loyalty_points").getAsInt();
        JsonObject attributes = new JsonObject();
        attributes.addProperty("current_balance", points);
        attributes.addProperty("current_balance_amount",
                OrderPricing.round(points * Double.parseDouble(settings.get("point_conversion").getAsString())));
        attributes.add("point_conversion", settings.get("point_conversion"));
        attributes.add("points_expire_in_days", settings.get("points_expire_in_days"));
        attributes.add("tiers", settings.get("tiers"));
        attributes.add("tier", settings.getAsJsonArray("tiers").get(0).getAsJsonObject().get("name"));
        JsonObject loyalty = new JsonObject();
        loyalty.add("id", customer.get("id"));
        loyalty.add("attributes", attributes);
        return loyalty;
    }

    /**
     * The customer's loyalty transactions, newest first.
     */
    private JsonArray loyaltyHistory(JsonObject customer) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject transaction : loyaltyTransactions.values()) {
            if (transaction.get("customer").getAsString().equals(customer.get("id").getAsString())) {
                own.add(transaction);
            }
        }
        own.sort((a, b) -> b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString()));
        JsonArray history = new JsonArray();
        own.forEach(history::add);
        return history;
    }

    private Reply cancelLoyaltyTransaction(Request request) {
        JsonObject transaction = loyaltyTransactions.get(request.params.get(0));
        if (transaction == null || request.customer == null
                || !transaction.get("customer").getAsString().equals(request.customer.get("id").getAsString())) {
            return error(404, "Unknown loyalty transaction.");
        }
        if (!"cancelled".equals(transaction.get("status").getAsString())) {
            transaction.addProperty("status", "cancelled");
            addPoints(request.customer, transaction.get("points").getAsInt());
        }
        return data(transaction);
    }

    private static void addPoints(JsonObject customer, int points) {
        customer.addProperty("loyalty_points", customer.get("loyalty_points").getAsInt() + points);
    }

    // ---- Orders and payments ----

    /**
     * Places the order after pricing it again and checking that its store is open for it then;
     * redeemed points leave the customer's balance (as a loyalty transaction that can be
     * cancelled) and earned points join it.
     */
    private Reply placeOrder(Request request) {
        if (request.customer == null) {
            return signInAgain();
        }
        Reply priced = pricing.validate(request.body, request.customer, Instant.now(), true);
        if (priced.status() != 200) {
            return priced;
        }
        JsonObject order = priced.body().getAsJsonObject();
        String type = OrderPricing.orderType(OrderPricing.string(order, "type"));
        String scheduled = OrderPricing.string(order, "scheduled-time");
        Instant time = scheduled != null ? LocalDateTime.parse(scheduled, OrderPricing.SERVER_TIME).toInstant(ZoneOffset.UTC) : Instant.now();
        if (!isOpenFor(store(OrderPricing.string(order, "location")), type, time)) {
            return error(422, "The store is closed at this time.");
        }
        String id = String.valueOf(++lastId);
        if (order.has("redeemed-points")) {
            int points = order.get("redeemed-points").getAsInt();
            addPoints(request.customer, -points);
            JsonObject transaction = new JsonObject();
            transaction.addProperty("id", "lt-" + id);
            transaction.add("customer", request.customer.get("id"));
            transaction.addProperty("points", points);
            transaction.addProperty("status", "redeemed");
            transaction.addProperty("created_at", LocalDateTime.now(ZoneOffset.UTC).format(OrderPricing.SERVER_TIME));
            loyaltyTransactions.put("lt-" + id, transaction);
            order.addProperty("loyalty-transaction", "lt-" + id);
        }
        addPoints(request.customer, order.get("loyalty-points-earnable").getAsInt());
        order.addProperty("status", "received");
        order.addProperty("payment-status", order.has("payment") || order.get("total").getAsDouble() <= 0 ? "on_receipt" : "unpaid");
        order.add("customer", request.customer.get("id"));
        order.addProperty("status-sequence", 1);
        order.addProperty("is_reorderable", true);
        order.addProperty("delivery_option", "delivery".equals(type) ? "deliver" : "pickup");
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        record.add("attributes", order);
        orders.put(id, record);
        return data(record);
    }

    /**
     * The menu's items by the units ordered of each (at the store, when one is given), most first;
     * items never ordered follow in menu order. Items sold out at the store are left out.
     */
    private Reply bestSellers(Request request) {
        String storeId = request.query.get("store");
        if (storeId != null && store(storeId) == null) {
            return error(404, "Unknown store.");
        }
        Map<String, Integer> units = new HashMap<>();
        for (JsonObject order : orders.values()) {
            JsonObject attributes = order.getAsJsonObject("attributes");
            if (storeId != null && !storeId.equals(OrderPricing.string(attributes, "location")) || !attributes.has("items")) {
                continue;
            }
            for (JsonElement line : attributes.getAsJsonArray("items")) {
                JsonObject item = line.getAsJsonObject();
                int quantity = item.has("quantity") ? item.get("quantity").getAsInt() : 1;
                units.merge(OrderPricing.string(item, "id"), quantity, Integer::sum);
            }
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement category : seed.getAsJsonArray("menu")) {
            for (JsonElement element : category.getAsJsonObject().getAsJsonObject("attributes").getAsJsonArray("menu_items")) {
                JsonObject item = element.getAsJsonObject();
                boolean soldOut = storeId != null && item.getAsJsonObject("attributes").has("out_of_stock_locations")
                        && item.getAsJsonObject("attributes").getAsJsonArray("out_of_stock_locations").contains(new JsonPrimitive(storeId));
                if (!soldOut && items.stream().noneMatch(known -> known.get("id").equals(item.get("id")))) {
                    items.add(item);
                }
            }
        }
        items.sort((a, b) -> units.getOrDefault(OrderPricing.string(b, "id"), 0) - units.getOrDefault(OrderPricing.string(a, "id"), 0));
        JsonArray answer = new JsonArray();
        items.forEach(answer::add);
        return data(answer);
    }

    private JsonObject ownOrder(Request request) {
        JsonObject order = orders.get(request.params.get(0));
        return order != null && request.customer != null
                && order.getAsJsonObject("attributes").get("customer").getAsString().equals(request.customer.get("id").getAsString())
                ? order : null;
    }

    /**
     * The signed-in customer's orders, newest first.
     */
    private Reply customerOrders(Request request) {
        if (request.customer == null) {
            return signInAgain();
        }
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            if (order.getAsJsonObject("attributes").get("customer").getAsString().equals(request.customer.get("id").getAsString())) {
                own.add(order);
            }
        }
        own.sort((a, b) -> Integer.parseInt(b.get("id").getAsString()) - Integer.parseInt(a.get("id").getAsString()));
        JsonArray answer = new JsonArray();
        own.forEach(answer::add);
        return data(answer);
    }

    private Reply moneyHashIntent(Request request) {
        String orderId = OrderPricing.string(request.body, "order_id");
        if (orderId == null || !orders.containsKey(orderId)) {
            return error(404, "Unknown order.");
        }
        JsonObject intent = new JsonObject();
        intent.addProperty("id", "intent-" + orderId);
        intent.add("amount", request.body.get("amount"));
        intent.addProperty("status", paidOrders.contains(orderId) ? "paid" : "unpaid");
        return data(intent);
    }

    private Reply verifyTapCharge(Request request) {
        String orderId = OrderPricing.string(request.body, "order-id");
        JsonObject order = orders.get(orderId);
        if (order == null) {
            return error(404, "Unknown order.");
        }
        if (!paidOrders.contains(orderId)) {
            return error(402, "The card payment was declined.");
        }
        order.getAsJsonObject("attributes").addProperty("payment-status", "paid");
        JsonObject paid = new JsonObject();
        paid.addProperty("order-id", orderId);
        paid.add("charge-id", request.body.get("charge-id"));
        paid.addProperty("status", "paid");
        return data(paid);
    }

    private static JsonArray single(String text) {
        JsonArray array = new JsonArray();
        array.add(text);
        return array;
    }

    private String randomHex(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        StringBuilder hex = new StringBuilder();
        for (byte b : value) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    // ---- Notifications ----

    /**
     * The customer's notifications, newest first, one page of per_page (10) at a time when a page
     * is asked for, with the number of pages in meta.total_pages.
     */
    private Reply notificationsPage(Request request) {
        JsonArray newest = new JsonArray();
        for (int i = notifications.size() - 1; i >= 0; i--) {
            newest.add(notifications.get(i));
        }
        int perPage = Math.max(1, intParam(request.query.get("per_page"), 10));
        int pages = (newest.size() + perPage - 1) / perPage;
        JsonArray page = newest;
        if (request.query.containsKey("page")) {
            page = new JsonArray();
            int from = (Math.max(1, intParam(request.query.get("page"), 1)) - 1) * perPage;
            for (int i = from; i < Math.min(newest.size(), from + perPage); i++) {
                page.add(newest.get(i));
            }
        }
        Reply reply = data(page);
        JsonObject meta = new JsonObject();
        meta.addProperty("total_pages", pages);
        reply.body().getAsJsonObject().add("meta", meta);
        return reply;
    }

    private JsonObject notification(String id) {
        for (JsonElement notification : notifications) {
            if (notification.getAsJsonObject().get("id").getAsString().equals(id)) {
                return notification.getAsJsonObject();
            }
        }
        return null;
    }

    private static int intParam(String value, int fallback) {
        try {
            return value != null ? Integer.parseInt(value) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- Curbside ----

    /** The customer's list under key (favorites, cars, addresses), created empty when missing. */
    private static JsonArray list(JsonObject customer, String key) {
        if (!customer.has(key)) {
            customer.add(key, new JsonArray());
        }
        return customer.getAsJsonArray(key);
    }

    /**
     * Adds the menu item item_id to the customer's favourites: its name, image (by full URL),
     * price and category as the menu has them, with no modifiers.
     */
    private Reply addFavorite(Request request) {
        if (!own(request)) {
            return signInAgain();
        }
        String itemId = request.body.has("item_id") ? request.body.get("item_id").getAsString() : "";
        for (JsonElement category : seed.getAsJsonArray("menu")) {
            JsonObject categoryAttributes = category.getAsJsonObject().getAsJsonObject("attributes");
            for (JsonElement element : categoryAttributes.getAsJsonArray("menu_items")) {
                JsonObject item = element.getAsJsonObject();
                if (item.get("id").getAsString().equals(itemId)) {
                    JsonObject itemAttributes = item.getAsJsonObject("attributes");
                    JsonObject attributes = new JsonObject();
                    attributes.addProperty("item_id", itemId);
                    attributes.addProperty("category_id", categoryAttributes.getAsJsonObject("menu_category").get("id").getAsString());
                    attributes.add("name", itemAttributes.get("name"));
                    attributes.addProperty("image_uri", baseUrl() + itemAttributes.get("image").getAsString());
                    attributes.add("price", itemAttributes.get("price"));
                    attributes.add("modifiers", new JsonArray());
                    JsonObject favorite = new JsonObject();
                    favorite.addProperty("id", String.valueOf(++lastId));
                    favorite.add("attributes", attributes);
                    list(request.customer, "favorites").add(favorite);
                    return data(favorite);
                }
            }
        }
        return error(404, "No such menu item.");
    }

    private Reply removeFavorite(Request request) {
        if (!own(request)) {
            return signInAgain();
        }
        JsonArray favorites = list(request.customer, "favorites");
        for (int i = 0; i < favorites.size(); i++) {
            if (favorites.get(i).getAsJsonObject().get("id").getAsString().equals(request.params.get(1))) {
                return data(favorites.remove(i));
            }
        }
        return error(404, "No such favourite.");
    }

    /**
     * Registers a car for the customer: plate_number and color, with car_maker_id of a known
     * maker or car_maker_name for another one.
     */
    private Reply addCar(Request request) {
        if (!own(request)) {
            return signInAgain();
        }
        String plate = request.body.has("plate_number") ? request.body.get("plate_number").getAsString().trim() : "";
        if (plate.isEmpty()) {
            return error(422, "Please enter the plate number.");
        }
        JsonObject attributes = new JsonObject();
        attributes.addProperty("plate_number", plate);
        attributes.addProperty("color", request.body.has("color") ? request.body.get("color").getAsString() : "#000000");
        String makerId = request.body.has("car_maker_id") ? request.body.get("car_maker_id").getAsString() : "";
        if (!makerId.isEmpty()) {
            JsonObject maker = null;
            for (JsonElement each : seed.getAsJsonArray("car_makers")) {
                if (each.getAsJsonObject().get("id").getAsString().equals(makerId)) {
                    maker = each.getAsJsonObject();
                }
            }
            if (maker == null) {
                return error(404, "No such car maker.");
            }
            JsonObject makerAttributes = maker.getAsJsonObject("attributes");
            attributes.addProperty("car_maker_id", makerId);
            attributes.addProperty("car_maker_name", makerAttributes.get("name").getAsString());
            attributes.addProperty("car_maker_image_uri", makerAttributes.get("image_uri").getAsString());
        } else if (request.body.has("car_maker_name") && !request.body.get("car_maker_name").getAsString().trim().isEmpty()) {
            attributes.addProperty("car_maker_name", request.body.get("car_maker_name").getAsString().trim());
        } else {
            return error(422, "Please choose the car maker.");
        }
        JsonArray cars = list(request.customer, "cars");
        JsonObject car = new JsonObject();
        car.addProperty("id", "car-" + request.customer.get("id").getAsString() + "-" + (cars.size() + 1));
        car.add("attributes", attributes);
        cars.add(car);
        return data(car);
    }

    private Reply cancelOrder(Request request) {
        if (request.customer == null) {
            return signInAgain();
        }
        JsonObject order = ownOrder(request);
        if (order == null) {
            return error(404, "Unknown order.");
        }
        JsonObject attributes = order.getAsJsonObject("attributes");
        if ("cancelled".equals(OrderPricing.string(attributes, "status"))
                || attributes.get("status-sequence").getAsInt() > seed.getAsJsonObject("concept").get("order_cancellation_max_status").getAsInt()) {
            return error(422, "This order can no longer be cancelled.");
        }
        attributes.addProperty("status", "cancelled");
        // past finished (7), where the app's order details hide the progress and the cancel
        attributes.addProperty("status-sequence", 8);
        return data(order);
    }

    /**
     * Adds an address (POST) or replaces the attributes of the customer's address with the id in
     * the path (PUT): line1 is required, label, instructions, telephone, latitude and longitude
     * are kept as sent.
     */
    private Reply saveAddress(Request request) {
        if (!own(request)) {
            return signInAgain();
        }
        JsonObject attributes = request.body.has("attributes") ? request.body.getAsJsonObject("attributes") : new JsonObject();
        String line = OrderPricing.string(attributes, "line1");
        if (line == null || line.trim().isEmpty()) {
            return error(422, "Please choose the address on the map.");
        }
        JsonArray addresses = list(request.customer, "addresses");
        JsonObject address = null;
        if (request.params.size() > 1) {
            for (JsonElement each : addresses) {
                if (each.getAsJsonObject().get("id").getAsString().equals(request.params.get(1))) {
                    address = each.getAsJsonObject();
                }
            }
            if (address == null) {
                return error(404, "No such address.");
            }
        } else {
            address = new JsonObject();
            address.addProperty("id", "address-" + request.customer.get("id").getAsString() + "-" + (addresses.size() + 1));
            addresses.add(address);
        }
        address.add("attributes", attributes.deepCopy());
        return data(address);
    }

    // ---- Subscriptions ----

    /**
     * The meal plans whose category is in the comma-separated "categories"; all of them without
     * the parameter, none with an empty one.
     */
    private Reply plans(Request request) {
        String wanted = request.query.get("categories");
        List<String> categories = wanted == null ? null : java.util.Arrays.asList(wanted.split(","));
        JsonArray plans = new JsonArray();
        for (JsonElement each : seed.getAsJsonArray("subscription_plans")) {
            String category = each.getAsJsonObject().getAsJsonObject("attributes").get("category").getAsString();
            if (categories == null || categories.contains(category)) {
                plans.add(each);
            }
        }
        return data(plans);
    }

    // ---- Saved cards ----

    /**
     * Deletes one of the signed-in customer's saved cards; answers the cards left.
     */
    private Reply deleteCard(Request request) {
        if (!own(request)) {
            return signInAgain();
        }
        JsonArray cards = request.customer.getAsJsonArray("cards");
        for (JsonElement card : cards) {
            if (card.getAsJsonObject().get("id").getAsString().equals(request.params.get(1))) {
                cards.remove(card);
                return data(cards);
            }
        }
        return error(404, "Unknown card.");
    }

    // ---- Ratings ----

    /**
     * Rates items of the signed-in customer's order ({"ratings": [{"item", "rating" 1-5}]}); each
     * item must be in the order. The ratings join the order's "ratings" (item id to stars).
     */
    private Reply rateOrder(Request request) {
        if (request.customer == null) {
            return signInAgain();
        }
        JsonObject order = ownOrder(request);
        if (order == null) {
            return error(404, "Unknown order.");
        }
        JsonObject attributes = order.getAsJsonObject("attributes");
        JsonArray given = request.body.has("ratings") ? request.body.getAsJsonArray("ratings") : new JsonArray();
        if (given.size() == 0) {
            return error(422, "Rate at least one item.");
        }
        Set<String> items = new HashSet<>();
        attributes.getAsJsonArray("items").forEach(line -> items.add(OrderPricing.string(line.getAsJsonObject(), "id")));
        JsonObject ratings = new JsonObject();
        for (JsonElement element : given) {
            String item = OrderPricing.string(element.getAsJsonObject(), "item");
            int stars = element.getAsJsonObject().get("rating").getAsInt();
            if (!items.contains(item)) {
                return error(422, "Item " + item + " is not part of the order.");
            }
            if (stars < 1 || stars > 5) {
                return error(422, "A rating is from 1 to 5 stars.");
            }
            ratings.addProperty(item, stars);
        }
        JsonObject held = attributes.has("ratings") ? attributes.getAsJsonObject("ratings") : new JsonObject();
        ratings.entrySet().forEach(entry -> held.add(entry.getKey(), entry.getValue()));
        attributes.add("ratings", held);
        return data(order);
    }
}
