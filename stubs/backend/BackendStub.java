// Stand-in for the app's backend web API (and the billing provider's payments list), answering from a JSON data file.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendStub {
    private static HttpServer server;
    private static JsonObject data;

    private static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static String start() {
        return "http://127.0.0.1:" + serve(0) + "/api/";
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static JsonObject data() {
        return data;
    }

    public static void main(String[] args) {
        int port = serve(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at http://127.0.0.1:" + port + "/api/");
    }

    private static synchronized int serve(int port) {
        stop();
        try {
            data = JsonParser.parseString(Files.readString(Path.of(System.getProperty("backend.data", "stubs/backend/backend-data.json")))).getAsJsonObject();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", BackendStub::handle);
        server.start();
        return server.getAddress().getPort();
    }

    private static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement out;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/(api/)?", "").replaceFirst("/+$", "");
            String text = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            out = route(ex.getRequestMethod() + " " + path, query(ex.getRequestURI().getRawQuery()), body,
                    ex.getRequestHeaders().getFirst("Authorization"));
        } catch (Fail f) {
            status = f.status;
            out = obj("Message", f.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            out = obj("Message", String.valueOf(e));
        }
        byte[] bytes = out.toString().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static JsonElement route(String route, Map<String, String> q, JsonObject b, String auth) {
        return switch (route) {
            case "GET GetVersionStatus" -> version(Integer.parseInt(q.getOrDefault("VersionCode", "0").trim()));
            case "POST Login" -> profile(login(str(b, "LoginId"), str(b, "Password")));
            case "POST Signup" -> signup(b);
            case "POST SignupSocial" -> signupSocial(b);
            case "POST UpdateProfile" -> update(b);
            case "GET GetCountry" -> map(arr("countries"), c -> obj("vcrCountry", str(c, "vcrCountry")));
            case "GET GetState" -> states(q.get("Country"));
            case "GET GetCity" -> cities(q.get("Country"), q.get("State"));
            case "GET GetPlanList" -> arr("plans");
            case "GET GetPlanDetails" -> found(find(arr("plans"), "intPlanID", q.get("PlanID")), 404, "Plan not found");
            case "GET GetSegmentFilter" -> arr("segments");
            case "GET GetLiveCalls" -> select(arr("calls"), c -> segment(c, q.get("Segment"), "SegmentID", "Segment"));
            case "GET GetLatestNews" -> page(select(arr("news"), n -> segment(n, q.get("Segment"), "SegmentID", "Segment")),
                    q.get("Records"), q.get("PageNo"));
            case "GET GetResearchReports" -> page(select(arr("reports"), r -> segment(r, q.get("Segment"), "intSegmentID", "vcrSegmentName")
                    && (all(q.get("ReportType")) || str(r, "vcrReportType").equalsIgnoreCase(q.get("ReportType")))
                    && str(r, "vcrReportName").toLowerCase().contains(q.getOrDefault("SearchText", "").trim().toLowerCase())),
                    "20", q.get("PageNo"));
            case "GET GetPodcasts" -> arr("podcasts");
            case "GET GetDetail" -> found("1".equals(q.get("Type")) ? find(arr("calls"), "CallID", q.get("ID"))
                    : "2".equals(q.get("Type")) ? find(arr("news"), "DailyNewsID", q.get("ID")) : null, 404, "Detail not found");
            case "GET GetSiteData" -> data.getAsJsonObject("site");
            case "GET GetSubscriptionPlans" -> select(arr("subscriptionPlans"),
                    p -> all(q.get("Period")) || str(p, "Period").equalsIgnoreCase(q.get("Period").trim()));
            case "GET GetPerformanceReport" -> map(select(arr("calls"), c -> str(c, "UpdateStatus").equalsIgnoreCase("Close")
                    && segment(c, q.get("SegmentID"), "SegmentID", "Segment")), BackendStub::performance);
            case "POST Complaint" -> complaint(b);
            case "POST PaymentDetail" -> paymentDetail(b);
            case "GET v2/payments" -> payments(auth);
            default -> throw new Fail(404, "No such endpoint: " + route);
        };
    }

    private static JsonObject version(int code) {
        int current = data.get("currentVersion").getAsInt();
        JsonObject o = obj("AppVersion", String.valueOf(current));
        o.addProperty("UpdateType", code >= current ? 0 : code < data.get("oldestSupportedVersion").getAsInt() ? 2 : 1);
        o.addProperty("Status", true);
        return o;
    }

    private static JsonObject login(String user, String password) {
        JsonObject a = find(arr("accounts"), "Username", user);
        if (a == null || !str(a, "Password").equals(password)) throw new Fail(404, "Invalid username or password");
        return a;
    }

    private static JsonObject profile(JsonObject a) {
        JsonObject p = a.deepCopy();
        JsonObject grid = new JsonObject();
        copy(a, grid, "SubscriptionID", "intSubscriptionID", "PlanID", "intPlanID", "Amount", "numAmount",
                "StartDate", "dtStartDate", "EndDate", "dtEndDate");
        JsonArray rights = new JsonArray();
        rights.add(grid);
        p.add("PlanRightsGrid", rights);
        p.addProperty("SubEndDate", str(a, "EndDate"));
        p.addProperty("ExpiryDays", ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(str(a, "EndDate"))));
        return p;
    }

    private static JsonObject signup(JsonObject b) {
        String user = str(b, "UserName").trim();
        if (user.isEmpty() || str(b, "Password").isEmpty()) throw new Fail(500, "Username and password are required");
        if (find(arr("accounts"), "Username", user) != null) throw new Fail(500, "Username already exists");
        JsonObject plan = find(arr("plans"), "intPlanID", str(b, "PlanId"));
        JsonObject a = newAccount(user, str(b, "Password"), plan != null ? plan : arr("plans").get(0).getAsJsonObject());
        copy(b, a, "Name", "Name", "EmailId", "EmailID", "Mobile", "ContactNo1", "Country", "Country", "State", "State",
                "City", "LocationCity", "ExchangeId", "ExchangeID");
        return obj("Message", "Registration successful, you can now log in", "LoginId", user, "Code", "200");
    }

    private static JsonObject signupSocial(JsonObject b) {
        String type = str(b, "SocialType"), id = str(b, "Id");
        if (id.isEmpty()) throw new Fail(500, "Social id is required");
        JsonObject a = null;
        for (JsonElement e : arr("accounts")) {
            JsonObject o = e.getAsJsonObject();
            if (type.equals(str(o, "SocialType")) && id.equals(str(o, "SocialId"))) a = o;
        }
        if (a == null) {
            a = newAccount(type.toLowerCase() + "_" + id, UUID.randomUUID().toString().substring(0, 8), arr("plans").get(0).getAsJsonObject());
            a.addProperty("SocialType", type);
            a.addProperty("SocialId", id);
            copy(b, a, "Name", "Name", "Email", "EmailID", "Mobile", "ContactNo1");
        }
        return obj("Message", "Login successful", "LoginId", str(a, "Username"), "Password", str(a, "Password"), "Code", "200");
    }

    private static JsonObject newAccount(String user, String password, JsonObject plan) {
        int id = 0, sub = 0;
        for (JsonElement e : arr("accounts")) {
            id = Math.max(id, e.getAsJsonObject().get("RMUserID").getAsInt());
            sub = Math.max(sub, e.getAsJsonObject().get("SubscriptionID").getAsInt());
        }
        JsonObject a = obj("Username", user, "Password", password, "ContactNo1", "");
        a.addProperty("RMUserID", id + 1);
        a.addProperty("SubscriptionID", sub + 1);
        a.addProperty("IsActive", true);
        float amount = Float.parseFloat(str(plan, "Price"));
        setPlan(a, plan, str(plan, "vcrPlanName"), amount);
        a.addProperty("PaymentStatus", amount > 0 ? "Unpaid" : "Free");
        arr("accounts").add(a);
        return a;
    }

    private static void setPlan(JsonObject a, JsonObject plan, String name, float amount) {
        a.add("PlanID", plan.get("intPlanID"));
        a.addProperty("PlanName", name);
        a.addProperty("Amount", amount);
        a.addProperty("StartDate", LocalDate.now().toString());
        a.addProperty("EndDate", LocalDate.now().plusDays(plan.get("Days").getAsInt()).toString());
    }

    private static JsonObject update(JsonObject b) {
        JsonObject a = found(find(arr("accounts"), "SubscriptionID", str(b, "SubscriptionId")), 404, "Account not found");
        copy(b, a, "Name", "Name", "EmailId", "EmailID", "Mobile", "ContactNo1", "Country", "Country", "State", "State",
                "City", "LocationCity");
        return obj("Message", "Profile updated successfully", "LoginId", str(a, "Username"), "Code", "200");
    }

    private static JsonArray states(String country) {
        JsonArray out = new JsonArray();
        for (JsonElement c : arr("countries"))
            if (str(c.getAsJsonObject(), "vcrCountry").equalsIgnoreCase(String.valueOf(country).trim()))
                out.addAll(map(c.getAsJsonObject().getAsJsonArray("states"), s -> obj("vcrState", str(s, "vcrState"))));
        return out;
    }

    private static JsonArray cities(String country, String state) {
        JsonArray out = new JsonArray();
        for (JsonElement c : arr("countries")) {
            if (!all(country) && !str(c.getAsJsonObject(), "vcrCountry").equalsIgnoreCase(country.trim())) continue;
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("states")) {
                String name = str(s.getAsJsonObject(), "vcrState");
                if (name.equalsIgnoreCase(String.valueOf(state).trim()))
                    for (JsonElement city : s.getAsJsonObject().getAsJsonArray("cities"))
                        out.add(obj("vcrCity", city.getAsString(), "vcrState", name));
            }
        }
        return out;
    }

    private static JsonObject performance(JsonObject c) {
        JsonObject p = new JsonObject();
        copy(c, p, "Date", "dtDate", "Time", "Time", "CallID", "intCallID", "Report", "Type", "Segment", "Base", "Script", "Commodity",
                "Action", "Position", "Entry", "Entry", "StopLoss", "StopLoss", "Target1", "Target1", "Target2", "Target2",
                "ProfitLoss", "numProfitLoss", "ProfitLoss", "ProfitLoss", "Exit", "Exit", "SubReport", "vcrSubReportName",
                "ImageUrl", "vcrImageUrl", "SegmentID", "SegmentID");
        return p;
    }

    private static JsonObject complaint(JsonObject b) {
        found(find(arr("accounts"), "RMUserID", str(b, "LoginId")), 404, "Account not found");
        JsonArray list = arr("complaints");
        JsonObject c = b.deepCopy();
        c.addProperty("ComplaintID", list.size() + 1);
        c.addProperty("Date", LocalDate.now().toString());
        list.add(c);
        return obj("URL", str(data, "complaintUrl") + list.size());
    }

    private static JsonObject paymentDetail(JsonObject b) {
        JsonObject a = found(find(arr("accounts"), "RMUserID", str(b, "LoginId")), 500, "Account not found");
        JsonObject plan = found(find(arr("subscriptionPlans"), "intPlanID", str(b, "PlanId")), 500, "Plan not found");
        if (!a.has("Payments")) a.add("Payments", new JsonArray());
        JsonObject record = b.deepCopy();
        record.addProperty("Date", LocalDate.now().toString());
        a.getAsJsonArray("Payments").add(record);
        if (str(b, "PaymentStatus").equalsIgnoreCase("success")) {
            String amount = str(b, "PlanAmount").isEmpty() ? str(plan, "PlanAmount") : str(b, "PlanAmount");
            setPlan(a, plan, str(plan, "PlanName"), Float.parseFloat(amount));
            a.addProperty("PaymentStatus", "Paid");
            a.addProperty("TransactionID", str(b, "TransactionId"));
        }
        return profile(a);
    }

    private static JsonObject payments(String auth) {
        String token = auth == null ? "" : auth.replaceFirst("^(?i)(Bearer|Token)\\s+", "").trim();
        if (token.isEmpty()) throw new Fail(401, "Authentication credentials were not provided");
        JsonArray list = select(arr("payments"), p -> token.equals(str(p, "token")));
        JsonObject o = new JsonObject();
        o.addProperty("count", list.size());
        o.add("payments", list);
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null && !raw.isEmpty())
            for (String kv : raw.split("&")) {
                String[] p = kv.split("=", 2);
                q.put(URLDecoder.decode(p[0], UTF_8), p.length > 1 ? URLDecoder.decode(p[1], UTF_8) : "");
            }
        return q;
    }

    private static JsonArray arr(String key) {
        if (!data.has(key)) data.add(key, new JsonArray());
        return data.getAsJsonArray(key);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static void copy(JsonObject from, JsonObject to, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            JsonElement e = from.get(pairs[i]);
            if (e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty())) to.add(pairs[i + 1], e);
        }
    }

    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a)
            if (value != null && str(e.getAsJsonObject(), key).equals(value.trim())) return e.getAsJsonObject();
        return null;
    }

    private static <T> T found(T item, int status, String message) {
        if (item == null) throw new Fail(status, message);
        return item;
    }

    private static JsonArray select(JsonArray a, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) if (keep.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    private static JsonArray map(JsonArray a, Function<JsonObject, JsonElement> f) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) out.add(f.apply(e.getAsJsonObject()));
        return out;
    }

    private static boolean all(String sent) {
        return sent == null || sent.isBlank() || sent.trim().equals("0") || sent.trim().equalsIgnoreCase("ALL")
                || sent.trim().equalsIgnoreCase("AllTYPE");
    }

    private static boolean segment(JsonObject item, String sent, String idKey, String nameKey) {
        return all(sent) || sent.trim().equals(str(item, idKey)) || sent.trim().equalsIgnoreCase(str(item, nameKey));
    }

    private static JsonArray page(JsonArray a, String size, String pageNo) {
        int n = size == null || size.isBlank() ? Math.max(a.size(), 1) : Integer.parseInt(size.trim());
        int from = (pageNo == null || pageNo.isBlank() ? 0 : Integer.parseInt(pageNo.trim()) - 1) * n;
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + n, a.size()); i++) out.add(a.get(i));
        return out;
    }
}
