/*
 * A plain stand-in for the billing service whose open API the SDK calls: the real service can't be
 * had here. It keeps accounts, quotas and their records in memory per appId and extUserId, answers
 * every path of the SDK's api/ interfaces, and, when started with a public key, checks X-Sign.
 */
package cn.daldezo.billing.open.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stand-in of the billing service's open API on 127.0.0.1. Started without a public key it checks
 * no signature.
 */
public class BillingServiceStub {

    private static final String PREFIX = "/billing/open/v1/";
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern PERIOD = Pattern.compile("amount=(-?\\d+), unit=(\\w+)");
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final PublicKey publicKey;
    private final Map<List<String>, User> users = new HashMap<>();
    private long lastId;

    /**
     * Port 0 takes a free port; a null publicKey (Base64 X.509 RSA) turns the X-Sign check off.
     */
    public BillingServiceStub(int port, String publicKey) throws Exception {
        this.publicKey = publicKey == null ? null : KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PREFIX, this::handle);
    }

    /**
     * Usage: BillingServiceStub [port, 8080 unless given] [Base64 X.509 RSA public key]
     */
    public static void main(String[] args) throws Exception {
        String publicKey = args.length > 1 ? args[1] : null;
        int port = new BillingServiceStub(args.length > 0 ? Integer.parseInt(args[0]) : 8080, publicKey).start();
        System.out.println("Billing service stand-in on http://127.0.0.1:" + port
                + (publicKey == null ? ", checking no X-Sign" : ", checking X-Sign"));
    }

    /**
     * Returns the port it listens on.
     */
    public int start() {
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            boolean query = "GET".equals(exchange.getRequestMethod()) || "DELETE".equals(exchange.getRequestMethod());
            JsonObject p = query ? queryParams(exchange.getRequestURI().getRawQuery())
                    : JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            verify(p, exchange.getRequestHeaders().getFirst("X-Sign"));
            String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
            synchronized (this) {
                answer = route(exchange.getRequestMethod(), path, p);
            }
        } catch (BillingError e) {
            status = e.status;
            Map<String, String> error = new LinkedHashMap<>();
            error.put("errorCode", e.errorCode);
            error.put("message", e.getMessage());
            answer = error;
        }
        byte[] body = answer == null ? new byte[0] : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject queryParams(String rawQuery) throws UnsupportedEncodingException {
        JsonObject p = new JsonObject();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            p.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return p;
    }

    /**
     * X-Sign must be the Base64 SHA256withRSA of appId_extUserId_timestamp, as the request carries them.
     */
    private void verify(JsonObject p, String sign) {
        if (publicKey == null) {
            return;
        }
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(publicKey);
            String text = str(p, "appId") + "_" + str(p, "extUserId") + "_" + p.get("timestamp").getAsLong();
            signature.update(text.getBytes(StandardCharsets.UTF_8));
            if (signature.verify(Base64.getDecoder().decode(sign))) {
                return;
            }
        } catch (Exception e) {
            // a missing or malformed signature is answered as a wrong one
        }
        throw new BillingError(401, "SIGN_INVALID", "X-Sign does not match the request");
    }

    private Object route(String method, String path, JsonObject p) {
        List<String> key = Arrays.asList(str(p, "appId"), str(p, "extUserId"));
        User user = users.computeIfAbsent(key, k -> new User());
        LocalDateTime now = LocalDateTime.now().withNano(0);
        if (path.startsWith("accounts")) {
            if (user.quotas.isEmpty()) {
                throw new BillingError(404, "ACCOUNT_NOT_FOUND", "no account for " + key);
            }
            if ("DELETE".equals(method)) {
                if (!p.get("forcibly").getAsBoolean()
                        && user.quotas.values().stream().anyMatch(q -> hasLeft(q, now))) {
                    throw new BillingError(400, "ACCOUNT_IN_USE", "the account still has quota left");
                }
                users.remove(key);
            }
            return null;
        }
        // kind is "", "limit/" or "validity/"; action is what follows "quotas"
        String kind = path.substring(0, path.indexOf("quotas"));
        String action = method + " " + path.substring(path.indexOf("quotas") + "quotas".length());
        Quota quota = user.quotas.get(kind);
        switch (action) {
            case "POST /charge":
                charge(user, kind, p, now);
                return null;
            case "PATCH /consumption":
            case "GET /check":
                check(kind, quota, p, now);
                if (action.startsWith("PATCH")) {
                    consume(quota, p.get("amount").getAsLong(), now);
                    Map<String, Object> record = record(now, p, "businessId", "memo");
                    record.put("amount", p.get("amount").getAsLong());
                    user.records(kind + "usage_records").add(record);
                }
                return null;
            case "PATCH /capacity":
                quota = quota(user, kind, now);
                Map<String, Object> record = record(now, p, "businessId", "memo");
                record.put("originalValue", quota.capacity == null ? 0L : quota.capacity);
                quota.capacity = p.get("value").getAsLong();
                record.put("value", quota.capacity);
                user.records(kind + "capacity_adjustment_record").add(record);
                return null;
            case "GET ":
                List<Object> quotas = new ArrayList<>();
                if (quota != null && quota.items != null) {
                    JsonObject shown = GSON.toJsonTree(quota).getAsJsonObject();
                    shown.add("items", GSON.toJsonTree(quota.items.stream()
                            .filter(i -> within(i.expiryDate, p, "expiryDate")).collect(Collectors.toList())));
                    quotas.add(shown);
                } else if (quota != null && within(quota.expiryDate, p, "expiryDate")) {
                    quotas.add(quota);
                }
                return page(quotas, p);
            default:
                if (!action.matches("GET /(purchase_records|usage_records|capacity_adjustment_record)")) {
                    throw new BillingError(404, "NOT_FOUND", "no such path: " + path);
                }
                return page(user.records(kind + action.substring(5)).stream()
                        .filter(r -> within((String) r.get("createdDate"), p, "createdDate"))
                        .filter(r -> !p.has("quotaItemId") || str(p, "quotaItemId").equals(r.get("quotaItemId")))
                        .collect(Collectors.toList()), p);
        }
    }

    /**
     * Plain quotas get a new item, limit quotas a higher limit, validity quotas a later expiryDate.
     */
    private void charge(User user, String kind, JsonObject p, LocalDateTime now) {
        Quota quota = quota(user, kind, now);
        Map<String, Object> record = record(now, p, "channel", "channelBusinessId", "memo");
        if (kind.equals("limit/")) {
            record.put("originalLimit", quota.limit);
            quota.limit += p.get("limit").getAsLong();
            record.put("limit", quota.limit);
        } else {
            JsonObject period = p.getAsJsonObject("period");
            int amount = period.get("amount").getAsInt();
            String unit = period.get("unit").getAsString();
            Map<String, Object> periodVo = new LinkedHashMap<>();
            periodVo.put("amount", amount);
            periodVo.put("unit", unit);
            record.put("period", periodVo);
            if (kind.isEmpty()) {
                Item item = new Item();
                item.id = nextId();
                item.usage = 0L;
                item.limit = p.get("limit").getAsLong();
                item.expiryDate = format(plus(now, amount, unit));
                item.createdDate = format(now);
                item.lastModifiedDate = item.createdDate;
                quota.items.add(item);
                record.put("quotaItemId", item.id);
                record.put("originalLimit", 0L);
                record.put("limit", item.limit);
                record.put("expiryDate", item.expiryDate);
            } else {
                record.put("originalExpiryDate", quota.expiryDate);
                boolean expired = quota.expiryDate == null || quota.expiryDate.compareTo(format(now)) < 0;
                quota.expiryDate = format(plus(expired ? now : LocalDateTime.parse(quota.expiryDate, DATE_TIME), amount, unit));
                record.put("expiryDate", quota.expiryDate);
            }
        }
        user.records(kind + "purchase_records").add(record);
    }

    /**
     * Plain and limit quotas need amount left; a validity quota must last until now + minPeriod.
     */
    private static void check(String kind, Quota quota, JsonObject p, LocalDateTime now) {
        boolean enough;
        if (kind.equals("validity/")) {
            Matcher minPeriod = PERIOD.matcher(p.has("minPeriod") ? str(p, "minPeriod") : "");
            String until = format(minPeriod.find() ? plus(now, Long.parseLong(minPeriod.group(1)), minPeriod.group(2)) : now);
            enough = quota != null && quota.expiryDate != null && quota.expiryDate.compareTo(until) >= 0;
        } else {
            enough = quota != null && left(quota, now) >= p.get("amount").getAsLong();
        }
        if (!enough) {
            throw new BillingError(400, "QUOTA_INSUFFICIENT", "the quota does not hold enough");
        }
    }

    /**
     * Takes amount from the unexpired items, soonest expiry first, or from the limit quota's usage.
     */
    private static void consume(Quota quota, long amount, LocalDateTime now) {
        quota.lastModifiedDate = format(now);
        if (quota.items == null) {
            quota.usage += amount;
            return;
        }
        List<Item> items = new ArrayList<>(quota.items);
        items.sort(Comparator.comparing(i -> i.expiryDate));
        for (Item item : items) {
            long taken = unexpired(item, now) ? Math.min(amount, item.limit - item.usage) : 0;
            if (taken > 0) {
                item.usage += taken;
                item.lastModifiedDate = format(now);
                amount -= taken;
            }
        }
    }

    private static long left(Quota quota, LocalDateTime now) {
        if (quota.items == null) {
            return quota.limit == null ? 0 : quota.limit - quota.usage;
        }
        return quota.items.stream().filter(i -> unexpired(i, now)).mapToLong(i -> i.limit - i.usage).sum();
    }

    private static boolean unexpired(Item item, LocalDateTime now) {
        return item.expiryDate.compareTo(format(now)) > 0;
    }

    private static boolean hasLeft(Quota quota, LocalDateTime now) {
        return quota.expiryDate != null ? quota.expiryDate.compareTo(format(now)) > 0 : left(quota, now) > 0;
    }

    /**
     * Compares the date part of date with the inclusive bounds nameFrom and nameTo, where given.
     */
    private static boolean within(String date, JsonObject p, String name) {
        String day = date == null ? "" : date.substring(0, 10);
        return (!p.has(name + "From") || day.compareTo(str(p, name + "From")) >= 0)
                && (!p.has(name + "To") || !day.isEmpty() && day.compareTo(str(p, name + "To")) <= 0);
    }

    private static Map<String, Object> page(List<?> all, JsonObject p) {
        int pageNum = p.get("pageNum").getAsInt();
        int pageSize = p.get("pageSize").getAsInt();
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("totalElements", (long) all.size());
        page.put("totalPages", (all.size() + pageSize - 1) / pageSize);
        page.put("pageNum", pageNum);
        page.put("pageSize", pageSize);
        page.put("content", all.subList(from, Math.min(all.size(), from + pageSize)));
        return page;
    }

    /**
     * The user's quota of that kind, created if absent, as modified now.
     */
    private Quota quota(User user, String kind, LocalDateTime now) {
        Quota quota = user.quotas.computeIfAbsent(kind, k -> new Quota(kind, nextId(), format(now)));
        quota.lastModifiedDate = format(now);
        return quota;
    }

    /**
     * A new record created now, with the named request parameters copied into it.
     */
    private Map<String, Object> record(LocalDateTime now, JsonObject p, String... copied) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", nextId());
        record.put("createdDate", format(now));
        for (String name : copied) {
            record.put(name, str(p, name));
        }
        return record;
    }

    private String nextId() {
        return String.valueOf(++lastId);
    }

    private static String str(JsonObject p, String name) {
        return p.has(name) ? p.get(name).getAsString() : null;
    }

    private static String format(LocalDateTime time) {
        return DATE_TIME.format(time);
    }

    private static LocalDateTime plus(LocalDateTime time, long amount, String unit) {
        return time.plus(amount, ChronoUnit.valueOf(unit + "S"));
    }

    private static final class User {

        private final Map<String, Quota> quotas = new HashMap<>();
        private final Map<String, List<Map<String, Object>>> records = new HashMap<>();

        private List<Map<String, Object>> records(String name) {
            return records.computeIfAbsent(name, k -> new ArrayList<>());
        }
    }

    /**
     * Serialised as the SDK's quota VOs: Gson leaves out the fields another kind of quota uses.
     */
    private static final class Quota {

        private final String id;
        private Long capacity;
        private final String createdDate;
        private String lastModifiedDate;
        private List<Item> items;
        private Long usage;
        private Long limit;
        private String expiryDate;

        private Quota(String kind, String id, String now) {
            this.id = id;
            createdDate = now;
            lastModifiedDate = now;
            if (kind.isEmpty()) {
                items = new ArrayList<>();
            } else if (kind.equals("limit/")) {
                usage = 0L;
                limit = 0L;
            }
        }
    }

    private static final class Item {

        private String id;
        private Long usage;
        private Long limit;
        private String expiryDate;
        private String createdDate;
        private String lastModifiedDate;
    }

    private static final class BillingError extends RuntimeException {

        private final int status;
        private final String errorCode;

        private BillingError(int status, String errorCode, String message) {
            super(message);
            this.status = status;
            this.errorCode = errorCode;
        }
    }
}
