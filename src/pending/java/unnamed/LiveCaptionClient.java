package unnamed;

import android.app.Application;

import garden.host.live.ListenService;

import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;

/** WebSocket client for one live caption channel: sends audio and settings, and keeps the
 *  lines, gists and session state that the server reports. */
public final class LiveCaptionClient {
    public final String channelId;
    public String language;
    public volatile WebSocketConnection socket;

    /** Caption lines, oldest first. */
    public final MutableUserState lines = Values.mutableState(EmptyListValue.instance);
    /** Summary gists. */
    public final MutableUserState gists = Values.mutableState(EmptyListValue.instance);
    /** Speaker names by id. */
    public final MutableUserState names = Values.mutableState(EmptyMapValue.instance);
    /** Interim text of the line still being spoken. */
    public final MutableUserState draft = Values.mutableState("");
    public final MutableUserState title = Values.mutableState("");
    public final MutableUserState hostMode = Values.mutableState(Boolean.FALSE);
    public final MutableUserState listening = Values.mutableState(Boolean.FALSE);
    public final MutableUserState viewers = Values.mutableState(0);
    /** Cleared when the socket closes. */
    public final MutableUserState busy = Values.mutableState(Boolean.FALSE);
    /** Non-null once the stream ended. */
    public final MutableUserState endedText = Values.mutableState(null);
    /** Input level reported by the server. */
    public final MutableUserState level = Values.mutableState(Float.valueOf(0f));
    /** What people speak, "auto" when unknown. */
    public final MutableUserState spokenLanguage = Values.mutableState("auto");
    /** Text last heard by the server; may be empty. */
    public final MutableUserState heardText = Values.mutableState("");
    /** Number of voices. */
    public final MutableUserState voiceCount = Values.mutableState(0);
    /** Notes from the server. */
    public final ChannelQueue notes = CoroutineHelpers.channel(8, 5, null);

    public volatile boolean closed;
    public boolean stopRequested;
    public LaunchedJob reconnectJob;
    public int reconnectAttempts;

    public LiveCaptionClient(String channelId, String language) {
        this.channelId = channelId;
        this.language = language;
    }

    /**
     * Refuses to reconnect once a stop was requested or the server reported the stream as ended;
     * both flags are checked again in onSocketClosed.
     */
    public final void connect() {
        if (stopRequested || endedText.getValue() != null) return;

        AppGraph graph = AppGraph.INSTANCE;
        // The server is reached over ws/wss instead of http/https.
        int schemeEnd = StringSearch.indexOf("https://captions.example", "http", 0, 2);
        String urlString = Strings.concat(schemeEnd >= 0 ? StringSearch.replaceRange("https://captions.example", schemeEnd, schemeEnd + "http".length(), "ws").toString()
                : "https://captions.example", "/ws/", channelId, "?lang=", language);

        RequestBuilder builder = new RequestBuilder((byte) 3);
        builder.url(urlString);
        // The Authorization header is added only when a token exists, so without one the socket
        // connects unauthenticated.
        String tokenStr = AppGraph.auth().accessToken();
        if (tokenStr != null) {
            String authHeader = "Bearer ".concat(tokenStr);
            builder.header("Authorization", authHeader);
        }
        
        HttpRequest request = new HttpRequest(builder);
        // The listener gets this client so socket events can be turned into handleMessage and
        // onSocketClosed calls.
        CaptionSocketListener adapter = new CaptionSocketListener(this, (byte) 24);
        
        HttpClient baseClient = AppGraph.httpClient;
        // The socket object exists before the HTTP upgrade starts because its generated key is
        // needed for the Sec-WebSocket-Key header below.
        WebSocketConnection tempSocket = new WebSocketConnection(baseClient.taskRunner, request, adapter, new Random(), baseClient.pingInterval, baseClient.closeTimeout, baseClient.minCompressSize);
        
        // The client sets the extensions header itself, so one already on the request is treated
        // as a protocol error and the upgrade is never started.
        String existingExtensions = ((HeaderList) request.headers).get("Sec-WebSocket-Extensions");
        if (existingExtensions != null) {
            WebSocketConnection.fail(tempSocket, new ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), null, 6);
        } else {
            // Builds a derived client that shares the base client's dispatcher, pool and settings,
            // so the socket reuses its threads and connections.
            HttpClientBuilder builder2 = new HttpClientBuilder();
            builder2.dispatcher = baseClient.dispatcher;
            builder2.connectionPool = baseClient.connectionPool;
            ListHelpers.copyInto(baseClient.interceptors, builder2.interceptors);
            ListHelpers.copyInto(baseClient.networkInterceptors, builder2.networkInterceptors);
            builder2.eventListenerFactory = baseClient.eventListenerFactory;
            builder2.retryOnConnectionFailure = baseClient.retryOnConnectionFailure;
            builder2.authenticator = baseClient.authenticator;
            builder2.followRedirects = baseClient.followRedirects;
            builder2.followSslRedirects = baseClient.followSslRedirects;
            builder2.cookieJar = baseClient.cookieJar;
            builder2.dns = baseClient.dns;
            builder2.proxy = baseClient.proxy;
            builder2.proxySelector = baseClient.proxySelector;
            builder2.proxyAuthenticator = baseClient.proxyAuthenticator;
            builder2.socketFactory = baseClient.socketFactory;
            builder2.sslSocketFactory = baseClient.sslSocketFactory;
            builder2.trustManager = baseClient.trustManager;
            builder2.connectionSpecs = baseClient.connectionSpecs;
            builder2.protocols = baseClient.protocols;
            builder2.hostnameVerifier = baseClient.hostnameVerifier;
            builder2.certificatePinner = baseClient.certificatePinner;
            builder2.certificateChainCleaner = baseClient.certificateChainCleaner;
            builder2.connectTimeout = baseClient.connectTimeout;
            builder2.readTimeout = baseClient.readTimeout;
            builder2.writeTimeout = baseClient.writeTimeout;
            builder2.pingInterval = baseClient.pingInterval;
            builder2.minCompressSize = baseClient.minCompressSize;
            builder2.closeTimeout = (short) (int) (long) baseClient.closeTimeout;
            builder2.routeDatabase = baseClient.routeDatabase;
            builder2.taskRunner = baseClient.taskRunner;

            TimeZone timeZone = HttpUtil.timeZone;
            // Events of the upgrade call go to this listener factory instead of the base client's.
            builder2.eventListenerFactory = new HttpSupport((byte) 13);
            List<HttpProtocol> protocols = WebSocketConnection.PROTOCOLS;
            ArrayList<HttpProtocol> protocolList = new ArrayList<>(protocols);
            HttpProtocol h2PriorKnowledge = HttpProtocol.H2_PRIOR_KNOWLEDGE;
            // Protocol rules: the list must hold h2_prior_knowledge or http/1.1,
            // h2_prior_knowledge must stand alone, and http/1.0 and null are rejected. On any
            // rejection this method returns before the socket field is set.
            if (!protocolList.contains(h2PriorKnowledge) && !protocolList.contains(HttpProtocol.HTTP_1_1)) {
                HttpSupport.rejectProtocols(protocolList, "protocols must contain h2_prior_knowledge or http/1.1: ");
                return;
            } else if (protocolList.contains(h2PriorKnowledge) && protocolList.size() > 1) {
                HttpSupport.rejectProtocols(protocolList, "protocols containing h2_prior_knowledge cannot use other protocols: ");
                return;
            } else if (protocolList.contains(HttpProtocol.HTTP_1_0)) {
                HttpSupport.rejectProtocols(protocolList, "protocols must not contain http/1.0: ");
                return;
            } else if (protocolList.contains(null)) {
                Errors.illegalArgument("protocols must not contain null");
                return;
            } else {
                // SPDY_3 is dropped from the list without raising an error.
                protocolList.remove(HttpProtocol.SPDY_3);
                // Route records are tied to the protocol list, so they are cleared whenever the
                // list differs from the base client's.
                if (!protocolList.equals(builder2.protocols)) {
                    builder2.routeDatabase = null;
                }
                List<HttpProtocol> unmodifiableList = Collections.unmodifiableList(protocolList);
                unmodifiableList.getClass();
                builder2.protocols = unmodifiableList;
                HttpClient newClient = new HttpClient(builder2);
                
                RequestBuilder okBuilder = request.newBuilder();
                // Standard WebSocket upgrade headers; version 13 is the only value RFC 6455
                // defines.
                okBuilder.header("Upgrade", "websocket");
                okBuilder.header("Connection", "Upgrade");
                okBuilder.header("Sec-WebSocket-Key", tempSocket.key);
                okBuilder.header("Sec-WebSocket-Version", "13");
                // Asks the server for per-message compression; this is why a caller-supplied
                // extensions header is refused above.
                okBuilder.header("Sec-WebSocket-Extensions", "permessage-deflate");
                HttpRequest okRequest = new HttpRequest(okBuilder);
                
                HttpCall call = new HttpCall(newClient, okRequest, true);
                tempSocket.call = call;
                UpgradeCallback callback = new UpgradeCallback(tempSocket, okRequest, (byte) 24);
                
                // A call may be enqueued only once; a second attempt raises "Already Executed".
                if (call.executed.compareAndSet(false, true)) {
                    PlatformSupport platform = Platforms.current;
                    call.trace = Platforms.current.stackTrace();
                    call.eventListener.getClass();
                    CallDispatcher dispatcher = newClient.dispatcher;
                    AsyncCall asyncCall = new AsyncCall(call, callback);
                    dispatcher.getClass();
                    CallDispatcher.enqueue(dispatcher, asyncCall, null, null, 6);
                } else {
                    Errors.illegalState("Already Executed");
                    return;
                }
            }
        }
        // The socket is published after the upgrade is queued, or after it failed on the
        // extensions check, so senders may briefly see a socket that is not open yet.
        socket = tempSocket;
    }

    /**
     * Missing or non-numeric fields fall back to 0, 0.0 or "". In "orig" mode a line is marked
     * done because it needs no translation.
     */
    public final CaptionLine parseLine(JsonMap obj) {
        int id = getInt(obj, "id");
        int spkr = getInt(obj, "sp");
        String text = getString(obj, "text");
        double at = 0.0;
        JsonNode atElement = (JsonNode) obj.get("at");
        if (atElement != null) {
            Double atD = Doubles.parseOrNull(JsonNodes.asPrimitive(atElement).content());
            if (atD != null) {
                at = atD;
            }
        }
        double at2 = 0.0;
        JsonNode durElement = (JsonNode) obj.get("dur");
        if (durElement != null) {
            Double durD = Doubles.parseOrNull(JsonNodes.asPrimitive(durElement).content());
            if (durD != null) {
                at2 = durD;
            }
        }
        String translation = "";
        JsonNode trElement = (JsonNode) obj.get("tr");
        if (trElement != null) {
            translation = JsonNodes.asPrimitive(trElement).content();
            if (translation == null) {
                translation = "";
            }
        }
        boolean done = getBool(obj, "done") || language.equals("orig");
        return new CaptionLine(id, spkr, text, at, at2, translation, done, false, false);
    }

    /**
     * Same defaults as parseLine. A gist carries the id range it summarises in "from" and "to".
     */
    public static Gist parseGist(JsonMap obj) {
        int id = getInt(obj, "id");
        int from = getInt(obj, "from");
        int to = getInt(obj, "to");
        String text = "";
        JsonNode textElement = (JsonNode) obj.get("text");
        if (textElement != null) {
            text = JsonNodes.asPrimitive(textElement).content();
            if (text == null) {
                text = "";
            }
        }
        boolean done = getBool(obj, "done");
        return new Gist(id, from, to, text, done, false);
    }

    public final void handleMessage(JsonMap obj) {
        String t = getString(obj, "t");
        // Dispatches on the "t" field. A missing "t" reads as "", which matches no case, so the
        // message is ignored like any unknown type.
        switch (t.hashCode()) {
            case 3173059:
                if (t.equals("gist")) {
                    JsonNode gistElement = (JsonNode) obj.get("gist");
                    Collection<Gist> oldGists = (Collection<Gist>) gists.getValue();
                    Gist newGist = parseGist(JsonNodes.asObject(gistElement));
                    gists.update(null, ListOps.plus(oldGists, newGist));
                    return;
                }
                break;
            case 1222481520:
                // Translations for a language other than the current one are dropped, such as late
                // replies that arrive after setLanguage.
                if (t.equals("gisttext") && getString(obj, "lang").equals(language)) {
                    int id = getInt(obj, "id");
                    Iterable<Gist> valArr = (Iterable<Gist>) gists.getValue();
                    // Builds a new list instead of editing in place, so observers of the state
                    // receive a new value.
                    ArrayList<Gist> mapped = new ArrayList<>(StdHelpers.collectionSize(valArr, 10));
                    for (Gist item : valArr) {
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
                    JsonNode lineElement = (JsonNode) obj.get("line");
                    CaptionLine item = parseLine(JsonNodes.asObject(lineElement));
                    Collection<CaptionLine> added = (Collection<CaptionLine>) lines.getValue();
                    List<CaptionLine> withNew = ListOps.plus(added, item);
                    
                    // Only the newest 2000 lines are kept; when a 2001st line arrives, the oldest
                    // one is dropped.
                    List<CaptionLine> trimmed = ListOps.takeLast(2000, withNew);
                    lines.update(null, trimmed);
                    // The interim text has become a final line, so the draft is cleared.
                    draft.update(null, "");
                    return;
                }
                break;
            case 3387378:
                if (t.equals("note")) {
                    String text = getString(obj, "text");
                    // Does not block the socket thread, whatever the channel's capacity.
                    notes.trySend(text);
                    return;
                }
                break;
            case 3710:
                if (t.equals("tr") && getString(obj, "lang").equals(language)) {
                    int id = getInt(obj, "id");
                    Iterable<CaptionLine> valArr = (Iterable<CaptionLine>) lines.getValue();
                    ArrayList<CaptionLine> mapped = new ArrayList<>(StdHelpers.collectionSize(valArr, 10));
                    for (CaptionLine item : valArr) {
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
                    draft.update(null, text);
                    return;
                }
                break;
            case 96651962:
                if (t.equals("ended")) {
                    String text = getString(obj, "text");
                    // A non-null endedText blocks connect and reconnects from now on.
                    endedText.update(null, text);
                    ListenServiceCompanion companion = ListenService.Companion;
                    AppGraph graph = AppGraph.INSTANCE;
                    Application app = AppGraph.application();
                    companion.getClass();
                    ListenServiceCompanion.stop(app);
                    return;
                }
                break;
            case 99162322:
                // Full snapshot sent on connect: title, names, lines and gists are replaced, not
                // merged. A missing "lines" or "gists" clears that list, and a non-array value
                // throws.
                if (t.equals("hello")) {
                    String titleStr = getString(obj, "title");
                    title.update(null, titleStr);
                    boolean host = getBool(obj, "host");
                    hostMode.update(null, host);
                    
                    JsonNode namesEl = (JsonNode) obj.get("names");
                    JsonMap namesObj = namesEl != null ? JsonNodes.asObject(namesEl) : null;
                    Map<Integer, String> parsedNames = parseNames(namesObj);
                    names.update(null, parsedNames);
                    
                    JsonNode linesEl = (JsonNode) obj.get("lines");
                    List parsedLines = EmptyListValue.instance;
                    if (linesEl != null) {
                        JsonList linesArr;
                        if (linesEl instanceof JsonList) {
                            linesArr = (JsonList) linesEl;
                        } else {
                            linesArr = null;
                        }
                        if (linesArr == null) {
                            JsonNodes.typeMismatch(linesEl, "JsonArray");
                            throw null;
                        }
                        List<JsonNode> rawLines = (List<JsonNode>) linesArr.items;
                        ArrayList<CaptionLine> mappedLines = new ArrayList<>(StdHelpers.collectionSize(linesArr, 10));
                        for (JsonNode lineEl : rawLines) {
                            CaptionLine mapped = parseLine(JsonNodes.asObject(lineEl));
                            mappedLines.add(mapped);
                        }
                        parsedLines = mappedLines;
                    }
                    // Lines before the last 8 that are not done are reset.
                    List tail = parsedLines;
                    List<CaptionLine> finalLines = new ArrayList<>(StdHelpers.collectionSize(tail, 10));
                    int index = 0;
                    for (Object entry : tail) {
                        int currIndex = index++;
                        // Guards against the index counter overflowing past Integer.MAX_VALUE.
                        if (currIndex < 0) {
                            StdHelpers.throwIndexOverflow();
                            throw null;
                        }
                        CaptionLine valCopy = (CaptionLine) entry;
                        if (currIndex < tail.size() - 8 && !valCopy.done) {
                            valCopy = CaptionLine.copy(valCopy, null, false, false, 255);
                        }
                        finalLines.add(valCopy);
                    }
                    lines.update(null, finalLines);
                    
                    JsonNode gistsEl = (JsonNode) obj.get("gists");
                    List parsedGists = EmptyListValue.instance;
                    if (gistsEl != null) {
                        JsonList gistsArr;
                        if (gistsEl instanceof JsonList) {
                            gistsArr = (JsonList) gistsEl;
                        } else {
                            gistsArr = null;
                        }
                        if (gistsArr == null) {
                            JsonNodes.typeMismatch(gistsEl, "JsonArray");
                            throw null;
                        }
                        ArrayList<Gist> mappedGists = new ArrayList<>(StdHelpers.collectionSize(gistsArr, 10));
                        for (JsonNode gEl : (List<JsonNode>) gistsArr.items) {
                            Gist g = parseGist(JsonNodes.asObject(gEl));
                            mappedGists.add(g);
                        }
                        parsedGists = mappedGists;
                    }
                    gists.update(null, parsedGists);
                    
                    // Viewers are not taken from hello; they are only updated by "state" messages.
                    boolean listening = getBool(obj, "listening");
                    this.listening.update(null, listening);
                    
                    applyState(obj);
                    return;
                }
                break;
            case 102865796:
                if (t.equals("level")) {
                    // A missing or non-numeric "v" sets the level to 0.
                    JsonNode vElement = (JsonNode) obj.get("v");
                    double vD = 0.0;
                    if (vElement != null) {
                        Double vDResult = Doubles.parseOrNull(JsonNodes.asPrimitive(vElement).content());
                        if (vDResult != null) {
                            vD = vDResult;
                        }
                    }
                    float levelF = (float) vD;
                    level.update(null, levelF);
                    return;
                }
                break;
            case 109757585:
                if (t.equals("state")) {
                    JsonNode namesEl = (JsonNode) obj.get("names");
                    JsonMap namesObj = namesEl != null ? JsonNodes.asObject(namesEl) : null;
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
                // Unlike "ended", endedText stays null, so a later socket close still schedules a
                // reconnect.
                if (t.equals("stopped")) {
                    String text = getString(obj, "text");
                    notes.trySend(text);
                    ListenServiceCompanion companion = ListenService.Companion;
                    AppGraph graph = AppGraph.INSTANCE;
                    Application app = AppGraph.application();
                    companion.getClass();
                    ListenServiceCompanion.stop(app);
                    return;
                }
                break;
        }
    }

    public final void applyState(JsonMap obj) {
        String spkrStr = getString(obj, "spoken");
        // An empty or missing "spoken" field maps to "auto".
        String spokenLang = (spkrStr.length() == 0) ? "auto" : spkrStr;
        spokenLanguage.update(null, spokenLang);
        
        String heardStr = getString(obj, "heard");
        heardText.update(null, heardStr);
        
        // A missing or out-of-range "voices" value reads as 0.
        int votersCount = getInt(obj, "voices");
        voiceCount.update(null, votersCount);
    }

    /**
     * Updates the local state before sending, so the UI shows the choice even when no socket is
     * open and the message is skipped.
     */
    public final void setSpokenLanguage(String lang) {
        spokenLanguage.update(null, lang);
        String msg = "{\"t\":\"spoken\",\"lang\":\"" + lang + "\"}";
        send(msg);
    }

    public final void setVoiceCount(int n) {
        voiceCount.update(null, n);
        String msg = "{\"t\":\"voices\",\"n\":" + n + "}";
        send(msg);
    }

    /**
     * The language is assigned first, so translations for the new language that arrive next pass
     * the filter in handleMessage.
     */
    public final void setLanguage(String lang) {
        language = lang;
        
        Iterable<CaptionLine> linesVal = (Iterable<CaptionLine>) lines.getValue();
        ArrayList<CaptionLine> mappedLines = new ArrayList<>(StdHelpers.collectionSize(linesVal, 10));
        for (CaptionLine item : linesVal) {
            // Existing translations are cleared for the new language. In "orig" mode lines count
            // as done at once, since no translation will come.
            item = CaptionLine.copy(item, "", lang.equals("orig"), false, 287);
            mappedLines.add(item);
        }
        lines.update(null, mappedLines);
        
        Iterable<Gist> gistsVal = (Iterable<Gist>) gists.getValue();
        ArrayList<Gist> mappedGists = new ArrayList<>(StdHelpers.collectionSize(gistsVal, 10));
        for (Gist item : gistsVal) {
            // Gist texts are cleared and must be sent again by the server in the new language.
            item = Gist.copy(item, "", false, false);
            mappedGists.add(item);
        }
        gists.update(null, mappedGists);
        
        String msg = "{\"t\":\"lang\",\"lang\":\"" + lang + "\"}";
        send(msg);
    }

    /**
     * Returns 0 when the key is missing, not numeric, or outside int range; for example 3000000000
     * gives 0.
     */
    public static int getInt(JsonMap obj, String key) {
        int result = 0;
        JsonNode element = (JsonNode) obj.get(key);
        if (element != null) {
            JsonValue primitive = JsonNodes.asPrimitive(element);
            Integer iValue = null;
            Long longVal = null;
            try {
                longVal = JsonNodes.asLong(primitive);
            } catch (JsonFormatException ignored) {
                // not a number
            }
            if (longVal != null) {
                long value = longVal;
                if (-2147483648L <= value && value <= 2147483647L) {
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
     * Only "true" and "false", in any case, are recognised; "1", "yes" or a missing key all give
     * false.
     */
    public static boolean getBool(JsonMap obj, String key) {
        JsonNode element = (JsonNode) obj.get(key);
        if (element != null) {
            String s = JsonNodes.asPrimitive(element).content();
            String[] strArray = StringHelpers.constants;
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
     * A missing key or a JSON null gives "", never null.
     */
    public static String getString(JsonMap obj, String key) {
        String result = "";
        JsonNode element = (JsonNode) obj.get(key);
        if (element != null) {
            String s = JsonNodes.asPrimitive(element).content();
            if (s != null) {
                result = s;
            }
        }
        return result;
    }

    /**
     * Keys that do not parse as integers are skipped, so {"2":"A","x":"B"} gives {2="A"}. A null
     * input gives an empty map.
     */
    public static Map parseNames(JsonMap namesObj) {
        if (namesObj == null) {
            return EmptyMapValue.instance;
        }
        Set entrySet = namesObj.content.entrySet();
        if (entrySet == null) {
            return EmptyMapValue.instance;
        }
        Iterable<Map.Entry<String, JsonNode>> items = entrySet;
        ArrayList<KeyValue> list = new ArrayList<>();
        for (Map.Entry<String, JsonNode> item : items) {
            String keyStr = item.getKey();
            JsonNode value = item.getValue();
            Number nullableInt = Numbers.toIntOrNull(keyStr);
            KeyValue pair = null;
            if (nullableInt != null) {
                Integer id = nullableInt.intValue();
                String name = JsonNodes.asPrimitive(value).content();
                pair = new KeyValue(id, name);
            }
            if (pair != null) {
                list.add(pair);
            }
        }
        return CollectionHelpers.toMap(list);
    }

    /** Sends a chunk of audio unless 1 MiB or more is already queued on the socket. */
    public final void sendAudio(byte[] data, int length) {
        // Reads the volatile field once, so a reconnect cannot swap the socket between the null
        // check and the send.
        WebSocketConnection sock = socket;
        if (sock != null) {
            long queueSize = 0;
            // The queue size is read under the socket's own monitor.
            synchronized (sock) {
                queueSize = sock.queueSize;
            }
            if (queueSize < 1048576L) {
                ByteBlock payload = ByteBlock.EMPTY;
                // The length must lie within data.length.
                Bounds.checkRange(data.length, 0L, length);
                // Copies the first length bytes, so the caller may reuse its buffer right after
                // this returns.
                ByteBlock wrapper = new ByteBlock(ArrayHelpers.copyOfRange(data, 0, length));
                // Sends with opcode 2, a binary frame.
                sock.send(2, wrapper);
            }
        }
    }

    public final void send(String text) {
        WebSocketConnection sock = socket;
        if (sock != null) {
            ByteBlock payload = ByteBlock.EMPTY;
            ByteBlock binary = SharedObject.encodeUtf8(text);
            // Sends with opcode 1, a text frame. Does nothing when no socket exists yet.
            sock.send(1, binary);
        }
    }

    /** Schedules a reconnect when the current socket closes, unless stopped or ended. */
    public final void onSocketClosed(WebSocketConnection ws) {
        // Closes of replaced sockets are ignored, so only the current socket can trigger a
        // reconnect.
        if (ws == socket) {
            Boolean loading = Boolean.FALSE;
            busy.update(null, loading);
            if (!stopRequested && endedText.getValue() == null) {
                Cancellable existingJob = reconnectJob;
                // Cancels any pending reconnect, so at most one reconnect job runs.
                if (existingJob != null) {
                    existingJob.cancel(null);
                }
                
                reconnectJob = Coroutines.launch(AppGraph.scope, null, new ReconnectTask(this, null, (byte) 5), 3);
            }
        }
    }

    public static final MutableUserState nullState = Values.mutableState(null);

    public static final LiveCaptionClientCompanion Companion = new LiveCaptionClientCompanion();
}
