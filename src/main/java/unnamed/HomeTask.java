/*
 * Runs one of three background jobs for the home screen as a resumable suspend lambda, then writes
 * the outcome into a shared state holder. When the job suspends, invokeSuspend is entered twice.
 * The first pass sets invoked, starts the download or fetch and returns COROUTINE_SUSPENDED. The
 * resumed pass gets the answer in result and falls through to handle it by kind. invoke goes
 * through create, so every launch gets a fresh copy that starts with invoked false.
 */
package unnamed;

import garden.host.live.MyRooms;
import garden.host.live.Opened;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.serialization.json.Json;

/**
 * The home screen's work, picked by kind: 0 downloads the update (payload the Context), 1 loads the
 * user's rooms, 2 opens a new room with the user as host. The outcome goes into state: "Downloaded",
 * the MyRooms, or null once the new room is open; a failure puts its message there instead.
 */
public final class HomeTask extends SuspendLambdaBase implements SuspendAction {
    public final Object payload;
    public final MutableUserState state;
    public final byte kind;
    /**
     * False until the first pass has started the job; a resumed call sees true and treats result
     * as the finished value.
     */
    public boolean invoked;

    public HomeTask(Object payload, MutableUserState state, Continuation completion, byte kind) {
        super(2, completion);
        this.payload = payload;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((HomeTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new HomeTask(payload, state, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object outcome;
        try {
            // On resume, result already holds the job's answer, and throwOnFailure turns a failed
            // one into an exception for the catch below.
            if (invoked) {
                CoreUtils.throwOnFailure(result);
                outcome = result;
            } else {
                CoreUtils.throwOnFailure(result);
                invoked = true;
                // Kind 0 runs the download continuation, and any other kind fetches /app/rooms:
                // kind 1 sends no body, and kind 2 sends a body whose title is empty.
                outcome = kind == 0 ? new AppTaskContinuation(payload, null, (byte) 10).invoke(AppGraph.scope, this)
                        : AppGraph.INSTANCE.fetch("/app/rooms", kind == 1 ? null : "{\"title\":\"\"}", this);
                // Returning the marker lets the coroutine machinery resume this same object later
                // with the answer, which then takes the invoked branch.
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
            }
            if (kind == 0) {
                outcome = "Downloaded";
            } else if (kind == 1) {
                outcome = Json.Default.decodeFromString(MyRooms.Companion.serializer(), (String) outcome);
            } else {
                // For kind 2 the body is decoded as Opened and its room is opened; the state then
                // gets null, so the note under the button shows nothing.
                Opened opened = (Opened) Json.Default.decodeFromString(Opened.Companion.serializer(), (String) outcome);
                RoomLinks.openRoom(opened.code);
                outcome = null;
            }
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            // Any other failure, including a body that does not decode, becomes text: the message,
            // or toString when the message is null.
            outcome = e.getMessage() != null ? e.getMessage() : e.toString();
        }
        state.setValue(outcome);
        return Unit.INSTANCE;
    }
}
