// Stands in for the app's loyalty API (api/), services API (services/) and the chain's SSO/flyover endpoint (chain/),
// which can't be had here. Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.qualenix.standin.StandInServer
package com.qualenix.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer
{
    private static final List<String> USER_KEYS = List.of("first_name", "last_name", "username", "phone_number", "gender",
            "birthday", "address_housenumber", "address_extension", "address_street", "address_city", "address_postcode",
            "address_countrycode", "address_regionstate", "home_store_id", "mailing_list_subscribed",
            "printed_mailing_list_subscribed", "opted_in", "card_number");
    private static final Set<String> BOOL_KEYS = Set.of("mailing_list_subscribed", "printed_mailing_list_subscribed", "opted_in");
    private static final List<String> VOUCHER_KEYS = List.of("voucher_title", "voucher_text", "voucher_description",
            "voucher_expiry_datetime_utc", "voucher_key", "voucher_id", "voucher_status");
    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC);

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final String appHostname, ssoSecret;
    private final JsonObject chain, loyalty;
    private final List<JsonObject> users = new ArrayList<>(), stores = new ArrayList<>(), campaigns = new ArrayList<>(),
            vouchers = new ArrayList<>(), receipts = new ArrayList<>();
    private final Map<String, String> sessions = new HashMap<>();              // session key -> user id
    private final Map<String, List<JsonObject>> pushTokens = new HashMap<>();  // user id -> registered tokens
    private final Map<String, Object[]> flyoverTokens = new HashMap<>();       // token -> {user id, expiry}
    private final HttpServer server;
    private final ExecutorService pool;

    /** Loads a fresh copy of the seed file and serves it on 127.0.0.1:port until stop(). */
    public StandInServer(int port, String seedFile) throws IOException
    {
        String text = Files.readString(Path.of(seedFile));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        JsonObject seed = JsonParser.parseString(text.replace("${base}", "http://127.0.0.1:" + port())).getAsJsonObject();
        appHostname = seed.get("app_hostname").getAsString();
        ssoSecret = seed.get("sso_secret").getAsString();
        chain = seed.getAsJsonObject("chain");
        loyalty = seed.getAsJsonObject("loyalty");
        Map.of("users", users, "stores", stores, "campaigns", campaigns, "vouchers", vouchers, "receipts", receipts).forEach((key, list) ->
                seed.getAsJsonArray(key).forEach(e -> list.add(e.getAsJsonObject())));
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "standin-http"); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StandInServer start(int port) throws IOException
    {
        return new StandInServer(port, System.getProperty("standin.seed", "stubs/server/seed.json"));
    }

    public void stop()
    {
        server.stop(0);
        pool.shutdownNow();
    }

    public int port()
    {
        return server.getAddress().getPort();
    }

    /** The stored user (a copy, password included), or null. */
    public synchronized JsonObject user(String username)
    {
        JsonObject u = byKey("username", username);
        return u == null ? null : u.deepCopy();
    }

    /** Push tokens registered for the user, in order. */
    public synchronized List<String> pushTokens(String username)
    {
        JsonObject u = byKey("username", username);
        List<String> tokens = new ArrayList<>();
        if (u != null) for (JsonObject t : pushTokens.getOrDefault(id(u), List.of())) tokens.add(t.get("token").getAsString());
        return tokens;
    }

    public synchronized String voucherStatus(int voucherId)
    {
        for (JsonObject v : vouchers) if (v.get("voucher_id").getAsInt() == voucherId) return v.get("voucher_status").getAsString();
        return null;
    }

    public static void main(String[] args) throws Exception
    {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("StandInServer listening on http://127.0.0.1:" + s.port() + "/ (api/, services/, chain/, web/)");
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing

    private record Reply(int status, String type, byte[] body) {}

    private static class Fail extends RuntimeException
    {
        final Reply reply;

        Fail(Reply reply)
        {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    private Reply json(int status, Object body)
    {
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private Fail fail(int status, String key, String message)
    {
        JsonObject o = new JsonObject();
        o.addProperty(key, message);
        return new Fail(json(status, o));
    }

    private Fail fail(int status, String message)
    {
        return fail(status, "error", message);
    }

    private static Reply html(int status, String title, String body)
    {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body>" + body + "</body></html>";
        return new Reply(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private void handle(HttpExchange ex) throws IOException
    {
        Reply r;
        try
        {
            synchronized (this)
            {
                r = route(ex);
            }
        }
        catch (Fail f)
        {
            r = f.reply;
        }
        catch (RuntimeException e)
        {
            r = fail(400, "Bad request: " + e).reply;
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream out = ex.getResponseBody())
        {
            out.write(r.body);
        }
        ex.close();
    }

    private static Map<String, String> query(String raw)
    {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String pair : raw.split("&"))
        {
            int i = pair.indexOf('=');
            if (!pair.isEmpty()) q.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private JsonObject body(HttpExchange ex) throws IOException
    {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (text.isBlank()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        if (!e.isJsonObject()) throw fail(400, "A JSON object is expected");
        return e.getAsJsonObject();
    }

    private static String str(JsonObject o, String key)
    {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private String required(JsonObject o, String key)
    {
        String v = str(o, key);
        if (v == null || v.isBlank()) throw fail(400, key + " is required");
        return v;
    }

    private static String id(JsonObject o)
    {
        return o.get("user_id").getAsString();
    }

    private JsonObject byKey(String key, String value)
    {
        for (JsonObject u : users) if (value != null && str(u, key) != null && str(u, key).trim().equalsIgnoreCase(value.trim())) return u;
        return null;
    }

    private String newKey()
    {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    // ---- routing

    private Reply route(HttpExchange ex) throws IOException
    {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        Headers h = ex.getRequestHeaders();
        boolean api = path.startsWith("/api/"), services = path.startsWith("/services/");
        if ((api || services) && !appHostname.equals(h.getFirst("X-MyPrice-App-Hostname"))) throw fail(403, "Unknown app hostname");
        JsonObject me = null;
        String sessionUserId = h.getFirst("Session-User-Id"), sessionKey = h.getFirst("Session-Key");
        if (sessionUserId != null || sessionKey != null)
        {
            if (sessionKey == null || !sessions.containsKey(sessionKey) || !sessions.get(sessionKey).equals(sessionUserId)) throw fail(401, "Invalid session");
            me = byKey("user_id", sessionUserId);
        }
        String route = method + " " + (api ? path.substring(5) : services ? path.substring(10) : path);
        Matcher m;
        if (api) switch (route)
        {
            case "POST login":
            {
                JsonObject b = body(ex);
                JsonObject u = byKey("username", str(b, "username"));
                if (u == null || str(u, "password") == null || !str(u, "password").equals(str(b, "password"))) throw fail(401, "Wrong e-mail or password");
                return json(200, auth(u, false));
            }
            case "POST create-account":
            {
                JsonObject b = body(ex);
                for (String k : List.of("first_name", "last_name", "username", "password")) required(b, k);
                if (byKey("username", str(b, "username")) != null) throw fail(409, "An account with this e-mail already exists");
                JsonObject u = new JsonObject();
                u.addProperty("user_id", String.valueOf(users.stream().mapToInt(x -> Integer.parseInt(id(x))).max().orElse(0) + 1));
                String card;
                do card = String.format(Locale.ROOT, "978%010d", random.nextInt(1_000_000_000)); while (byKey("card_number", card) != null);
                u.addProperty("card_number", card);
                for (String k : BOOL_KEYS) u.addProperty(k, false);
                u.addProperty("gender", "");
                u.addProperty("points", 0);
                users.add(u);
                merge(u, b);
                return json(200, auth(u, true));
            }
            case "GET validate-session":
            case "GET get-user":
                return json(200, publicUser(need(me)));
            case "PUT update-user":
                return json(200, publicUser(merge(need(me), body(ex))));
            case "PUT update-user-privileged":
            {
                JsonObject b = body(ex);
                JsonObject u = byKey("user_id", required(b, "user_id"));
                if (u == null) throw fail(404, "User not found");
                return json(200, publicUser(merge(u, b)));
            }
            case "GET search-user-by-card":
            {
                String card = q.get("card_number");
                if (card == null || card.isBlank()) throw fail(400, "card_number is required");
                JsonObject u = byKey("card_number", card);
                if (u == null) throw fail(404, "User not found");
                return json(200, publicUser(u));
            }
            case "POST register-push-token":
            {
                String uid = id(need(me));
                JsonObject b = body(ex);
                JsonObject t = new JsonObject();
                t.addProperty("token", required(b, "token"));
                t.addProperty("version", str(b, "version"));
                t.addProperty("platform", str(b, "platform"));
                List<JsonObject> list = pushTokens.computeIfAbsent(uid, k -> new ArrayList<>());
                if (!list.contains(t)) list.add(t);
                JsonObject ok = new JsonObject();
                ok.addProperty("success", true);
                return json(200, ok);
            }
            case "POST cross-site-token":
            {
                need(me);
                JsonObject t = new JsonObject();
                t.addProperty("value", newKey());
                t.addProperty("expiration", UTC.format(Instant.now().plus(1, ChronoUnit.HOURS)));
                return json(200, t);
            }
            case "GET stores":
                return json(200, stores);
            case "GET get-card":
                checkChain(h.getFirst("chain_id"));
                return json(200, results(card(need(me))));
            case "GET internal/get-campaigns.json":
            {
                JsonObject c = new JsonObject();
                c.add("campaigns", campaignsOf(q.get("chain_id"), q.get("campaign_type"), "priority".equals(q.get("order_by")),
                        "true".equals(q.get("exclude_inactive"))));
                return json(200, results(c));
            }
            case "PUT claim-voucher":
            case "PUT unclaim-voucher":
            {
                checkChain(q.get("chain_id"));
                String uid = id(need(me));
                JsonObject b = body(ex);
                boolean claim = route.startsWith("PUT claim");
                for (JsonObject v : vouchers)
                {
                    if (!uid.equals(str(v, "user_id")) || !v.get("voucher_id").getAsString().equals(str(b, "voucher_id"))) continue;
                    if (!str(v, "voucher_key").equals(str(b, "voucher_key"))) break;
                    if (!str(v, "voucher_status").equals(claim ? "generated" : "claimed")) throw fail(409, "results", null);
                    v.addProperty("voucher_status", claim ? "claimed" : "generated");
                    return json(200, results(voucher(v)));
                }
                throw fail(404, "results", null);
            }
            default:
                if (method.equals("GET") && (m = Pattern.compile("stores/([^/]+)").matcher(route.substring(4))).matches())
                {
                    JsonObject s = store(m.group(1));
                    if (s == null) throw fail(404, "Store not found");
                    return json(200, s);
                }
        }
        else if (services) switch (route)
        {
            case "GET receipts":
            {
                JsonArray list = new JsonArray();
                String uid = id(need(me));
                for (JsonObject r : receipts) if (uid.equals(str(r, "user_id"))) list.add(receipt(r));
                return json(200, list);
            }
            case "POST html-to-pdf":
            {
                need(me);
                JsonObject b = body(ex);
                List<String> lines = htmlLines(required(b, "html"));
                if (lines.isEmpty()) throw fail(400, "The html has no text");
                String name = str(b, "file_name") == null ? "document.pdf" : str(b, "file_name").replaceAll("[^A-Za-z0-9._-]", "_");
                ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + name + "\"");
                return new Reply(200, "application/pdf", pdf(lines));
            }
        }
        else if (route.equals("POST /chain/rest/V1/qualenix-flyover/generate-token"))
        {
            if (!("Bearer " + ssoSecret).equals(h.getFirst("Authorization"))) throw fail(401, "message", "Invalid bearer token");
            JsonObject b = body(ex);
            String key = str(b, "session_key"), uid = str(b, "user_id");
            if (key == null || uid == null || !uid.equals(sessions.get(key))) throw fail(401, "message", "Invalid session");
            String token = newKey();
            flyoverTokens.put(token, new Object[]{uid, Instant.now().plusSeconds(3600)});
            JsonObject t = new JsonObject();
            t.addProperty("token", token);
            t.addProperty("token_lifetime", 3600);
            return json(200, t);
        }
        else if (route.equals("GET /chain/qualenix_flyover"))
        {
            Object[] t = flyoverTokens.get(q.getOrDefault("sf", ""));
            if (t == null || Instant.now().isAfter((Instant) t[1])) return html(401, "Not signed in", "<h1>Sign-in link expired or invalid</h1>");
            JsonObject u = byKey("user_id", (String) t[0]);
            return html(200, chain.get("name").getAsString(), "<h1>" + esc(chain.get("name").getAsString()) + " shop</h1><p>Signed in as "
                    + esc(str(u, "first_name") + " " + str(u, "last_name")) + "</p><p>Page: " + esc(q.getOrDefault("sfr", "/")) + "</p>");
        }
        else if (method.equals("GET") && path.startsWith("/web/"))
        {
            String p = path.substring(5);
            if ((m = Pattern.compile("receipt/([^/]+)").matcher(p)).matches() || (m = Pattern.compile("receipts/print/([^/]+)\\.pdf").matcher(p)).matches())
            {
                JsonObject r = null;
                for (JsonObject x : receipts) if (str(x, "id").equals(m.group(1))) r = x;
                if (r == null) return html(404, "Not found", "<h1>Receipt not found</h1>");
                String div = receiptHtml(r);
                if (p.startsWith("receipts/")) return new Reply(200, "application/pdf", pdf(htmlLines(div)));
                return html(200, "Receipt " + str(r, "id"), div + "<p><a href=\"/web/receipts/print/" + esc(str(r, "id")) + ".pdf\">Print</a></p>");
            }
            if (p.equals("password-reset"))
            {
                String email = q.get("email");
                return html(200, "Password reset", email == null || email.isBlank()
                        ? "<h1>Reset your password</h1><form method=\"get\"><input type=\"email\" name=\"email\" placeholder=\"E-mail\"><button>Send link</button></form>"
                        : "<h1>Check your e-mail</h1><p>If " + esc(email) + " has an account, a reset link is on its way.</p>");
            }
            if ((m = Pattern.compile("img/(\\d+)\\.png").matcher(p)).matches()) return png(Integer.parseInt(m.group(1)));
        }
        throw fail(404, "Not found: " + method + " " + path);
    }

    // ---- the work

    private JsonObject need(JsonObject me)
    {
        if (me == null) throw fail(401, "Session required");
        return me;
    }

    private void checkChain(String chainId)
    {
        if (!chain.get("id").getAsString().equals(chainId)) throw fail(404, "results", null);
    }

    private static JsonObject results(JsonElement e)
    {
        JsonObject o = new JsonObject();
        o.add("results", e);
        return o;
    }

    private JsonObject auth(JsonObject u, boolean alternative)
    {
        String key = newKey();
        sessions.put(key, id(u));
        JsonObject a = new JsonObject();
        a.addProperty("success", true);
        if (alternative)
        {
            a.addProperty("session_key", key);
            a.add("_user_info", publicUser(u));
            return a;
        }
        JsonObject info = new JsonObject();
        info.addProperty("session_key", key);
        info.addProperty("session_user_id", id(u));
        a.add("user_info", publicUser(u));
        a.add("session_info", info);
        return a;
    }

    private static JsonObject publicUser(JsonObject u)
    {
        JsonObject o = new JsonObject();
        o.add("user_id", u.get("user_id"));
        for (String k : USER_KEYS) if (u.has(k)) o.add(k, u.get(k));
        return o;
    }

    /** Merges the user keys present in body (a User JSON or a flat map of strings); card_number stays the server's. */
    private JsonObject merge(JsonObject u, JsonObject body)
    {
        String username = str(body, "username");
        if (username != null)
        {
            JsonObject other = byKey("username", username);
            if (username.isBlank()) throw fail(400, "username is required");
            if (other != null && other != u) throw fail(409, "An account with this e-mail already exists");
        }
        String password = str(body, "password");
        if (password != null && password.isEmpty()) throw fail(400, "password is required");
        if (password != null) u.addProperty("password", password);
        for (String k : USER_KEYS)
        {
            JsonElement v = body.get(k);
            if (v == null || v.isJsonNull() || k.equals("card_number")) continue;
            if (BOOL_KEYS.contains(k)) u.addProperty(k, v.getAsJsonPrimitive().isBoolean() ? v.getAsBoolean() : Boolean.parseBoolean(v.getAsString()));
            else if (k.equals("home_store_id") && v.getAsString().isEmpty()) u.remove(k);
            else u.addProperty(k, v.getAsString().trim());
        }
        return u;
    }

    private JsonArray campaignsOf(String chainId, String type, boolean byPriority, boolean activeOnly)
    {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : campaigns)
        {
            if ((chainId == null || c.get("chain_id").getAsString().equals(chainId)) && (type == null || type.equals(str(c, "campaign_type")))
                    && (!activeOnly || c.get("active").getAsBoolean())) list.add(c);
        }
        if (byPriority) list.sort(Comparator.comparingInt(c -> c.get("priority").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject c : list)
        {
            JsonObject o = new JsonObject();
            if (c.has("image_url")) o.add("image_url", c.get("image_url"));
            o.add("image_link", c.get("image_link"));
            o.add("campaing_type", c.get("campaign_type"));
            out.add(o);
        }
        return out;
    }

    private static JsonObject voucher(JsonObject v)
    {
        JsonObject o = new JsonObject();
        for (String k : VOUCHER_KEYS) if (v.has(k)) o.add(k, v.get(k));
        return o;
    }

    private static double round(double d)
    {
        return Math.round(d * 100) / 100.0;
    }

    private JsonObject card(JsonObject u)
    {
        String uid = id(u);
        int points = u.has("points") ? u.get("points").getAsInt() : 0;
        JsonArray levels = loyalty.getAsJsonArray("levels"), publicLevels = new JsonArray();
        JsonObject current = null, next = null;
        for (JsonElement e : levels)
        {
            JsonObject l = e.getAsJsonObject();
            if (l.get("min_points").getAsInt() <= points) current = l;
            else if (next == null) next = l;
            JsonObject pl = new JsonObject();
            pl.add("id", l.get("id"));
            pl.add("name", l.get("name"));
            publicLevels.add(pl);
        }
        double saved = 0;
        for (JsonObject r : receipts) if (uid.equals(str(r, "user_id"))) saved += r.get("saved").getAsDouble();
        saved = round(saved);

        JsonObject c = new JsonObject(), card = new JsonObject(), pts = new JsonObject(), status = new JsonObject(),
                promotions = new JsonObject(), program = new JsonObject(), wallet = new JsonObject();
        card.addProperty("code", str(u, "card_number"));
        card.addProperty("type", chain.get("card_type").getAsString());
        pts.addProperty("saved_amount", saved);
        status.add("campaign_id", loyalty.get("id"));
        status.add("name", current.get("name"));
        status.add("description", current.get("description"));
        status.addProperty("points_to_proceed_next_level", next == null ? 0 : next.get("min_points").getAsInt() - points);
        status.addProperty("points_balance_current", points);
        status.addProperty("monetary_balance_current", round(points * loyalty.get("point_value").getAsDouble()));
        status.add("loyalty_level_id", current.get("id"));
        program.add("id", loyalty.get("id"));
        program.add("name", loyalty.get("name"));
        program.add("levels", publicLevels);
        JsonArray programs = new JsonArray();
        programs.add(program);
        String chainId = chain.get("id").getAsString();
        promotions.add("loyalty", programs);
        promotions.add("basket", campaignsOf(chainId, "basket", true, true));
        promotions.add("progress", campaignsOf(chainId, "progress", true, true));
        wallet.addProperty("saved_amount", saved);
        wallet.add("currency_symbol", chain.get("currency_symbol"));
        wallet.add("title", chain.get("wallet_title"));
        JsonArray honour = new JsonArray(), basket = new JsonArray();
        for (JsonObject v : vouchers) if (uid.equals(str(v, "user_id"))) ("basket".equals(str(v, "kind")) ? basket : honour).add(voucher(v));
        c.add("user_entity_card", card);
        c.addProperty("result_type", "card");
        c.add("points", pts);
        c.add("loyalty_status", status);
        c.add("promotions", promotions);
        c.add("wallet", wallet);
        c.add("honour_vouchers", honour);
        c.add("basket_vouchers", basket);
        return c;
    }

    private JsonObject store(String id)
    {
        for (JsonObject s : stores) if (str(s, "id").equals(id)) return s;
        return null;
    }

    private static double total(JsonObject r)
    {
        double t = 0;
        for (JsonElement l : r.getAsJsonArray("lines")) t += l.getAsJsonArray().get(1).getAsDouble();
        return round(t);
    }

    private JsonObject receipt(JsonObject r)
    {
        JsonObject o = new JsonObject(), ch = new JsonObject(), chainBusiness = new JsonObject(), business = new JsonObject();
        o.add("id", r.get("id"));
        o.add("date", r.get("date"));
        o.addProperty("total", total(r));
        chainBusiness.add("name", chain.get("name"));
        ch.add("business", chainBusiness);
        ch.add("currency_symbol", chain.get("currency_symbol"));
        JsonObject s = store(str(r, "store_id"));
        business.addProperty("name", s == null ? "" : str(s, "name"));
        o.add("chain", ch);
        o.add("business", business);
        return o;
    }

    private String receiptHtml(JsonObject r)
    {
        String cur = chain.get("currency_symbol").getAsString();
        JsonObject s = store(str(r, "store_id"));
        StringBuilder b = new StringBuilder("<div class=\"qualenix-receipt\"><h2>" + esc(chain.get("name").getAsString()) + "</h2><p>"
                + esc(s == null ? "" : str(s, "name")) + "</p><p>Receipt " + esc(str(r, "id")) + " &middot; " + esc(str(r, "date")) + "</p><table>");
        for (JsonElement e : r.getAsJsonArray("lines"))
        {
            JsonArray l = e.getAsJsonArray();
            b.append("<tr><td>").append(esc(l.get(0).getAsString())).append("</td><td>")
                    .append(String.format(Locale.ROOT, "%s %.2f", cur, l.get(1).getAsDouble())).append("</td></tr>");
        }
        return b.append("</table><p>Total: ").append(String.format(Locale.ROOT, "%s %.2f", cur, total(r))).append("</p><p>You saved: ")
                .append(String.format(Locale.ROOT, "%s %.2f", cur, r.get("saved").getAsDouble())).append("</p></div>").toString();
    }

    private static String esc(String s)
    {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The text of an HTML fragment, one entry per visual line. */
    static List<String> htmlLines(String html)
    {
        String s = html.replaceAll("(?is)<(script|style)\\b.*?</\\1\\s*>", " ")
                .replaceAll("(?i)<br\\s*/?>|</(p|div|tr|li|h[1-6]|table|ul|ol|section|header|footer)\\s*>", "\n")
                .replaceAll("(?i)</t[dh]\\s*>", "   ")
                .replaceAll("(?s)<!--.*?-->|<[^>]*>", "")
                .replace("&nbsp;", " ").replace("&middot;", "\u00b7").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
        List<String> lines = new ArrayList<>();
        for (String line : s.split("\n")) if (!line.isBlank()) lines.add(line.replaceAll("[ \\t\\r\\f]+", " ").trim());
        return lines;
    }

    /** A PDF of the lines in Helvetica 11pt on A4, wrapped to the page width, as many pages as needed. */
    static byte[] pdf(List<String> lines) throws IOException
    {
        PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
        float size = 11, leading = 15, margin = 50, width = PDRectangle.A4.getWidth() - 2 * margin;
        List<String> wrapped = new ArrayList<>();
        for (String line : lines)
        {
            StringBuilder clean = new StringBuilder();
            for (int c : line.codePoints().toArray())
            {
                try
                {
                    font.encode(Character.toString(c));
                    clean.appendCodePoint(c);
                }
                catch (IllegalArgumentException | IOException e)
                {
                    clean.append('?');
                }
            }
            String rest = "";
            for (String word : clean.toString().split(" "))
            {
                String tried = rest.isEmpty() ? word : rest + " " + word;
                if (!rest.isEmpty() && font.getStringWidth(tried) / 1000 * size > width)
                {
                    wrapped.add(rest);
                    tried = word;
                }
                rest = tried;
            }
            wrapped.add(rest);
        }
        int perPage = (int) ((PDRectangle.A4.getHeight() - 2 * margin) / leading);
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream())
        {
            for (int first = 0; first < wrapped.size(); first += perPage)
            {
                PDPage page = new PDPage(PDRectangle.A4);
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page))
                {
                    cs.beginText();
                    cs.setFont(font, size);
                    cs.setLeading(leading);
                    cs.newLineAtOffset(margin, PDRectangle.A4.getHeight() - margin);
                    for (String line : wrapped.subList(first, Math.min(first + perPage, wrapped.size())))
                    {
                        cs.showText(line);
                        cs.newLine();
                    }
                    cs.endText();
                }
            }
            doc.save(out);
            return out.toByteArray();
        }
    }

    /** A small solid PNG whose colour follows n. */
    private static Reply png(int n) throws IOException
    {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((n * 0.137f) % 1f, 0.6f, 0.9f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }
}
