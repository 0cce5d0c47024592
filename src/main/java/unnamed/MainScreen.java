/*
 * Static composable functions that choose and draw the top-level screen from shared state.
 * drawMain draws the room screen whenever LiveCaptionClient.nullState holds a client, and the home
 * screen otherwise. Home stacks the title, the update block and the account block, which draws the
 * rooms once a user is signed in. Every function has the same frame: W with a fixed key, drawing
 * only when N allows and Q otherwise, then a restart lambda that calls it again with changed | 1.
 * Work that outlasts a pass runs as a HomeTask that reports into a remembered state.
 */
package unnamed;

import android.content.Context;
import garden.host.live.MainActivity;
import garden.host.live.Me;
import garden.host.live.MyRoom;
import garden.host.live.MyRooms;
import garden.host.live.Release;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;

/**
 * The app's screen: the open room (UiUtils.drawRoomScreen), or else the home screen (the update,
 * sign-in, the user's rooms).
 */
public final class MainScreen {
    /**
     * The entry point handed to composition; it passes the changed flags on as an Integer.
     */
    public static final ContentLambda content = new ContentLambda((composer, changed) -> {
        drawMain((Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    });

    private MainScreen() {
    }

    public static void drawMain(Composer composer, int changed) {
        composer.W(-1536912470);
        // Both branches open with V under their own key and reach the same p(false), so switching
        // between room and home keeps the calls balanced.
        if (composer.N(changed & 1, changed != 0)) {
            LiveCaptionClient client = (LiveCaptionClient) LiveCaptionClient.nullState.getValue();
            if (client != null) {
                composer.V(-1003410150);
                UiUtils.drawRoomScreen(client, composer, 0);
            } else {
                composer.V(-1003396283);
                drawHome(composer, 0);
            }
            composer.p(false);
        } else {
            composer.Q();
        }
        // r may return null, so the lambda is set only when a scope comes back; it captures the
        // original changed, so every restart ORs 1 into the same flags.
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.d = (c, force) -> {
                drawMain((Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    public static void drawHome(Composer composer, int changed) {
        composer.W(-1830257364);
        if (composer.N(changed & 1, changed != 0)) {
            startLayout(composer, ColumnFunctions.a(ModifierUtils.topArrangement, ComposeConstants.s, composer, 0),
                    ComposeBasics.P(EmptyModifier.a, 16.0f, 16.0f));
            line("Live captions", null, composer);
            drawUpdate(composer, 0);
            drawAccount(composer, 0);
            composer.p(true);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.d = (c, force) -> {
                drawHome((Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /** The newer release and its Download; then the bytes so far, "Downloaded" or the failure. */
    public static void drawUpdate(Composer composer, int changed) {
        composer.W(1093375216);
        if (composer.N(changed & 1, changed != 0)) {
            Release release = (Release) RefreshState.result.getValue();
            composer.V(-2019417105);
            if (release != null) {
                // When K returns EmptySentinel.a, a new state holding null is made and given to
                // f0; otherwise the returned object is used as the state.
                Object outcomeState = composer.K();
                if (outcomeState == EmptySentinel.a) {
                    outcomeState = KeyEventUtils.stateOf(null);
                    composer.f0(outcomeState);
                }
                MutableUserState outcome = (MutableUserState) outcomeState;
                Context context = (Context) composer.j(AndroidLocals.b);
                // A non-null progress hides Download and shows the kilobytes so far instead of the
                // status, e.g. 52224 bytes gives "Downloading… 51 KB", since the division
                // truncates.
                Long progress = (Long) UpdateState.downloadProgress.getValue();
                RowPolicy policy = RowFunctions.a(ModifierUtils.b, ComposeConstants.q, composer, 0);
                startLayout(composer, policy, EmptyModifier.a);
                line("Version " + release.versionName + " is ready", null, composer);
                composer.V(-1227346871);
                if (progress == null) {
                    line("Download", () -> {
                        // Clearing the old outcome first removes a previous failure or
                        // "Downloaded" line while the new download runs.
                        outcome.setValue(null);
                        HomeTask download = new HomeTask(context, outcome, null, (byte) 0);
                        // Runs on the IO dispatcher, off the thread that draws.
                        CoroutineUtils.launch(AppGraph.scope, Dispatchers.getIO(), download, 2);
                        return Unit.INSTANCE;
                    }, composer);
                }
                composer.p(false);
                composer.p(true);
                String status = (String) outcome.getValue();
                // With no progress, the note shows the last outcome, and nothing while that
                // outcome is still null.
                note(progress != null ? "Downloading\u2026 " + progress / 1024 + " KB" : status, composer);
            }
            composer.p(false);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.d = (c, force) -> {
                drawUpdate((Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /** Sign in (busy, error) or the user's name and rooms. */
    public static void drawAccount(Composer composer, int changed) {
        composer.W(-440146862);
        if (composer.N(changed & 1, changed != 0)) {
            Me me = (Me) AppGraph.auth().getUserState().getValue();
            if (me == null) {
                composer.V(1617937574);
                Context context = (Context) composer.j(AndroidLocals.b);
                // While signing in, the line has no click handler, so it cannot start a second
                // sign-in.
                boolean busy = Boolean.TRUE.equals(MainActivity.signingIn.getValue());
                line(busy ? "Signing in\u2026" : "Sign in", busy ? null : () -> {
                    AppGraph.auth().startSignIn(context);
                    return Unit.INSTANCE;
                }, composer);
                // pendingSignInCode is shown under the button only when it is non-null.
                note((String) MainActivity.pendingSignInCode.getValue(), composer);
                composer.p(false);
            } else {
                composer.V(1617953238);
                line("Signed in as " + me.name, null, composer);
                drawRooms(me, composer, 0);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.d = (c, force) -> {
                drawAccount((Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /** The user's rooms (loaded once per user), each opening it, and "Open a new room". */
    public static void drawRooms(Me me, Composer composer, int changed) {
        composer.W(1959216473);
        // f(me) picks the bit: changed 0 with an unchanged me gives dirty 2, and (2 & 3) != 2 is
        // false; a changed me gives 4, which makes it true; a restart passes changed | 1, which
        // sets the low bit.
        int dirty = changed | (composer.f(me) ? 4 : 2);
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            Object roomsState = composer.K();
            if (roomsState == EmptySentinel.a) {
                roomsState = KeyEventUtils.stateOf(null);
                composer.f0(roomsState);
            }
            Object openingState = composer.K();
            if (openingState == EmptySentinel.a) {
                openingState = KeyEventUtils.stateOf(null);
                composer.f0(openingState);
            }
            MutableUserState rooms = (MutableUserState) roomsState;
            MutableUserState opening = (MutableUserState) openingState;
            // Keyed on me, so the rooms load again only for a different user; the task writes a
            // MyRooms or an error message into rooms.
            composer.launchedEffect(me, new HomeTask(null, rooms, null, (byte) 1));
            Object loaded = rooms.getValue();
            composer.V(-1003395012);
            // rooms holds null while loading, a MyRooms when done, or a String on failure, which
            // is shown as a plain line.
            if (loaded instanceof MyRooms) {
                for (Object item : ((MyRooms) loaded).rooms) {
                    MyRoom room = (MyRoom) item;
                    // Title Weekly, code AB12 and listening give "Weekly · AB12 · listening"; an
                    // empty title leaves the code first.
                    line((room.title.isEmpty() ? "" : room.title + " \u00b7 ") + room.code
                            + (room.listening ? " \u00b7 listening" : ""), () -> {
                        RoomLinks.openRoom(room.code);
                        return Unit.INSTANCE;
                    }, composer);
                }
            } else if (loaded != null) {
                line((String) loaded, null, composer);
            }
            composer.p(false);
            line("Open a new room", () -> {
                // Clears any earlier failure; a successful opening also leaves null, so the note
                // stays empty while the room opens through RoomLinks.
                opening.setValue(null);
                CoroutineUtils.launch(AppGraph.scope, null, new HomeTask(null, opening, null, (byte) 2), 1);
                return Unit.INSTANCE;
            }, composer);
            note((String) opening.getValue(), composer);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.d = (c, force) -> {
                drawRooms(me, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /** Starts a layout node as UiUtils's inlined Column and Row do; the caller ends it with p(true). */
    static void startLayout(Composer composer, Object policy, Modifier modifier) {
        // The key hash, the locals and the materialized modifier are read before the node starts,
        // then written in order: policy, locals, key hash, modifier.
        int keyHash = Long.hashCode(composer.T);
        LocalValues locals = composer.l();
        Modifier materialized = ComposeExtras.b0(composer, modifier);
        UiNodeFactory.companion.getClass();
        composer.Y();
        if (composer.S) {
            composer.k();
        } else {
            composer.i0();
        }
        set(ComposeConstants.C, composer, policy);
        set(ComposeConstants.B, composer, locals);
        set(ComposeConstants.D, composer, keyHash);
        set(ComposeConstants.A, composer, materialized);
    }

    /** Updater.set: writes value through setter unless the last pass wrote an equal one. */
    private static void set(NodeSetter setter, Composer composer, Object value) {
        // When S is false, the stored value is compared first, so an unchanged policy or modifier
        // is not written again; when S is true, every value is written.
        if (!composer.S && KeyEventUtils.areEqual(composer.K(), value)) {
            return;
        }
        composer.f0(value);
        composer.b(setter, value);
    }

    /** A line of text; with onClick, a button. */
    static void line(String text, Function0 onClick, Composer composer) {
        // Only a clickable line gets a modifier, with 11 by 7 padding around the click area; plain
        // text passes null.
        Modifier modifier = onClick == null ? null
                : ComposeBasics.P(ModifierUtils.i(EmptyModifier.a, false, null, onClick, 15), 11.0f, 7.0f);
        TextFunctions.b(text, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                onClick == null ? 262142 : 262140);
    }

    /** A line shown only when there is text, in a group of its own. */
    static void note(String text, Composer composer) {
        // V and p(false) run whether or not there is text, so a null note and a shown note make
        // the same calls around the line.
        composer.V(-1711914030);
        if (text != null) {
            line(text, null, composer);
        }
        composer.p(false);
    }
}
