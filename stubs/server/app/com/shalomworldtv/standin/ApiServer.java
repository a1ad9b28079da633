/*
 * Stands in for the app's web API (the channel's server), which can't be had here. It answers every
 * call of app.com.shalomworldtv.webServices.APIInterface from data.json beside this file: pages and
 * filters lists, searches, works out schedules by the clock of each region, hands out live tokens and
 * the HLS master playlist of each region's stream, and checks and keeps contact and feedback
 * submissions in memory. Failures answer 4xx with {"result":{"error":"..."}}.
 */
package app.com.shalomworldtv.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class ApiServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Event start and end times are sent in this form; it has no zone, so they read as the
     * server's local clock.
     */
    private static final DateTimeFormatter EVENT_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Uses English month names whatever the JVM's default locale is, so aired dates always read
     * like "Mar 5, 2024" in form, never localised.
     */
    private static final DateTimeFormatter AIRED = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.ENGLISH);
    /**
     * A token older than this many seconds at a live/stream or playlist call is refused by
     * checkToken.
     */
    private static final long TOKEN_LIFETIME_SECONDS = 3600;

    private final HttpServer server;
    private final String media;
    private final JsonObject data;
    /**
     * Regions keyed by their "code", in data order; liveThumbs relies on that order, and region
     * lookups from the query are lower-cased before they hit this map.
     */
    private final Map<String, JsonObject> regions = new LinkedHashMap<>();
    /**
     * Shows keyed by slug in data order, which is the order of the shows list and of program
     * search results.
     */
    private final Map<String, JsonObject> shows = new LinkedHashMap<>();
    /**
     * Maps each season's zypeId to its show; if two shows list the same zypeId, the later show in
     * the data wins.
     */
    private final Map<String, JsonObject> seasonShows = new HashMap<>();
    /**
     * Filled once in the constructor and never changed afterwards, so every episode lookup walks
     * the same newest-first list.
     */
    private final List<JsonObject> episodes = new ArrayList<>();
    /**
     * Event times are offsets from this hour: a server started at 14:37 has startedAt 14:00, so an
     * event with startOffsetHours 2 starts at 16:00 whenever the server runs.
     */
    private final LocalDateTime startedAt = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
    /**
     * Random per server instance, so tokens signed by one run fail checkToken on the next.
     */
    private final String secret = UUID.randomUUID().toString();
    /**
     * Counter behind the client ids of live/token: the first call gets "client-1", the second
     * "client-2", and so on.
     */
    private final AtomicInteger clients = new AtomicInteger();
    /**
     * Copy-on-write lists let contacts() and feedbacks() be iterated while handler threads add
     * submissions, without ConcurrentModificationException.
     */
    private final List<JsonObject> contacts = new CopyOnWriteArrayList<>();
    private final List<JsonObject> feedbacks = new CopyOnWriteArrayList<>();

    /**
     * Indexes data.json once: regions, shows and seasons by key, and episodes sorted; a missing or
     * wrongly typed field makes objects() or get() throw here, so start() fails instead of
     * serving.
     */
    private ApiServer(int port, JsonObject data) throws IOException {
        this.data = data;
        media = data.get("media").getAsString();
        for (JsonObject r : objects(data.get("regions"))) regions.put(r.get("code").getAsString(), r);
        for (JsonObject s : objects(data.get("shows"))) {
            shows.put(s.get("slug").getAsString(), s);
            for (JsonObject season : objects(s.get("seasons"))) seasonShows.put(season.get("zypeId").getAsString(), s);
        }
        episodes.addAll(objects(data.get("episodes")));
        // Newest first: every episode list is answered in this order.
        episodes.sort(Comparator.comparing((JsonObject e) -> e.get("airedAt").getAsString()).reversed());
        // Bound to the loopback address only; port 0 lets the system pick a free port, which
        // port() then reports.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // One context for "/" sends every path to handle, which does its own routing and answers
        // 404 itself.
        server.createContext("/", this::handle);
    }

    /** Starts a server on the port (0 = a free one) with data.json, or the file named by "app.api.data". */
    public static ApiServer start(int port) throws IOException {
        // The default path is resolved against the working directory, so a run from elsewhere must
        // set app.api.data.
        String path = System.getProperty("app.api.data",
                new File(System.getProperty("user.dir"), "stubs/server/app/com/shalomworldtv/standin/data.json").getPath());
        try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            // The server is started only after the constructor has indexed all data, so no request
            // sees half-built maps.
            ApiServer apiServer = new ApiServer(port, JsonParser.parseReader(reader).getAsJsonObject());
            apiServer.server.start();
            return apiServer;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for the system property "app.api.url". */
    public String baseUrl() {
        // The "/api/" suffix matches the prefix handle strips before calling api.
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        // A delay of 0 stops at once without waiting for exchanges still in progress.
        server.stop(0);
    }

    /** Contact submissions that had every required field, as sent. */
    public List<JsonObject> contacts() {
        // A read-only view, not a copy: submissions kept later still show up in it.
        return Collections.unmodifiableList(contacts);
    }

    /** Feedback submissions that had every required field, as sent. */
    public List<JsonObject> feedbacks() {
        return Collections.unmodifiableList(feedbacks);
    }

    public static void main(String[] args) throws IOException {
        // With no argument the port is 0, so the printed base URL is the only way to learn the
        // chosen port.
        ApiServer apiServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(apiServer.baseUrl());
    }

    /**
     * Carries the HTTP status that handle answers with; any other RuntimeException becomes a 500.
     */
    private static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * Routes by path: "/live/{region}/master.m3u8" gets a playlist, "/api/..." gets JSON from api,
     * anything else 404; every error becomes a JSON body with the matching status.
     */
    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        String body;
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (path.startsWith("/live/") && path.endsWith("/master.m3u8")) {
                // "/live/us/master.m3u8" yields the region "us"; the region and token checks
                // happen inside playlist.
                body = playlist(path.substring("/live/".length(), path.length() - "/master.m3u8".length()), query);
                type = "application/vnd.apple.mpegurl";
            } else if (path.startsWith("/api/")) {
                // api returns a JsonObject, serialised with the shared GSON so HTML escaping stays
                // off.
                body = GSON.toJson(api(path.substring("/api/".length()), query, exchange));
            } else {
                throw new ApiError(404, "Not found: " + path);
            }
        } catch (ApiError e) {
            code = e.code;
            body = error(e.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            body = error(String.valueOf(e));
        }
        // The length is taken from the encoded bytes, not the string, so non-ASCII characters get
        // a correct Content-Length.
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Gives {"result":{"error":message}}, the body of every failed request.
     */
    private static String error(String message) {
        return GSON.toJson(obj("result", obj("error", message)));
    }

    /**
     * Dispatches an API route to its builder; most routes check the region parameter first, and
     * which routes accept "" (all regions) is fixed by the second argument of region().
     */
    private JsonObject api(String route, Map<String, String> q, HttpExchange exchange) throws IOException {
        boolean post = route.equals("contact") || route.equals("feedback");
        // Only contact and feedback must be POST, and every other route refuses POST, so an
        // unknown route sent as POST gets 405 rather than 404.
        if (post != exchange.getRequestMethod().equals("POST")) {
            throw new ApiError(405, exchange.getRequestMethod() + " is not allowed on " + route);
        }
        switch (route) {
            case "menu":
                return obj("status", "success", "result", data.get("menu"));
            case "region/current": {
                // An explicit ip parameter wins; otherwise the caller's own address is looked up,
                // which for a loopback client falls through to "us" unless the data lists it.
                String ip = q.getOrDefault("ip", "");
                return obj("status", "success", "region", regionOf(ip.isEmpty() ? exchange.getRemoteAddress().getAddress().getHostAddress() : ip));
            }
            case "home/slider":
                return obj("images", data.getAsJsonObject("slides").get(region(q, false)));
            case "home/content":
                return homeContent(region(q, false));
            case "live/thumbs":
                return liveThumbs(region(q, true));
            case "live/token": {
                // Each call makes a fresh client id, and the token is signed over that id and the
                // current second.
                String clientId = "client-" + clients.incrementAndGet();
                String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                return obj("clientId", clientId, "secureToken", sign(clientId, timestamp), "timestamp", timestamp);
            }
            case "live/stream": {
                String region = region(q, false);
                // The region is checked before the token, so an unknown region gives 400 even with
                // a bad token; a bad token here gives 401, while the playlist itself answers 403.
                checkToken(q, 401);
                // The stream URL points back at this server, where handle serves it through
                // playlist.
                return obj("url", "http://127.0.0.1:" + port() + "/live/" + region + "/master.m3u8");
            }
            case "live/schedule/current":
                return currentProgramme(region(q, false));
            case "shows/categories":
                return obj("status", "success", "categories", categories(c -> true));
            case "shows":
                return shows(q);
            case "shows/detail":
                // Called only for its check: the region must be empty or known, but the detail
                // itself is the same for every region.
                region(q, true);
                return showDetail(show(q.get("url")));
            case "shows/latest": {
                JsonObject show = showOf(q, "id");
                // With zypeId set, only episodes of that season are kept, even when the show was
                // picked by id.
                String season = q.getOrDefault("zypeId", "");
                return page(episodes(region(q, true), e -> e.get("show").equals(show.get("slug"))
                        && (season.isEmpty() || e.get("season").getAsString().equals(season)), this::episodeCard), q, "episodes");
            }
            case "shows/related": {
                JsonObject show = showOf(q, "id");
                // Related episodes are those of other shows that share at least one tag with this
                // show's tagsIds.
                Set<String> tags = new LinkedHashSet<>(strings(show.get("tagsIds")));
                return page(episodes(region(q, true), e -> !e.get("show").equals(show.get("slug"))
                        && !Collections.disjoint(tags, tags(e)), this::episodeCard), q, "episodes");
            }
            case "episodes/categories":
                // Only categories that hold at least one episode through its show are listed,
                // unlike shows/categories, which lists all.
                return obj("status", "success", "categories", categories(c -> episodes.stream()
                        .anyMatch(e -> inCategory(shows.get(e.get("show").getAsString()), c))));
            case "episodes":
                return episodeList(q);
            case "episodes/detail":
                region(q, true);
                return episodeDetail(episode(q.get("url")));
            case "episodes/latest": {
                JsonObject show = showOf(q, "programId");
                // The episode being watched is left out of its own show's latest list.
                String except = q.getOrDefault("episodeId", "");
                return page(episodes(region(q, true), e -> e.get("show").equals(show.get("slug"))
                        && !e.get("id").getAsString().equals(except), this::episodeCard), q, "episodes");
            }
            case "episodes/related": {
                // "a,,b" gives {"a","b"} once the empty entry is removed; with no tags at all
                // every episode is disjoint, so the page is empty.
                Set<String> tags = new LinkedHashSet<>(Arrays.asList(q.getOrDefault("tags", "").split(",")));
                tags.remove("");
                String except = q.getOrDefault("episodeId", "");
                return page(episodes(region(q, true), e -> !e.get("id").getAsString().equals(except)
                        && !Collections.disjoint(tags, tags(e)), this::episodeCard), q, "episodes");
            }
            case "search":
                return search(q);
            case "pages/privacy":
                return obj("status", "success", "content", regions.get(region(q, false)).get("privacy"));
            case "pages/terms":
                return obj("status", "success", "content", regions.get(region(q, false)).get("terms"));
            case "schedule/live":
                // This route takes the region from "type" rather than "region".
                return liveSchedule(q.getOrDefault("type", ""));
            case "schedule":
                return fullSchedule(q.get("startDate"), q.get("endDate"));
            case "contact/address":
                return obj("status", "success", "addresses", regions.get(region(q, false)).get("addresses"));
            case "contact":
                // keep answers HTTP 200 even when a field is missing, with status "error" in the
                // body.
                return keep(contacts, body(exchange), "firstName", "email", "phone", "message");
            case "feedback":
                return keep(feedbacks, body(exchange), "firstName", "email", "phone", "subject", "message");
            case "events/special":
                return specialEvent(q.get("url"));
            default:
                throw new ApiError(404, "Not found: " + route);
        }
    }

    // ---- regions and live ----

    /** The region query parameter, lower-cased: a known code, or "" when allowAll (all regions). */
    private String region(Map<String, String> q, boolean allowAll) {
        // Lower-casing lets "US" and "us" select the same region, provided the data's codes are
        // lower case.
        String region = q.getOrDefault("region", "").toLowerCase(Locale.ROOT);
        if (region.isEmpty() && !allowAll) throw new ApiError(400, "region is required");
        if (!region.isEmpty() && !regions.containsKey(region)) throw new ApiError(400, "Unknown region: " + region);
        return region;
    }

    private boolean available(JsonObject item, String region) {
        // An item with no "regions" list is offered everywhere; "" as region skips the filter
        // entirely.
        return region.isEmpty() || !item.has("regions") || strings(item.get("regions")).contains(region);
    }

    /** The region of an IPv4 address by the data's CIDR table; anything else is "us". */
    private String regionOf(String ip) {
        // A non-IPv4 string gives -1, which the address >= 0 test keeps from matching any range,
        // so it ends up as "us".
        long address = ipv4(ip);
        for (JsonObject range : objects(data.get("ipRanges"))) {
            String[] cidr = range.get("cidr").getAsString().split("/");
            // For "/24" the mask is 0xffffff00; for "/0" the shift is 32 and the mask becomes 0,
            // so that range matches every address. Ranges are tried in data order and the first
            // match wins.
            long mask = 0xffffffffL << (32 - Integer.parseInt(cidr[1])) & 0xffffffffL;
            if (address >= 0 && (address & mask) == (ipv4(cidr[0]) & mask)) return range.get("region").getAsString();
        }
        return "us";
    }

    private static long ipv4(String ip) {
        String[] parts = ip.split("\\.");
        if (parts.length != 4) return -1;
        long value = 0;
        for (String part : parts) {
            // The regex comes before parseInt, so parts such as "a" or "1234" return -1 instead of
            // throwing.
            if (!part.matches("\\d{1,3}") || Integer.parseInt(part) > 255) return -1;
            value = value << 8 | Integer.parseInt(part);
        }
        return value;
    }

    /** Every region's live channel, the asked one first ("" = data order). */
    private JsonObject liveThumbs(String region) {
        // Each channel has two image sizes, 640x360 and 1280x720, with file names built from the
        // region code and width.
        List<JsonObject> channels = new ArrayList<>();
        for (JsonObject r : regions.values()) {
            String code = r.get("code").getAsString();
            JsonArray images = new JsonArray();
            for (int[] size : new int[][]{{640, 360}, {1280, 720}}) {
                images.add(obj("image", media + "/img/live/" + code + "-" + size[0] + ".jpg", "width", size[0], "height", size[1]));
            }
            // The asked region is put at index 0 and the others are appended: with regions us, uk,
            // au and region "uk" the order is uk, us, au.
            channels.add(code.equals(region) ? 0 : channels.size(), obj("region", code, "name", r.get("name"), "images", images));
        }
        return obj("status", "success", "data", channels);
    }

    /**
     * The token is the first 16 bytes of SHA-256 over secret|clientId|timestamp, written as 32
     * lower-case hex digits.
     */
    private String sign(String clientId, String timestamp) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest((secret + "|" + clientId + "|" + timestamp).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // %02x on a signed byte gives two digits, since the byte widens to int and the x
            // conversion treats a negative byte as unsigned.
            for (int i = 0; i < 16; i++) hex.append(String.format("%02x", hash[i]));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A token handed out by live/token for this clientId and timestamp, less than an hour old. */
    private void checkToken(Map<String, String> q, int code) {
        String clientId = q.getOrDefault("clientId", ""), timestamp = q.getOrDefault("timestamp", "");
        // The regex runs before Long.parseLong, so a missing or over-long timestamp fails
        // validation instead of throwing; the token is compared against a fresh signature, so no
        // state is kept per client.
        boolean valid = timestamp.matches("\\d{1,12}") && sign(clientId, timestamp).equals(q.get("token"))
                && System.currentTimeMillis() / 1000 - Long.parseLong(timestamp) <= TOKEN_LIFETIME_SECONDS;
        if (!valid) throw new ApiError(code, "Invalid or expired token");
    }

    /** The HLS master playlist of a region's stream, one variant per size, RESOLUTION last on its line. */
    private String playlist(String region, Map<String, String> q) {
        // The region here comes from the path as typed, with no lower-casing, unlike the query
        // parameter in region().
        if (!regions.containsKey(region)) throw new ApiError(404, "Unknown stream: " + region);
        // Same token rule as live/stream, but a failure answers 403 here.
        checkToken(q, 403);
        JsonObject live = data.getAsJsonObject("live");
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-INDEPENDENT-SEGMENTS\n");
        for (JsonObject v : objects(live.get("variants"))) {
            m3u8.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(v.get("bandwidth").getAsInt())
                    .append(",CODECS=\"avc1.64001f,mp4a.40.2\",RESOLUTION=")
                    .append(v.get("width").getAsInt()).append('x').append(v.get("height").getAsInt()).append('\n')
                    .append(live.get("variantUrl").getAsString().replace("{region}", region)
                            .replace("{height}", v.get("height").getAsString())).append('\n');
        }
        return m3u8.toString();
    }

    // ---- schedule ----

    /** The slots of a day of the week, in order of their start. */
    private List<JsonObject> slots(DayOfWeek day) {
        // "days" holds ISO day digits, 1 for Monday to 7 for Sunday; a slot with "135" runs
        // Monday, Wednesday and Friday.
        List<JsonObject> slots = objects(data.get("schedule")).stream()
                .filter(s -> s.get("days").getAsString().contains(String.valueOf(day.getValue())))
                .collect(Collectors.toList());
        // Sorting by start minute gives the order of every schedule answer and lets
        // currentProgramme pick the earliest matching slot.
        slots.sort(Comparator.comparingInt(s -> minutes(s.get("start").getAsString())));
        return slots;
    }

    /**
     * Reads "HH:mm" by position: "09:30" is 9*60+30 = 570.
     */
    private static int minutes(String time) {
        return Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3, 5));
    }

    /** End minute of a slot; "00:00" ends at midnight. */
    private static int endMinutes(JsonObject slot) {
        int end = minutes(slot.get("end").getAsString());
        // A slot from 23:00 to "00:00" thus covers minutes 1380 to 1439 of its day.
        return end == 0 ? 24 * 60 : end;
    }

    /** A slot as a schedule item: 12-hour times, with AM or PM of its start. */
    private JsonObject scheduleItem(JsonObject slot) {
        // A slot naming a show takes its name and description from that show; a slot without one
        // supplies them itself.
        JsonObject show = slot.has("show") ? shows.get(slot.get("show").getAsString()) : slot;
        int start = minutes(slot.get("start").getAsString());
        return obj("name", show.has("name") ? show.get("name") : show.get("title"), "description", show.get("description"),
                "start", twelveHour(start), "end", twelveHour(endMinutes(slot)), "hoursType", start < 12 * 60 ? "AM" : "PM");
    }

    /**
     * Minutes since midnight to hh:mm on a 12-hour clock: 810 gives "01:30", and both 0 and 720
     * give "12:00", as does 1440, the end of a slot ending at midnight.
     */
    private static String twelveHour(int minutes) {
        int hour = minutes / 60 % 12;
        return String.format(Locale.ROOT, "%02d:%02d", hour == 0 ? 12 : hour, minutes % 60);
    }

    /**
     * Each region's "timeZone" must be a valid zone id, or ZoneId.of throws and the request
     * answers 500.
     */
    private ZonedDateTime now(String region) {
        return ZonedDateTime.now(ZoneId.of(regions.get(region).get("timeZone").getAsString()));
    }

    /** The programme on air now by the region's clock. */
    private JsonObject currentProgramme(String region) {
        ZonedDateTime now = now(region);
        int minute = now.getHour() * 60 + now.getMinute();
        for (JsonObject slot : slots(now.getDayOfWeek())) {
            // Start inclusive and end exclusive, so at 10:00 a slot from 09:00 to 10:00 is over
            // and the one starting at 10:00 is on air.
            if (minutes(slot.get("start").getAsString()) <= minute && minute < endMinutes(slot)) {
                JsonObject item = scheduleItem(slot);
                item.addProperty("status", "success");
                return item;
            }
        }
        // A gap in the day's slots answers 404 rather than an empty item.
        throw new ApiError(404, "Nothing on air in " + region);
    }

    /** Today's schedule of a region (type = region code), from the programme on air now. */
    private JsonObject liveSchedule(String type) {
        // Lower-cased so "US" finds the region "us", and its time zone then decides which day and
        // minute count as now.
        String region = type.toLowerCase(Locale.ROOT);
        if (!regions.containsKey(region)) throw new ApiError(400, "Unknown region: " + type);
        ZonedDateTime now = now(region);
        int minute = now.getHour() * 60 + now.getMinute();
        // Slots whose end is still ahead are kept, so the programme on air now is the first item.
        List<JsonObject> items = slots(now.getDayOfWeek()).stream().filter(s -> endMinutes(s) > minute)
                .map(this::scheduleItem).collect(Collectors.toList());
        return obj("status", "success", "schedule", items);
    }

    /** Every slot of the days from startDate to endDate (yyyy-MM-dd, both included), day after day. */
    private JsonObject fullSchedule(String startDate, String endDate) {
        LocalDate start, end;
        try {
            // String.valueOf turns a missing parameter into "null", which fails to parse and falls
            // into the 400 below.
            start = LocalDate.parse(String.valueOf(startDate));
            end = LocalDate.parse(String.valueOf(endDate));
        } catch (RuntimeException e) {
            throw new ApiError(400, "startDate and endDate must be yyyy-MM-dd");
        }
        // Allows end equal to start (one day) up to 31 days later, so at most 32 days of slots
        // come back.
        if (end.isBefore(start) || start.plusDays(31).isBefore(end)) throw new ApiError(400, "endDate must be 0 to 31 days after startDate");
        List<JsonObject> items = new ArrayList<>();
        // The schedule is the same for every region and its items carry no date, so consecutive
        // days differ only by weekday.
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            for (JsonObject slot : slots(day.getDayOfWeek())) items.add(scheduleItem(slot));
        }
        return obj("status", "success", "schedule", items);
    }

    /** When and on which days a show is on, e.g. "Mon, Wed, Fri 09:00 AM". */
    private String airtimes(String slug) {
        List<String> times = new ArrayList<>();
        for (JsonObject slot : objects(data.get("schedule"))) {
            // Only slots linked to this show count, in data order rather than sorted by start.
            if (!slot.has("show") || !slot.get("show").getAsString().equals(slug)) continue;
            List<String> days = new ArrayList<>();
            for (char d : slot.get("days").getAsString().toCharArray()) {
                // Each day digit becomes its short English name, e.g. '3' becomes "Wed".
                days.add(DayOfWeek.of(d - '0').getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
            }
            JsonObject item = scheduleItem(slot);
            // Slots are joined with "; ", so a show on twice reads like "Mon, Wed 09:00 AM; Sat
            // 06:00 PM".
            times.add(String.join(", ", days) + " " + item.get("start").getAsString() + " " + item.get("hoursType").getAsString());
        }
        return String.join("; ", times);
    }

    // ---- events and home ----

    private LocalDateTime eventStart(JsonObject event) {
        // startOffsetHours may be negative, placing an event before the server started.
        return startedAt.plusHours(event.get("startOffsetHours").getAsLong());
    }

    private JsonObject event(String slug) {
        for (JsonObject event : objects(data.get("events"))) {
            if (event.get("slug").getAsString().equals(slug)) return event;
        }
        throw new ApiError(404, "No such event: " + slug);
    }

    /**
     * Builds the special-event page; its promo video follows the show promo URL pattern but uses
     * the event's slug.
     */
    private JsonObject specialEvent(String slug) {
        JsonObject event = event(slug);
        JsonObject show = shows.get(event.get("show").getAsString());
        LocalDateTime start = eventStart(event);
        // The end time is start plus durationHours; note the key "EndTime" is capitalised while
        // "startTime" is not.
        return obj("eventId", event.get("id"), "event", event.get("title"), "type", "live",
                "programLogo", image("shows", show, "-logo.png"), "programVideo", media + "/vod-progressive/promo/" + event.get("slug").getAsString() + ".mp4",
                "programBannerThumb", image("events", event, "-thumb.jpg"), "programBannerImage", image("events", event, ".jpg"),
                "startTime", EVENT_TIME.format(start), "EndTime", EVENT_TIME.format(start.plusHours(event.get("durationHours").getAsLong())),
                "description", event.get("description"), "status", "success", "eventSlug", event.get("slug"));
    }

    /** Slots "0".."3": the next events (when any), featured shows, trending shows, latest episodes. */
    private JsonObject homeContent(String region) {
        // Events count as long as they have not ended: one that started earlier but still runs is
        // listed.
        LocalDateTime now = LocalDateTime.now();
        // Only events offered in the region that end after now, ordered by their start time.
        List<JsonObject> events = objects(data.get("events")).stream()
                .filter(e -> available(e, region) && eventStart(e).plusHours(e.get("durationHours").getAsLong()).isAfter(now))
                .sorted(Comparator.comparing(this::eventStart))
                .map(e -> obj("title", e.get("title"), "url", e.get("slug"), "image", image("events", e, ".jpg"),
                        "startTime", EVENT_TIME.format(eventStart(e))))
                .collect(Collectors.toList());
        // region is required here, and the data's "home" object must have an entry for it, or the
        // lookup of featured and trending below fails with a 500.
        JsonObject home = data.getAsJsonObject("home").getAsJsonObject(region);
        List<JsonObject> slots = new ArrayList<>();
        // Without current events the event slot is left out, so "featured" becomes slot "0" and
        // the other slots shift down by one.
        if (!events.isEmpty()) slots.add(obj("type", "event", "title", "special", "events", events));
        for (String title : new String[]{"featured", "trending"}) {
            List<JsonObject> cards = strings(home.get(title)).stream()
                    .map(slug -> obj("image", image("shows", shows.get(slug), ".jpg"), "url", slug)).collect(Collectors.toList());
            slots.add(obj("type", "program", "title", title, "shows", cards));
        }
        // The ten newest episodes offered in the region, since the list is already sorted newest
        // first.
        List<JsonObject> latest = episodes.stream().filter(e -> available(e, region)).limit(10)
                .map(this::episodeCard).collect(Collectors.toList());
        slots.add(obj("type", "episode", "title", "latest", "episodes", latest));
        JsonObject content = new JsonObject();
        // Slots are keyed "0", "1", ... in the order added, not as a JSON array.
        for (int i = 0; i < slots.size(); i++) content.add(String.valueOf(i), slots.get(i));
        return content;
    }

    // ---- shows and episodes ----

    private String image(String kind, JsonObject item, String suffix) {
        // e.g. kind "shows", slug "abc", suffix "-logo.png" gives media/img/shows/abc-logo.png.
        return media + "/img/" + kind + "/" + item.get("slug").getAsString() + suffix;
    }

    private JsonObject show(String slug) {
        // String.valueOf makes a missing url parameter the lookup key "null", which ends in 404
        // unless a show has that slug.
        JsonObject show = shows.get(String.valueOf(slug));
        if (show == null) throw new ApiError(404, "No such show: " + slug);
        return show;
    }

    /** The show of the id parameter (idName), else of the season named by zypeId. */
    private JsonObject showOf(Map<String, String> q, String idName) {
        // idName differs by route: "id" for shows/latest and shows/related, "programId" for
        // episodes/latest.
        String id = q.getOrDefault(idName, ""), zypeId = q.getOrDefault("zypeId", "");
        if (!id.isEmpty()) {
            for (JsonObject show : shows.values()) {
                // Show ids are compared as strings, so "7" matches the number 7 in the data but
                // "07" does not.
                if (show.get("id").getAsString().equals(id)) return show;
            }
            throw new ApiError(404, "No such show id: " + id);
        }
        if (zypeId.isEmpty()) throw new ApiError(400, idName + " or zypeId is required");
        // An unknown zypeId is a 404, while a missing one is a 400.
        if (!seasonShows.containsKey(zypeId)) throw new ApiError(404, "No such season: " + zypeId);
        return seasonShows.get(zypeId);
    }

    private JsonObject episode(String slug) {
        for (JsonObject e : episodes) {
            if (e.get("slug").getAsString().equals(slug)) return e;
        }
        throw new ApiError(404, "No such episode: " + slug);
    }

    /**
     * The empty category matches every show, which is how the unfiltered lists are built.
     */
    private static boolean inCategory(JsonObject show, String category) {
        return category.isEmpty() || strings(show.get("categories")).contains(category);
    }

    /**
     * Returns only slug and title of each category in data.json whose slug passes keep, in data
     * order.
     */
    private List<JsonObject> categories(Predicate<String> keep) {
        return objects(data.get("categories")).stream().filter(c -> keep.test(c.get("slug").getAsString()))
                .map(c -> obj("slug", c.get("slug"), "title", c.get("title"))).collect(Collectors.toList());
    }

    private String category(Map<String, String> q) {
        String category = q.getOrDefault("category", "");
        // An unknown category is refused with 404 rather than giving an empty page.
        if (!category.isEmpty() && categories(category::equals).isEmpty()) throw new ApiError(404, "No such category: " + category);
        return category;
    }

    /** An episode's tags: its show's and its own. */
    private Set<String> tags(JsonObject episode) {
        // The show's tags come first, then the episode's own; the set drops duplicates and keeps
        // that order.
        Set<String> tags = new LinkedHashSet<>(strings(shows.get(episode.get("show").getAsString()).get("tagsIds")));
        if (episode.has("tagsIds")) tags.addAll(strings(episode.get("tagsIds")));
        return tags;
    }

    /**
     * Filters in the newest-first order of episodes and maps each kept episode with card, so every
     * episode page is newest first.
     */
    private List<JsonObject> episodes(String region, Predicate<JsonObject> keep, Function<JsonObject, JsonObject> card) {
        return episodes.stream().filter(e -> available(e, region) && keep.test(e)).map(card).collect(Collectors.toList());
    }

    private JsonObject episodeCard(JsonObject e) {
        // obj drops null values, so an episode without "number" gets no "episode" key at all.
        return obj("id", e.get("id"), "title", e.get("title"), "episode", e.has("number") ? e.get("number").getAsString() : null,
                "program", shows.get(e.get("show").getAsString()).get("title"), "image", image("episodes", e, ".jpg"), "url", e.get("slug"));
    }

    private JsonObject shows(Map<String, String> q) {
        String category = category(q);
        List<JsonObject> cards = shows.values().stream().filter(s -> inCategory(s, category))
                .map(s -> obj("id", s.get("id"), "title", s.get("title"), "image", image("shows", s, ".jpg"), "url", s.get("slug")))
                .collect(Collectors.toList());
        JsonObject page = page(cards, q, "programs");
        // Background images are added only when a category was asked for, and are built from its
        // slug.
        if (!category.isEmpty()) {
            page.addProperty("bgThumb", media + "/img/categories/" + category + "-thumb.jpg");
            page.addProperty("bgImage", media + "/img/categories/" + category + ".jpg");
        }
        return page;
    }

    private JsonObject showDetail(JsonObject show) {
        // The seasons are passed through as they are in the data.
        List<JsonObject> seasons = objects(show.get("seasons"));
        return obj("title", show.get("title"), "id", show.get("id"), "logo", image("shows", show, "-logo.png"),
                "thumbnail", image("shows", show, ".jpg"), "description", show.get("description"),
                "promoVideo", Collections.singletonList(obj("url", media + "/vod-progressive/promo/" + show.get("slug").getAsString() + ".mp4")),
                "programId", Collections.singletonList(show.get("id").getAsString()), "tagsIds", show.get("tagsIds"),
                "latestEpisodes", obj("title", "Latest Episodes"), "relatedEpisodes", obj("title", "Related Episodes"),
                "seasonlist", seasons, "status", "success",
                "bannerImgThumb", image("shows", show, "-banner-thumb.jpg"), "bannerImg", image("shows", show, "-banner.jpg"),
                "donateUrl", "https://donations.example/donate?show=" + show.get("slug").getAsString(),
                "schedule", airtimes(show.get("slug").getAsString()),
                "banner", Collections.singletonList(obj("image", image("shows", show, "-banner.jpg"))));
    }

    /**
     * Episodes of shows in the category, each with airedAt turned from yyyy-MM-dd into the MMM d,
     * yyyy form.
     */
    private JsonObject episodeList(Map<String, String> q) {
        String category = category(q);
        return page(episodes(region(q, true), e -> inCategory(shows.get(e.get("show").getAsString()), category),
                e -> obj("id", e.get("id"), "title", e.get("title"),
                        "airedAt", AIRED.format(LocalDate.parse(e.get("airedAt").getAsString())),
                        "image", image("episodes", e, ".jpg"), "url", e.get("slug"))), q, "episodes");
    }

    private JsonObject episodeDetail(JsonObject e) {
        JsonObject show = shows.get(e.get("show").getAsString());
        List<JsonObject> videos = new ArrayList<>();
        // One progressive file per listed height.
        for (String height : strings(e.get("videoHeights"))) {
            videos.add(obj("url", media + "/vod-progressive/" + e.get("slug").getAsString() + "/"
                    + (height.isEmpty() ? "auto" : height) + ".mp4", "height", height));
        }
        return obj("episodes", Collections.singletonList(obj("id", e.get("id"), "zypeId", e.get("season"), "programId", show.get("id"),
                "title", e.get("title"), "description", e.get("description"), "thumbnail", image("episodes", e, ".jpg"),
                "program", show.get("title"), "tagsIds", new ArrayList<>(tags(e)), "videos", videos)));
    }

    // ---- search ----

    private JsonObject search(Map<String, String> q) {
        // A missing or empty type means "all".
        String type = q.getOrDefault("type", "");
        if (type.isEmpty()) type = "all";
        if (!Arrays.asList("all", "episodes", "programs", "blog").contains(type)) throw new ApiError(400, "Unknown type: " + type);
        String term = q.getOrDefault("term", "").trim();
        String needle = term.toLowerCase(Locale.ROOT);
        // Case-insensitive substring match on title or description; an empty term matches nothing,
        // so it always ends in the "error" answer below.
        Predicate<JsonObject> matches = o -> !needle.isEmpty() && (o.get("title").getAsString().toLowerCase(Locale.ROOT).contains(needle)
                || o.get("description").getAsString().toLowerCase(Locale.ROOT).contains(needle));
        List<JsonObject> results = new ArrayList<>();
        // Results come grouped: programs, then episodes, then blog posts, each group in data
        // order; episodes are newest first.
        if (type.equals("all") || type.equals("programs")) {
            shows.values().stream().filter(matches).forEach(s -> results.add(result("programs", s, image("shows", s, ".jpg"))));
        }
        if (type.equals("all") || type.equals("episodes")) {
            episodes.stream().filter(matches).forEach(e -> results.add(result("episodes", e, image("episodes", e, ".jpg"))));
        }
        if (type.equals("all") || type.equals("blog")) {
            objects(data.get("posts")).stream().filter(matches).forEach(p -> results.add(result("blog", p, image("news", p, ".jpg"))));
        }
        // No results answers before paging, so page and perPage are not needed then; total is sent
        // as a string in both cases.
        if (results.isEmpty()) return obj("status", "error", "term", term, "total", "0");
        JsonObject page = page(results, q, "results");
        page.addProperty("term", term);
        // total counts all results, not only those on this page.
        page.addProperty("total", String.valueOf(results.size()));
        return page;
    }

    private static JsonObject result(String type, JsonObject item, String image) {
        return obj("type", type, "title", item.get("title"), "image", image, "url", item.get("slug"));
    }

    // ---- submissions ----

    private static JsonObject body(HttpExchange exchange) throws IOException {
        // An empty body parses to JSON null and getAsJsonObject throws, so it lands in the 400
        // below like malformed JSON does.
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "The body must be a JSON object");
        }
    }

    /** Keeps a submission whose required fields are all non-blank strings; status "error" otherwise. */
    private static JsonObject keep(List<JsonObject> kept, JsonObject submission, String... required) {
        // Fields are checked in the order given, and the first missing one is named in the
        // message.
        for (String field : required) {
            JsonElement value = submission.get(field);
            // Any primitive passes, so a number or true counts as filled; null, an array, an
            // object or a blank string does not.
            if (value == null || !value.isJsonPrimitive() || value.getAsString().trim().isEmpty()) {
                return obj("status", "error", "message", field + " is required");
            }
        }
        // The whole submission is kept as sent, including fields that were not required.
        kept.add(submission);
        return obj("status", "success");
    }

    // ---- helpers ----

    /** One page of items with the total page count, which is left out when there are no items. */
    private static JsonObject page(List<JsonObject> items, Map<String, String> q, String key) {
        // Both parameters are required on every paged route; a missing one makes parseInt throw,
        // giving 400.
        int page = number(q, "page"), perPage = number(q, "perPage");
        if (page < 1 || perPage < 1) throw new ApiError(400, "page and perPage must be at least 1");
        // The long product avoids int overflow for huge page numbers, and clamping to size turns a
        // page past the end into an empty list.
        int from = (int) Math.min((long) (page - 1) * perPage, items.size());
        JsonObject result = obj("status", "success", key, items.subList(from, Math.min(from + perPage, items.size())));
        // Pages round up: 25 items with perPage 10 give 3 pages, and page 3 holds items 20 to 24.
        if (!items.isEmpty()) result.addProperty("pages", (items.size() + perPage - 1) / perPage);
        return result;
    }

    private static int number(Map<String, String> q, String name) {
        try {
            // Integer.parseInt rejects null with NumberFormatException, so the absent case gives
            // the same 400 as a bad number.
            return Integer.parseInt(q.get(name));
        } catch (NumberFormatException e) {
            throw new ApiError(400, name + " must be a number");
        }
    }

    /**
     * Splits the raw query on '&' and decodes each side, where '+' becomes a space; a repeated
     * name keeps its last value.
     */
    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            // A pair without '=' counts as the name with an empty value, e.g. "type" gives
            // type="".
            String name = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return q;
    }

    /**
     * Builds a JSON object from name and value pairs in order; values are converted with GSON, so
     * JsonElements pass through and lists become arrays.
     */
    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // A null value leaves its key out instead of writing JSON null.
            if (keysAndValues[i + 1] != null) o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return o;
    }

    /**
     * Throws when the element is missing or not an array of objects; handle turns that into a 500.
     */
    private static List<JsonObject> objects(JsonElement array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array.getAsJsonArray()) list.add(e.getAsJsonObject());
        return list;
    }

    /**
     * Each element is read with getAsString, so numbers in the array come back as their text, e.g.
     * 7 as "7".
     */
    private static List<String> strings(JsonElement array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array.getAsJsonArray()) list.add(e.getAsString());
        return list;
    }
}
