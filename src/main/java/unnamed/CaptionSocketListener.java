/*
 * Relays the events of one OkHttp WebSocket to a LiveCaptionClient. Opening marks the client busy,
 * and each text message is parsed as a JSON object and handed to handleMessage. Both a normal
 * close and a failure end in onSocketClosed with the socket concerned.
 */
package unnamed;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** Hands each text message of the room's socket to the client, its opening, and a close or failure too. */
public final class CaptionSocketListener extends WebSocketListener {
    public final LiveCaptionClient client;

    public CaptionSocketListener(LiveCaptionClient client, byte kind) {
        this.client = client;
    }

    /**
     * The client is connected (busy) until onSocketClosed clears it. The socket may open before
     * connect publishes it, so this does not compare it with the client's socket.
     */
    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        client.busy.update(null, Boolean.TRUE);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        // A message that is not valid JSON, or is JSON but not an object, throws out of this
        // callback before the client sees it.
        client.handleMessage(JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(text)));
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        // Answers the server's close with a normal close (1000), so the close handshake can finish
        // and onClosed follows.
        webSocket.close(1000, null);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        client.onSocketClosed(webSocket);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        client.onSocketClosed(webSocket);
    }
}
