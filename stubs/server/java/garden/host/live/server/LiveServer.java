// Stand-in for the app's server behind https://captions.example and https://updates.example, for
// the tests and the start example: one MockWebServer whose dispatcher keeps users, sign-in codes,
// tokens, rooms and the update, and takes the spoken text from say(...) in place of recognition.
package garden.host.live.server;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.Buffer;
import okio.ByteString;

/**
 * Serves an HTTP and WebSocket API through a MockWebServer started in the constructor, with this
 * object as dispatcher. dispatch routes by method and path: /ws/<room> upgrades to a Peer joining
 * that room, as host when the bearer token's user owns it. Other routes trade a sign-in code and
 * PKCE verifier for a token, list or open rooms, list languages, and serve a release file with its
 * size and SHA-256. say, gist, stop and end push JSON messages to the room's peers, and say makes
 * a gist once three lines are unsummed. State changes only under this object's monitor, which Peer
 * callbacks also take.
 */
public final class LiveServer extends Dispatcher implements Closeable {
    private static final Object[][] LANGS = {{"orig", "Original", "Original", false, false},
            {"en", "English", "English", true, false}, {"de", "German", "Deutsch", true, false},
            {"fr", "French", "Français", true, false}, {"es", "Spanish", "Español", true, false},
            {"ar", "Arabic", "العربية", true, true}};

    public final MockWebServer server = new MockWebServer();
    private final Random random = new Random(4);
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private int releaseCode;
    private String releaseName;
    private byte[] apk;
    private boolean corrupt;

    public LiveServer() throws IOException {
        server.setDispatcher(this);
        server.start();
    }

    /** The base the app is pointed at in place of https://captions.example and https://updates.example. */
    public HttpUrl url() {
        return server.url("/");
    }

    /** Stands for the browser sign-in: the user name approves the challenge; the code goes to the app's link. */
    public synchronized String approve(String challenge, String name) {
        String code = id(24);
        codes.put(code, new String[]{challenge, name});
        return code;
    }

    /** A token for the user, as /app/token issues it. */
    public synchronized String token(String name) {
        String token = id(32);
        tokens.put(token, name);
        return token;
    }

    /** Opens a room hosted by the user and returns its code. */
    public synchronized String openRoom(String owner, String title) {
        String code;
        do {
            code = id(6);
        } while (rooms.containsKey(code));
        rooms.put(code, new Room(code, title, owner));
        return code;
    }

    public void say(String room, int speaker, String text) {
        say(room, speaker, null, text);
    }

    /** Stands for speech recognition: the text heard in the room, in the detected language (or null). */
    public synchronized void say(String room, int speaker, String heard, String text) {
        Room r = room(room);
        r.broadcast(json(map("t", "draft", "text", text)));
        Map<String, Object> line = map("id", r.lines.size() + 1, "sp", speaker, "text", text,
                "at", (System.currentTimeMillis() - r.opened) / 1000.0, "dur", text.split("\\s+").length * 0.4);
        r.lines.add(line);
        for (Peer p : r.peers) {
            p.send(map("t", "line", "line", with(line, "done", false)));
            p.translate(line);
        }
        if (heard != null) {
            r.heard = heard;
            r.sendState();
        }
        if (r.lines.size() - r.gisted >= 3) gist(room);
    }

    /** Sums up the lines said since the last gist into one gist. */
    public synchronized void gist(String room) {
        Room r = room(room);
        if (r.gisted == r.lines.size()) return;
        StringBuilder text = new StringBuilder();
        for (Map<String, Object> line : r.lines.subList(r.gisted, r.lines.size())) {
            text.append(text.length() == 0 ? "" : " ").append(line.get("text"));
        }
        Map<String, Object> gist = map("id", r.gists.size() + 1, "from", r.gisted + 1, "to", r.lines.size(),
                "text", text.toString());
        r.gisted = r.lines.size();
        r.gists.add(gist);
        for (Peer p : r.peers) {
            p.send(map("t", "gist", "gist", with(gist, "done", p.lang.equals("orig"))));
            p.translate(gist);
        }
    }

    public synchronized void note(String room, String text) {
        room(room).broadcast(json(map("t", "note", "text", text)));
    }

    /** The server stops the host's listening (the app stops its service). */
    public synchronized void stop(String room, String text) {
        Room r = room(room);
        r.listening = false;
        for (Peer p : r.peers) {
            if (p.host) p.send(map("t", "stopped", "text", text));
        }
        r.sendState();
    }

    public synchronized void end(String room, String text) {
        Room r = room(room);
        r.ended = text;
        r.listening = false;
        r.broadcast(json(map("t", "ended", "text", text)));
        for (Peer p : new ArrayList<>(r.peers)) {
            p.ws.close(1000, "ended");
        }
    }

    /** The room's "state" message: names, listening, viewers, spoken, heard, voices. */
    public synchronized String state(String room) {
        return json(room(room).state());
    }

    /** Bytes of audio the host sent to the room. */
    public synchronized long audioBytes(String room) {
        return room(room).audioBytes;
    }

    /** The latest release; its size and sha256 are those of the file. */
    public synchronized void setRelease(int versionCode, String versionName, byte[] file) {
        releaseCode = versionCode;
        releaseName = versionName;
        apk = file.clone();
    }

    /** Serves the file with one byte changed (same size, other digest). */
    public synchronized void setCorrupt(boolean corrupt) {
        this.corrupt = corrupt;
    }

    @Override
    public void close() {
        server.close();
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest req) {
        String path = req.getUrl().encodedPath();
        String auth = req.getHeaders().get("Authorization");
        String user = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
        if (path.startsWith("/ws/")) {
            if (auth != null && user == null) return answer(401, "Unknown token.");
            Room r = rooms.get(path.substring(4).toLowerCase(Locale.ROOT));
            if (r == null) return answer(404, "No such room.");
            String lang = req.getUrl().queryParameter("lang");
            return new MockResponse.Builder().webSocketUpgrade(
                    new Peer(r, lang == null ? "orig" : lang, r.owner.equals(user))).build();
        }
        switch (req.getMethod() + " " + path) {
            case "POST /app/token": {
                JsonObject body = body(req);
                String[] approved = codes.get(str(body, "code"));
                if (approved == null || !approved[0].equals(challenge(str(body, "verifier")))) {
                    return answer(400, "Unknown code or wrong verifier.");
                }
                codes.remove(str(body, "code"));
                return answer(200, json(map("accessToken", token(approved[1]), "name", approved[1])));
            }
            case "GET /app/rooms": {
                if (user == null) return answer(401, "Sign in first.");
                List<Object> list = new ArrayList<>();
                for (Room r : rooms.values()) {
                    if (r.owner.equals(user) && r.ended == null) {
                        list.add(map("code", r.code, "title", r.title, "opened", r.opened,
                                "listening", r.listening, "viewers", r.peers.size()));
                    }
                }
                return answer(200, json(map("name", user, "rooms", list)));
            }
            case "POST /app/rooms": {
                if (user == null) return answer(401, "Sign in first.");
                String title = str(body(req), "title");
                String code = openRoom(user, title);
                return answer(200, json(map("code", code, "title", title, "link", "https://rooms.example/r/" + code)));
            }
            case "GET /app/languages": {
                List<Object> list = new ArrayList<>();
                for (Object[] l : LANGS) {
                    list.add(map("code", l[0], "name", l[1], "native", l[2], "heard", l[3], "rtl", l[4]));
                }
                return answer(200, json(list));
            }
            case "GET /android/latest.json":
                if (apk == null) return answer(404, "No release.");
                return answer(200, json(map("versionCode", releaseCode, "versionName", releaseName,
                        "size", apk.length, "sha256", HexFormat.of().formatHex(digest(apk)))));
            case "GET /android/sample-app.apk": {
                if (apk == null) return answer(404, "No release.");
                byte[] bytes = apk.clone();
                if (corrupt && bytes.length > 0) bytes[bytes.length / 2] ^= 1;
                return new MockResponse.Builder().setHeader("Content-Type", "application/vnd.android.package-archive")
                        .body(new Buffer().write(bytes)).build();
            }
            default:
                return answer(404, "Not found.");
        }
    }

    /** PKCE S256: base64url without padding of the verifier's SHA-256. */
    public static String challenge(String verifier) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(digest(verifier.getBytes(StandardCharsets.US_ASCII)));
    }

    private Room room(String code) {
        Room r = rooms.get(code.toLowerCase(Locale.ROOT));
        if (r == null) throw new IllegalArgumentException("No room " + code);
        return r;
    }

    private String id(int length) {
        String chars = "abcdefghjkmnpqrstuvwxyz23456789";
        StringBuilder b = new StringBuilder();
        while (b.length() < length) b.append(chars.charAt(random.nextInt(chars.length())));
        return b.toString();
    }

    private final class Room {
        final String code, title, owner;
        final long opened = System.currentTimeMillis();
        final Map<Integer, String> names = new TreeMap<>();
        final List<Map<String, Object>> lines = new ArrayList<>(), gists = new ArrayList<>();
        final List<Peer> peers = new ArrayList<>();
        boolean listening;
        String spoken = "auto", heard = "", ended;
        int voices, gisted;
        long audioBytes;

        Room(String code, String title, String owner) {
            this.code = code;
            this.title = title;
            this.owner = owner;
        }

        Map<String, Object> state() {
            return map("t", "state", "names", names, "listening", listening, "viewers", peers.size(),
                    "spoken", spoken, "heard", heard, "voices", voices);
        }

        void sendState() {
            broadcast(json(state()));
        }

        void broadcast(String message) {
            for (Peer p : peers) p.ws.send(message);
        }
    }

    /** One socket in a room, with the language it reads in. */
    private final class Peer extends WebSocketListener {
        final Room room;
        final boolean host;
        String lang;
        WebSocket ws;

        Peer(Room room, String lang, boolean host) {
            this.room = room;
            this.lang = lang;
            this.host = host;
        }

        void send(Object message) {
            ws.send(json(message));
        }

        /** The replacement's translation of a line or gist into this socket's language. */
        String tr(Map<String, Object> item) {
            return lang.equals("orig") ? (String) item.get("text") : "[" + lang + "] " + item.get("text");
        }

        /** Sends the "tr" or "gisttext" of a line or gist. */
        void translate(Map<String, Object> item) {
            if (!lang.equals("orig")) {
                send(map("t", item.containsKey("sp") ? "tr" : "gisttext", "lang", lang, "id", item.get("id"), "text", tr(item), "done", true));
            }
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (LiveServer.this) {
                ws = webSocket;
                room.peers.add(this);
                List<Object> lines = new ArrayList<>(), gists = new ArrayList<>();
                for (Map<String, Object> l : room.lines) lines.add(with(with(l, "done", true), "tr", tr(l)));
                for (Map<String, Object> g : room.gists) gists.add(with(with(g, "done", true), "text", tr(g)));
                Map<String, Object> hello = room.state();
                hello.putAll(map("t", "hello", "title", room.title, "host", host, "lines", lines, "gists", gists));
                send(hello);
                if (room.ended != null) send(map("t", "ended", "text", room.ended));
                room.sendState();
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject m = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(text));
            String t = str(m, "t");
            synchronized (LiveServer.this) {
                if (t.equals("lang")) {
                    lang = str(m, "lang");
                    for (Map<String, Object> l : room.lines) translate(l);
                    for (Map<String, Object> g : room.gists) translate(g);
                    return;
                }
                if (!host) return;
                switch (t) {
                    case "listen" -> room.listening = "true".equals(str(m, "on"));
                    case "spoken" -> room.spoken = str(m, "lang");
                    case "voices" -> room.voices = Integer.parseInt(str(m, "n"));
                    case "name" -> {
                        int sp = Integer.parseInt(str(m, "sp"));
                        if (str(m, "name").isEmpty()) room.names.remove(sp); else room.names.put(sp, str(m, "name"));
                    }
                    case "end" -> {
                        end(room.code, "The host ended this room.");
                        return;
                    }
                    default -> {
                        return;
                    }
                }
                room.sendState();
            }
        }

        /** 16-bit little-endian PCM from the host: counted, and its peak sent back as the level. */
        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            int peak = 0;
            for (int i = 0; i + 1 < bytes.size(); i += 2) {
                peak = Math.max(peak, Math.abs((short) ((bytes.getByte(i) & 0xff) | bytes.getByte(i + 1) << 8)));
            }
            synchronized (LiveServer.this) {
                room.audioBytes += bytes.size();
                if (host) send(map("t", "level", "v", Math.min(1.0, peak / 32768.0)));
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            gone();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            gone();
        }

        private void gone() {
            synchronized (LiveServer.this) {
                if (room.peers.remove(this)) room.sendState();
            }
        }
    }

    private static MockResponse answer(int code, String body) {
        return new MockResponse.Builder().code(code).setHeader("Content-Type", "application/json")
                .body(code < 300 ? body : json(map("error", body))).build();
    }

    /** The request's JSON object; empty when there is none. */
    private static JsonObject body(RecordedRequest req) {
        try {
            return JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(req.getBody().utf8()));
        } catch (RuntimeException e) {
            return new JsonObject(Map.of());
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        String s = e == null ? null : JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(e));
        return s == null ? "" : s;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> with(Map<String, Object> m, String key, Object value) {
        Map<String, Object> copy = new LinkedHashMap<>(m);
        copy.put(key, value);
        return copy;
    }

    private static String json(Object v) {
        if (v instanceof Map<?, ?> m) {
            StringBuilder b = new StringBuilder("{");
            for (Map.Entry<?, ?> e : m.entrySet()) {
                b.append(b.length() > 1 ? "," : "").append(json(String.valueOf(e.getKey()))).append(':').append(json(e.getValue()));
            }
            return b.append('}').toString();
        }
        if (v instanceof Collection<?> c) {
            StringBuilder b = new StringBuilder("[");
            for (Object o : c) b.append(b.length() > 1 ? "," : "").append(json(o));
            return b.append(']').toString();
        }
        if (!(v instanceof String s)) return String.valueOf(v);
        StringBuilder b = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') b.append('\\').append(ch);
            else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
            else b.append(ch);
        }
        return b.append('"').toString();
    }

    private static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
