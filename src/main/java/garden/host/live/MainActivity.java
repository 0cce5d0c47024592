/*
 * Hosts the app's Compose screen and routes incoming links. Creation sets up edge-to-edge system
 * bar styling before the base onCreate, handles the launch intent only on a fresh start, then
 * installs or reuses a Compose host with MainScreen content. Link handling runs from both creation
 * and onNewIntent: a sign-in callback starts the code exchange on a shared session, and a room
 * link opens a room. Each start refreshes shared data, except when the last refresh was under ten
 * minutes ago and no result is held.
 */
package garden.host.live;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.CoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobImpl;

import unnamed.AppGraph;
import unnamed.BaseActivity;
import unnamed.ComposeHost;
import unnamed.ComposeViewHolder;
import unnamed.ContentLambda;
import unnamed.CoroutineUtils;
import unnamed.EdgeToEdgeApplier;
import unnamed.EdgeToEdgeController;
import unnamed.EdgeToEdgeImpl;
import unnamed.EdgeToEdgeImplApi30;
import unnamed.EdgeToEdgeImplApi35;
import unnamed.EdgeToEdgeView;
import unnamed.KeyEventUtils;
import unnamed.MainCompanion;
import unnamed.MainScreen;
import unnamed.MutableUserState;
import unnamed.RefreshBlock;
import unnamed.RefreshState;
import unnamed.RoomLinks;
import unnamed.SavedStateOwners;
import unnamed.Session;
import unnamed.SessionRegistry;
import unnamed.DualModeSuspendLambda;
import unnamed.SessionState;
import unnamed.AppTaskContinuation;
import unnamed.StateFactory;
import unnamed.ThemeConfig;
import unnamed.ThemeDefaults;
import unnamed.ValueHolder;
import unnamed.ViewModelOwners;

public final class MainActivity extends BaseActivity {
    public static final MainCompanion Companion;
    /**
     * Observable sign-in states shared with the UI: pendingSignInCode starts as null and signingIn
     * as false.
     */
    public static final MutableUserState pendingSignInCode;
    public static final MutableUserState signingIn;

    static {
        Companion = new MainCompanion();
        pendingSignInCode = KeyEventUtils.stateOf(null);
        signingIn = KeyEventUtils.stateOf(Boolean.FALSE);
    }

    public final void handleIntent(Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        if (data == null) {
            return;
        }
        // The data is removed from the intent once read, so the same link is not handled twice if
        // this intent is passed here again.
        intent.setData(null);
        String scheme = data.getScheme();
        // Sign-in callback: scheme garden.host.live, host signed-in, carrying a code query
        // parameter. Without a code the link is ignored and no state changes.
        if (KeyEventUtils.areEqual(scheme, "garden.host.live") && KeyEventUtils.areEqual(data.getHost(), "signed-in")) {
            String code = data.getQueryParameter("code");
            if (code == null) {
                return;
            }
            // signingIn goes true and any pending code is cleared before the exchange is launched.
            signingIn.updateState(null, Boolean.TRUE);
            pendingSignInCode.setValue(null);
            SessionRegistry sessions = this.sessions;
            sessions.getClass();
            SessionState sessionState = sessions.state;
            Session session;
            // Reuse the registry's session, or create and start one if none is set yet.
            findSession:
            while (true) {
                // Lock-free get-or-create. A new Session on a fresh job with the main immediate
                // dispatcher is installed only by compareAndSet from null, and only the installer
                // launches its start-up lambda. If another thread installs first, the inner loop
                // ends once the reference is non-null, the outer loop reads the winner, and the
                // unused session is dropped.
                session = (Session) sessionState.scopeRef.get();
                if (session != null) {
                    break;
                }
                JobImpl parentJob = new JobImpl(null);
                CoroutineContext scopeContext = parentJob.plus(Dispatchers.getMain().getImmediate());
                session = new Session(sessions, scopeContext);
                AtomicReference<Object> scopeRef = sessionState.scopeRef;
                do {
                    if (scopeRef.compareAndSet(null, session)) {
                        CoroutineUtils.launch(session, Dispatchers.getMain().getImmediate(), new DualModeSuspendLambda(session, null, (byte) 1), 2);
                        break findSession;
                    }
                } while (scopeRef.get() == null);
            }
            // The code is passed to a task launched on the session that was found or installed
            // above.
            CoroutineUtils.launch(session, null, new AppTaskContinuation(code, null, (byte) 3), 3);
            return;
        }
        // Room link: https on host rooms.example with a path that begins with /r/. The last path
        // segment, or an empty string if there is none, is normalized and opened only if it has 4
        // to 8 characters, so a 9-character id is ignored.
        if (KeyEventUtils.areEqual(data.getScheme(), "https") && KeyEventUtils.areEqual(data.getHost(), "rooms.example")) {
            String path = data.getPath();
            if (path != null && StringsKt.startsWith(path, "/r/", false)) {
                String lastPathSegment = data.getLastPathSegment();
                if (lastPathSegment == null) {
                    lastPathSegment = "";
                }
                String normalized = RoomLinks.normalize(lastPathSegment);
                if (4 <= normalized.length() && normalized.length() < 9) {
                    RoomLinks.openRoom(normalized);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge styling is set up before super.onCreate. The status bar uses zero scrims,
        // and the navigation bar uses the default light and dark scrims.
        ValueHolder statusBarDarkMode = new ValueHolder((byte) 3);
        ThemeConfig statusBarStyle = new ThemeConfig(0, 0, statusBarDarkMode);
        int lightScrim = ThemeDefaults.lightScrim;
        int darkScrim = ThemeDefaults.darkScrim;
        ValueHolder navigationBarDarkMode = new ValueHolder((byte) 3);
        ThemeConfig navigationBarStyle = new ThemeConfig(lightScrim, darkScrim, navigationBarDarkMode);
        View decorView = getWindow().getDecorView();
        decorView.getClass();
        // The implementation is chosen once by SDK level (35 and up, 30 and up, or lower) and
        // cached for later activities.
        EdgeToEdgeImpl controller = ThemeDefaults.cached;
        if (controller == null) {
            int sdk = Build.VERSION.SDK_INT;
            controller = sdk >= 35 ? new EdgeToEdgeImplApi35() : sdk >= 30 ? new EdgeToEdgeImplApi30() : new EdgeToEdgeImpl();
            ThemeDefaults.cached = controller;
        }
        EdgeToEdgeApplier edgeToEdgeApplier = new EdgeToEdgeApplier(controller, statusBarStyle, navigationBarStyle, this, decorView);
        ViewGroup viewGroup = (ViewGroup) decorView;
        // Add the tagged helper view only if the decor view does not hold one yet.
        int childIndex = 0;
        while (true) {
            if (childIndex >= viewGroup.getChildCount()) {
                Context context = viewGroup.getContext();
                View view = new EdgeToEdgeView(edgeToEdgeApplier, context);
                view.setTag(controller);
                // The helper only carries the applier and is never drawn.
                view.setVisibility(View.GONE);
                view.setWillNotDraw(true);
                viewGroup.addView(view);
                break;
            }
            View child = viewGroup.getChildAt(childIndex);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            // A child tagged with a controller means the helper was already added, so no second
            // one is created.
            if (child.getTag() instanceof EdgeToEdgeController) {
                break;
            }
            childIndex++;
        }
        // The applier runs once now, and the controller then applies window-level settings.
        edgeToEdgeApplier.run();
        Window window = getWindow();
        window.getClass();
        controller.applyTo(window);
        super.onCreate(savedInstanceState);
        // Saved state means the activity was recreated and the launch intent was already handled,
        // so the intent is handled only on a fresh start.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
        ContentLambda content = MainScreen.content;
        ViewGroup.LayoutParams layoutParams = ComposeViewHolder.defaultLayoutParams;
        // An existing Compose host in the content frame is reused with the new content instead of
        // adding a second one.
        View existingView = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHost composeHost = existingView instanceof ComposeHost ? (ComposeHost) existingView : null;
        if (composeHost != null) {
            composeHost.setParentCompositionContext(null);
            composeHost.setContent(content);
        } else {
            ComposeHost newHost = new ComposeHost(this);
            newHost.setParentCompositionContext(null);
            newHost.setContent(content);
            View decorView2 = getWindow().getDecorView();
            // A new host needs lifecycle, view-model-store and saved-state owners on the decor
            // view. Each tag is set to this activity only when no owner is found.
            if (StateFactory.get(decorView2) == null) {
                decorView2.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewModelOwners.get(decorView2) == null) {
                decorView2.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (SavedStateOwners.get(decorView2) == null) {
                decorView2.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(newHost, ComposeViewHolder.defaultLayoutParams);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest link.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onStart() {
        super.onStart();
        long currentTimeMillis = System.currentTimeMillis();
        // Refresh is skipped only when the last one started under 600000 ms (ten minutes) ago and
        // result holds null. Example: a refresh 300000 ms ago with a null result returns early; a
        // non-null result, or a refresh 700000 ms ago, triggers a new one.
        if (currentTimeMillis - RefreshState.lastRefreshMillis < 600000L && RefreshState.result.getValue() == null) {
            return;
        }
        // The timestamp is updated before the launch, so a start shortly afterwards does not
        // launch another refresh while result is null.
        RefreshState.lastRefreshMillis = currentTimeMillis;
        CoroutineUtils.launch(AppGraph.scope, null, new RefreshBlock(2, null, (byte) 1), 3);
    }
}
