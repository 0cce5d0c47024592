/*
 * Holds one caption session's connection and its observable state. connect builds a ws/wss
 * request, adds a bearer token when one exists, and stores the socket; the socket's listener is
 * given this client. Incoming JSON objects go through handleMessage, which picks a branch by their
 * "t" field and replaces the lines, gists, names, draft and session values with new lists or
 * values rather than editing them in place. The setters change local state first and then tell the
 * server in a text frame, while sendAudio pushes binary frames. connect and onSocketClosed share
 * the object's lock, and stopRequested and endedText keep both from opening another socket.
 */
package unnamed;

import android.app.Application;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import okhttp3.Request;
import okhttp3.WebSocket;
import okio.ByteString;

import garden.host.live.ListenService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** WebSocket client for one live caption channel: sends audio and settings, and keeps the
 *  lines, gists and session state that the server reports. */
public final class LiveCaptionClient {
    /**
     * Goes into the socket path right after /ws/ and is fixed for the client's life.
     */
    public final String channelId;
    /**
     * Target language for translations. It is sent as the lang query parameter on each connect, so
     * a reconnect uses the latest setLanguage value, and "tr" and "gisttext" messages for any
     * other language are dropped; "orig" marks every line as done.
     */
    public String language;
    /**
     * Volatile because send and sendAudio read it without the lock while connect writes it under
     * the lock; null until the first connect.
     */
    public volatile WebSocket socket;

    /** Caption lines, oldest first. */
    public final MutableUserState lines = Values.mutableState(EmptyList.INSTANCE);
    /** Summary gists. */
    public final MutableUserState gists = Values.mutableState(EmptyList.INSTANCE);
    /** Speaker names by id. */
    public final MutableUserState names = Values.mutableState(MapsKt.emptyMap());
    /** Interim text of the line still being spoken. */
    public final MutableUserState draft = Values.mutableState("");
    /**
     * Set only by the hello message.
     */
    public final MutableUserState title = Values.mutableState("");
    /**
     * Taken from the hello message's host flag; a missing or non-boolean value counts as false.
     */
    public final MutableUserState hostMode = Values.mutableState(Boolean.FALSE);
    /**
     * Updated by both hello and state messages.
     */
    public final MutableUserState listening = Values.mutableState(Boolean.FALSE);
    /**
     * Only state messages set the viewer count, so it stays 0 until the first one arrives.
     */
    public final MutableUserState viewers = Values.mutableState(0);
    /** Cleared when the socket closes. */
    public final MutableUserState busy = Values.mutableState(Boolean.FALSE);
    /** Non-null once the stream ended. */
    public final MutableUserState endedText = Values.mutableState(null);
    /** Input level reported by the server. */
    public final MutableUserState level = Values.mutableState(Float.valueOf(0f));
    /** What people speak, "auto" when unknown. */
    public final MutableUserState spokenLanguage = Values.mutableState("auto");
    /** Language the server heard in the speech; may be empty. */
    public final MutableUserState heardLanguage = Values.mutableState("");
    /** Number of voices. */
    public final MutableUserState voiceCount = Values.mutableState(0);
    /** Notes from the server. */
    public final MutableSharedFlow notes = SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.SUSPEND);

    public volatile boolean closed;
    /**
     * When true, connect returns at once and a closed socket is not replaced; nothing in this
     * class clears it.
     */
    public boolean stopRequested;
    /**
     * The single pending reconnect; each qualifying close cancels it before launching another.
     */
    public Job reconnectJob;
    public int reconnectAttempts;

    public LiveCaptionClient(String channelId, String language) {
        this.channelId = channelId;
        this.language = language;
    }

    /**
     * Returns without opening a socket once a stop was asked for or the stream has ended, even
     * when an empty end text was stored.
     */
    public final synchronized void connect() {
        if (stopRequested || endedText.getValue() != null) return;

        // The server is reached over ws/wss instead of http/https.
        int schemeEnd = "https://captions.example".indexOf("http");
        String urlString = Strings.concat(schemeEnd >= 0 ? StringsKt.replaceRange("https://captions.example", schemeEnd, schemeEnd + "http".length(), "ws").toString()
                : "https://captions.example", "/ws/", channelId, "?lang=", language);

        Request.Builder builder = new Request.Builder();
        builder.url(urlString);
        // The Authorization header is added only when a token exists; without one the upgrade
        // request goes out without it.
        String tokenStr = AppGraph.auth().getToken();
        if (tokenStr != null) {
            builder.header("Authorization", "Bearer ".concat(tokenStr));
        }
        
        Request request = builder.build();
        CaptionSocketListener adapter = new CaptionSocketListener(this, (byte) 24);
        // OkHttp sends the upgrade headers and asks for per-message compression; senders may
        // briefly see a socket that is not open yet.
        WebSocket tempSocket = AppGraph.httpClient.newWebSocket(request, adapter);
        // Any previous socket is not closed here; only the stored reference changes.
        socket = tempSocket;
    }

    /**
     * Builds a CaptionLine from one server line object. Missing keys fall back to 0, 0.0 or "",
     * and at and dur accept any primitive whose text parses as a double, so "1.5" and 1.5 both
     * give 1.5 while "abc" gives 0.0.
     */
    public final CaptionLine parseLine(JsonObject obj) {
        int id = getInt(obj, "id");
        int speaker = getInt(obj, "sp");
        String text = getString(obj, "text");
        double at = 0.0;
        JsonElement atElement = obj.get("at");
        if (atElement != null) {
            Double atD = StringsKt.toDoubleOrNull(JsonElementKt.getJsonPrimitive(atElement).getContent());
            if (atD != null) {
                at = atD;
            }
        }
        double duration = 0.0;
        JsonElement durElement = obj.get("dur");
        if (durElement != null) {
            Double durD = StringsKt.toDoubleOrNull(JsonElementKt.getJsonPrimitive(durElement).getContent());
            if (durD != null) {
                duration = durD;
            }
        }
        String translation = "";
        JsonElement trElement = obj.get("tr");
        if (trElement != null) {
            // A JSON null under tr has null content, so it becomes an empty translation.
            translation = JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(trElement));
            if (translation == null) {
                translation = "";
            }
        }
        // In "orig" mode every line counts as done, whatever the server's done flag says.
        boolean done = getBool(obj, "done") || language.equals("orig");
        return new CaptionLine(id, speaker, text, at, duration, translation, done, false, false);
    }

    /**
     * Follows the same fallbacks as parseLine: a missing id, from or to becomes 0, missing or null
     * text becomes "", and a missing done becomes false.
     */
    public static Gist parseGist(JsonObject obj) {
        int id = getInt(obj, "id");
        int from = getInt(obj, "from");
        int to = getInt(obj, "to");
        String text = "";
        JsonElement textElement = obj.get("text");
        if (textElement != null) {
            text = JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(textElement));
            if (text == null) {
                text = "";
            }
        }
        boolean done = getBool(obj, "done");
        return new Gist(id, from, to, text, done, false);
    }

    /**
     * A missing type reads as "" and, like any unknown type, matches no branch, so the message is
     * ignored. The case labels are String.hashCode values and each branch confirms with equals, so
     * two types that share a hash still land in the right branch.
     */
    public final void handleMessage(JsonObject obj) {
        String t = getString(obj, "t");
        switch (t.hashCode()) {
            case 3173059:
                if (t.equals("gist")) {
                    JsonElement gistElement = obj.get("gist");
                    Collection<Gist> oldGists = (Collection<Gist>) gists.getValue();
                    Gist newGist = parseGist(JsonElementKt.getJsonObject(gistElement));
                    // Appends without checking ids, so a repeated gist message adds a second
                    // entry.
                    gists.update(null, CollectionsKt.plus(oldGists, newGist));
                    return;
                }
                break;
            case 1222481520:
                // Messages for a language other than the current one are dropped, including ones
                // that arrive after setLanguage has switched away.
                if (t.equals("gisttext") && getString(obj, "lang").equals(language)) {
                    int id = getInt(obj, "id");
                    Iterable<Gist> currentGists = (Iterable<Gist>) gists.getValue();
                    ArrayList<Gist> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentGists, 10));
                    // Only the gist with the matching id gets the new text, done and failed
                    // values; an unknown id leaves every entry as it was but still publishes a new
                    // list.
                    for (Gist item : currentGists) {
                        if (item.id == id) {
                            String text = getString(obj, "text");
                            boolean done = getBool(obj, "done");
                            boolean failed = getBool(obj, "failed");
                            item = Gist.copy(item, text, done, failed);
                        }
                        mapped.add(item);
                    }
                    gists.update(null, mapped);
                    return;
                }
                break;
            case 3321844:
                if (t.equals("line")) {
                    JsonElement lineElement = obj.get("line");
                    CaptionLine item = parseLine(JsonElementKt.getJsonObject(lineElement));
                    Collection<CaptionLine> oldLines = (Collection<CaptionLine>) lines.getValue();
                    List<CaptionLine> withNew = CollectionsKt.plus(oldLines, item);
                    
                    // Keeps at most 2000 lines: with 2000 held, the 2001st pushes the oldest out.
                    // The hello snapshot further down is not capped this way.
                    List<CaptionLine> trimmed = CollectionsKt.takeLast(withNew, 2000);
                    lines.update(null, trimmed);
                    // A new line empties the draft, so interim text starts again from nothing.
                    draft.update(null, "");
                    return;
                }
                break;
            case 3387378:
                if (t.equals("note")) {
                    String text = getString(obj, "text");
                    // tryEmit never suspends. With no collector the note is simply discarded, and
                    // when 8 notes already wait for a slow collector it returns false and this
                    // note is lost.
                    notes.tryEmit(text);
                    return;
                }
                break;
            case 3710:
                // Works like gisttext, but on caption lines, matched by line id.
                if (t.equals("tr") && getString(obj, "lang").equals(language)) {
                    int id = getInt(obj, "id");
                    Iterable<CaptionLine> currentLines = (Iterable<CaptionLine>) lines.getValue();
                    ArrayList<CaptionLine> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentLines, 10));
                    for (CaptionLine item : currentLines) {
                        if (item.id == id) {
                            String text = getString(obj, "text");
                            boolean done = getBool(obj, "done");
                            boolean failed = getBool(obj, "failed");
                            item = CaptionLine.copy(item, text, done, failed, 287);
                        }
                        mapped.add(item);
                    }
                    lines.update(null, mapped);
                    return;
                }
                break;
            case 95844769:
                if (t.equals("draft")) {
                    String text = getString(obj, "text");
                    // Each draft message replaces the previous interim text entirely.
                    draft.update(null, text);
                    return;
                }
                break;
            case 96651962:
                if (t.equals("ended")) {
                    String text = getString(obj, "text");
                    // A non-null endedText makes connect and onSocketClosed refuse to open or
                    // schedule another socket. An ended message without text stores "", which is
                    // still non-null and still blocks.
                    endedText.update(null, text);
                    ServiceCompanion companion = ListenService.Companion;
                    Application app = AppGraph.application();
                    companion.getClass();
                    // Stops the listening service once the stream has ended.
                    ServiceCompanion.stop(app);
                    return;
                }
                break;
            case 99162322:
                // Treats hello as a full snapshot: title, host mode, names, lines, gists,
                // listening and the shared session fields are all replaced, not merged.
                if (t.equals("hello")) {
                    String titleStr = getString(obj, "title");
                    title.update(null, titleStr);
                    boolean host = getBool(obj, "host");
                    hostMode.update(null, host);
                    
                    JsonElement namesEl = obj.get("names");
                    JsonObject namesObj = namesEl != null ? JsonElementKt.getJsonObject(namesEl) : null;
                    // A missing names object yields an empty map, which wipes any earlier names.
                    Map<Integer, String> parsedNames = parseNames(namesObj);
                    names.update(null, parsedNames);
                    
                    JsonElement linesEl = obj.get("lines");
                    List parsedLines = EmptyList.INSTANCE;
                    if (linesEl != null) {
                        JsonArray linesArr;
                        if (linesEl instanceof JsonArray) {
                            linesArr = (JsonArray) linesEl;
                        } else {
                            linesArr = null;
                        }
                        if (linesArr == null) {
                            JsonElementKt.getJsonArray(linesEl);
                            throw null;
                        }
                        ArrayList<CaptionLine> mappedLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(linesArr, 10));
                        for (JsonElement lineEl : linesArr) {
                            CaptionLine mapped = parseLine(JsonElementKt.getJsonObject(lineEl));
                            mappedLines.add(mapped);
                        }
                        parsedLines = mappedLines;
                    }
                    // Lines before the last 8 that are not done are reset.
                    List<CaptionLine> finalLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parsedLines, 10));
                    int index = 0;
                    for (Object entry : parsedLines) {
                        int currIndex = index++;
                        if (currIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        CaptionLine line = (CaptionLine) entry;
                        // With 10 lines, size - 8 is 2, so only indices 0 and 1 can be reset, and
                        // only if they are not done; with 8 or fewer lines nothing is reset.
                        if (currIndex < parsedLines.size() - 8 && !line.done) {
                            line = CaptionLine.copy(line, null, false, false, 255);
                        }
                        finalLines.add(line);
                    }
                    lines.update(null, finalLines);
                    
                    JsonElement gistsEl = obj.get("gists");
                    List parsedGists = EmptyList.INSTANCE;
                    if (gistsEl != null) {
                        JsonArray gistsArr;
                        if (gistsEl instanceof JsonArray) {
                            gistsArr = (JsonArray) gistsEl;
                        } else {
                            gistsArr = null;
                        }
                        if (gistsArr == null) {
                            JsonElementKt.getJsonArray(gistsEl);
                            throw null;
                        }
                        ArrayList<Gist> mappedGists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(gistsArr, 10));
                        for (JsonElement gistElement : gistsArr) {
                            Gist gist = parseGist(JsonElementKt.getJsonObject(gistElement));
                            mappedGists.add(gist);
                        }
                        parsedGists = mappedGists;
                    }
                    // A missing gists array gives an empty list, which drops any earlier gists.
                    gists.update(null, parsedGists);
                    
                    boolean listening = getBool(obj, "listening");
                    this.listening.update(null, listening);
                    
                    applyState(obj);
                    return;
                }
                break;
            case 102865796:
                if (t.equals("level")) {
                    JsonElement levelElement = obj.get("v");
                    double levelValue = 0.0;
                    if (levelElement != null) {
                        Double parsedLevel = StringsKt.toDoubleOrNull(JsonElementKt.getJsonPrimitive(levelElement).getContent());
                        if (parsedLevel != null) {
                            levelValue = parsedLevel;
                        }
                    }
                    // The double is narrowed to float; a missing or non-numeric v gives 0.
                    float levelF = (float) levelValue;
                    level.update(null, levelF);
                    return;
                }
                break;
            case 109757585:
                // A lighter update than hello: names, listening, viewers and the shared session
                // fields change, but lines, gists and title stay as they are.
                if (t.equals("state")) {
                    JsonElement namesEl = obj.get("names");
                    JsonObject namesObj = namesEl != null ? JsonElementKt.getJsonObject(namesEl) : null;
                    Map<Integer, String> parsedNames = parseNames(namesObj);
                    names.update(null, parsedNames);
                    
                    boolean listening = getBool(obj, "listening");
                    this.listening.update(null, listening);
                    
                    int viewersCount = getInt(obj, "viewers");
                    viewers.update(null, viewersCount);
                    
                    applyState(obj);
                    return;
                }
                break;
            case -1884319283:
                // Unlike ended, this leaves endedText null, so a later connect or reconnect is
                // still allowed; the text reaches listeners only through notes.
                if (t.equals("stopped")) {
                    String text = getString(obj, "text");
                    notes.tryEmit(text);
                    ServiceCompanion companion = ListenService.Companion;
                    Application app = AppGraph.application();
                    companion.getClass();
                    ServiceCompanion.stop(app);
                    return;
                }
                break;
        }
    }

    /**
     * Shared by hello and state. An empty or missing spoken value maps to "auto", heard is stored
     * as it is and may be empty, and a missing voices value gives 0.
     */
    public final void applyState(JsonObject obj) {
        String spoken = getString(obj, "spoken");
        String spokenLang = (spoken.length() == 0) ? "auto" : spoken;
        spokenLanguage.update(null, spokenLang);
        
        String heardStr = getString(obj, "heard");
        heardLanguage.update(null, heardStr);
        
        int voices = getInt(obj, "voices");
        voiceCount.update(null, voices);
    }

    /**
     * Local state changes first and the server is told afterwards; with no socket yet, the message
     * is lost while the local value stays.
     */
    public final void setSpokenLanguage(String lang) {
        spokenLanguage.update(null, lang);
        send("{\"t\":\"spoken\",\"lang\":\"" + lang + "\"}");
    }

    /**
     * Uses the same order as setSpokenLanguage: the count shows at once, even when no socket
     * exists to send it.
     */
    public final void setVoiceCount(int n) {
        voiceCount.update(null, n);
        send("{\"t\":\"voices\",\"n\":" + n + "}");
    }

    /**
     * language changes before anything else, so translation messages for the new language match at
     * once and late ones for the old language are dropped.
     */
    public final void setLanguage(String lang) {
        language = lang;
        
        Iterable<CaptionLine> linesVal = (Iterable<CaptionLine>) lines.getValue();
        ArrayList<CaptionLine> mappedLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(linesVal, 10));
        for (CaptionLine item : linesVal) {
            // Every line's translation is cleared. For "orig" the lines become done right away;
            // for any other language they wait again for tr messages.
            item = CaptionLine.copy(item, "", lang.equals("orig"), false, 287);
            mappedLines.add(item);
        }
        lines.update(null, mappedLines);
        
        Iterable<Gist> gistsVal = (Iterable<Gist>) gists.getValue();
        ArrayList<Gist> mappedGists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(gistsVal, 10));
        for (Gist item : gistsVal) {
            // Each gist loses its text and flags and waits for gisttext messages in the new
            // language.
            item = Gist.copy(item, "", false, false);
            mappedGists.add(item);
        }
        gists.update(null, mappedGists);
        
        // The new language also goes into the query string on the next connect, so a reconnect
        // keeps it even if this message is lost.
        send("{\"t\":\"lang\",\"lang\":\"" + lang + "\"}");
    }

    /**
     * Reads an integer and falls back to 0 for a missing key, for non-integer content such as
     * "1.5" or "abc" (the NumberFormatException is caught), and for a value outside int range such
     * as 3000000000.
     */
    public static int getInt(JsonObject obj, String key) {
        int result = 0;
        JsonElement element = obj.get(key);
        if (element != null) {
            JsonPrimitive primitive = JsonElementKt.getJsonPrimitive(element);
            Integer iValue = null;
            Long longVal = null;
            try {
                longVal = JsonElementKt.getLong(primitive);
            } catch (NumberFormatException ignored) {
                // not a number
            }
            if (longVal != null) {
                long value = longVal;
                if (Integer.MIN_VALUE <= value && value <= Integer.MAX_VALUE) {
                    iValue = (int) value;
                }
            }
            if (iValue != null) {
                result = iValue;
            }
        }
        return result;
    }

    /**
     * Matches "true" or "false" ignoring case, so "TRUE" gives true; anything else, such as "1" or
     * "yes", and a missing key give false.
     */
    public static boolean getBool(JsonObject obj, String key) {
        JsonElement element = obj.get(key);
        if (element != null) {
            String s = JsonElementKt.getJsonPrimitive(element).getContent();
            s.getClass();
            boolean matchTrue = s.equalsIgnoreCase("true");
            Boolean result = null;
            if (!matchTrue) {
                boolean matchFalse = s.equalsIgnoreCase("false");
                if (matchFalse) {
                    result = Boolean.FALSE;
                }
            } else {
                result = Boolean.TRUE;
            }
            if (result != null) {
                return result.booleanValue();
            }
        }
        return false;
    }

    /**
     * A missing key or a JSON null gives ""; numbers and booleans come back as their text, so 5
     * becomes "5".
     */
    public static String getString(JsonObject obj, String key) {
        String result = "";
        JsonElement element = obj.get(key);
        if (element != null) {
            String s = JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(element));
            if (s != null) {
                result = s;
            }
        }
        return result;
    }

    /**
     * Turns {"1":"a","x":"b"} into {1="a"}, since keys that are not integers are dropped. Keys
     * such as "1" and "01" both map to 1, and toMap keeps the later pair. A null object gives an
     * empty map.
     */
    public static Map parseNames(JsonObject namesObj) {
        if (namesObj == null) {
            return MapsKt.emptyMap();
        }
        Set<Map.Entry<String, JsonElement>> items = namesObj.entrySet();
        if (items == null) {
            return MapsKt.emptyMap();
        }
        ArrayList<Pair> list = new ArrayList<>();
        for (Map.Entry<String, JsonElement> item : items) {
            String keyStr = item.getKey();
            JsonElement value = item.getValue();
            Number nullableInt = StringsKt.toIntOrNull(keyStr);
            Pair pair = null;
            if (nullableInt != null) {
                Integer id = nullableInt.intValue();
                String name = JsonElementKt.getJsonPrimitive(value).getContent();
                pair = new Pair(id, name);
            }
            if (pair != null) {
                list.add(pair);
            }
        }
        return MapsKt.toMap((Iterable) list);
    }

    /** Sends a chunk of audio unless 1 MiB or more is already queued on the socket. */
    public final void sendAudio(byte[] data, int length) {
        WebSocket sock = socket;
        if (sock != null) {
            long queueSize = 0;
            synchronized (sock) {
                queueSize = sock.queueSize();
            }
            // At exactly 1048576 queued bytes the chunk is dropped rather than delayed, and the
            // caller is not told.
            if (queueSize < 1048576L) {
                // Copies the first length bytes, which must lie within data, so the caller may
                // reuse its buffer right after this returns.
                // A ByteString goes as a binary frame.
                sock.send(ByteString.of(data, 0, length));
            }
        }
    }

    /**
     * The setters use this for their JSON control messages; the text goes out exactly as given,
     * with no retry.
     */
    public final void send(String text) {
        WebSocket sock = socket;
        if (sock != null) {
            // Sends a text frame. Does nothing when no socket exists yet.
            sock.send(text);
        }
    }

    /** Schedules a reconnect when the current socket closes, unless stopped or ended. */
    public final synchronized void onSocketClosed(WebSocket ws) {
        // Closes of replaced sockets are ignored, so only the current socket can trigger a
        // reconnect; a quick failure of the upgrade waits here until connect has stored it.
        if (ws == socket) {
            // busy drops to false before the reconnect decision, so it also stays false while a
            // stop or an end keeps the client offline.
            busy.update(null, Boolean.FALSE);
            if (!stopRequested && endedText.getValue() == null) {
                Job existingJob = reconnectJob;
                if (existingJob != null) {
                    existingJob.cancel(null);
                }
                
                // The reconnect runs as a coroutine on AppGraph.scope; its job is kept so the next
                // close can cancel it.
                reconnectJob = CoroutineUtils.launch(AppGraph.scope, null, new AppTaskContinuation(this, null, (byte) 5), 3);
            }
        }
    }

    public static final MutableUserState nullState = Values.mutableState(null);

    public static final LiveCaptionClientCompanion Companion = new LiveCaptionClientCompanion();
}
