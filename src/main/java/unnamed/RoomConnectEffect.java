/*
 * A coroutine state machine whose invokeSuspend runs in two passes, told apart by invoked: the
 * first connects and starts collecting notes, passing this object both as FlowCollector and as the
 * continuation to resume, and the second tears the connection down. invoke builds a fresh copy
 * through create for each launch, so every run starts with invoked false.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The room screen's connection (kind 18): connects the client, shows each note the server sends
 * (the client's notes) as a toast, and when the screen no longer shows the room (the effect is
 * cancelled) stops the client and closes its socket.
 */
public final class RoomConnectEffect extends SuspendLambdaBase implements SuspendAction, FlowCollector {
    public final LiveCaptionClient client;
    public final Context context;
    public final byte kind;
    public boolean invoked;

    public RoomConnectEffect(LiveCaptionClient client, Context context, Continuation completion, byte kind) {
        super(2, completion);
        this.client = client;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((RoomConnectEffect) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new RoomConnectEffect(client, context, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (!invoked) {
            CoreUtils.throwOnFailure(result);
            invoked = true;
            // Reset before connecting, undoing the true that an earlier teardown left on the same
            // client.
            client.stopRequested = false;
            client.connect();
            return client.notes.collect(this, this);
        }
        // The notes never end, so only the cancellation comes here.
        client.stopRequested = true;
        if (client.reconnectJob != null) {
            client.reconnectJob.cancel(null);
        }
        if (client.socket != null) {
            // 1000 is the WebSocket code for a normal closure.
            client.socket.close(1000, null);
        }
        // The failure check comes after the cleanup, so a cancellation still stops the client
        // before it is rethrown.
        CoreUtils.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    @Override
    public Object emit(Object note, Continuation continuation) {
        Toast.makeText(context, (String) note, Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }
}
