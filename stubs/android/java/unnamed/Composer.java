/*
 * Composes synchronously on the calling thread and, unlike Compose, never waits for a frame: an
 * invalidation posts one recompose to the main looper's Handler. Node updates run on the node
 * during composition instead of being recorded for a later apply step, and each pass handles
 * remembered values and side effects before it returns.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Stands for Jetpack Compose's runtime: the composer (ComposerImpl) with its slot table, the
 * recomposer and the apply step. Groups form a tree, matched by key at the caller's position; each
 * keeps its remembered values, its child groups, its restart scope and the node it emits. A write
 * to a state read by a restart scope composes that scope again on the main looper. Effects run on
 * a coroutine scope of the composition (Dispatchers.Main). Nothing is drawn: the host reads nodes.
 */
public final class Composer {
    static final ThreadLocal<Composer> composing = new ThreadLocal<>();
    static final int NODE_KEY = 125;
    static final int PROVIDER_KEY = 201;
    static final int DEFAULTS_KEY = -127;

    /** A group of the slot table. */
    static final class Group {
        final int key;
        final Object dataKey;
        final Group parent;
        final int depth;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        int slotCursor;
        int childCursor;
        boolean created;
        boolean forced;
        long hash;
        LocalValues locals;
        RestartScope scope;
        LayoutNode node;

        Group(int key, Object dataKey, Group parent) {
            this.key = key;
            this.dataKey = dataKey;
            this.parent = parent;
            this.depth = parent == null ? 0 : parent.depth + 1;
        }
    }

    /** Inserting: the current group is new in this pass, so remembered values are all empty. */
    public boolean S;
    /** The compound key hash of the current position. */
    public long T;
    /** The locals the content starts with. */
    public LocalValues rootLocals = LocalValues.EMPTY;
    public CoroutineScope scope = newScope();
    Function2 content;
    final Group root = new Group(0, null, null);
    final RestartScope rootScope = new RestartScope(this, root);
    private Group cur;
    private LocalValues locals;
    private int forced;
    private boolean posted;
    private final ArrayList<RestartScope> scopes = new ArrayList<>();
    private final HashSet<RestartScope> invalid = new HashSet<>();
    private final ArrayList<Object> forgotten = new ArrayList<>();
    private final ArrayList<Object> remembered = new ArrayList<>();
    private final ArrayList<Function0> sideEffects = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private static CoroutineScope newScope() {
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
    }

    // ---- passes

    /** Composes content (a Function2 of composer and changed flags) on this thread, the main one. */
    public void setContent(Function2 content) {
        this.content = content;
        synchronized (this) {
            invalid.add(rootScope);
        }
        recompose();
    }

    /** Composes again every scope whose state reads changed, outermost first, then applies. */
    public void recompose() {
        synchronized (this) {
            posted = false;
        }
        if (content == null) {
            return;
        }
        Composer outer = composing.get();
        composing.set(this);
        try {
            for (RestartScope s = nextInvalid(); s != null; s = nextInvalid()) {
                recomposeScope(s);
                s.dirty = false;
            }
        } finally {
            composing.set(outer);
        }
        applyChanges();
    }

    /**
     * Takes the outermost invalid scope out of the set (marked dirty), so a write while it composes
     * invalidates it again.
     */
    private synchronized RestartScope nextInvalid() {
        RestartScope next = null;
        for (RestartScope s : invalid) {
            if (next == null || s.group.depth < next.group.depth) {
                next = s;
            }
        }
        if (next != null) {
            invalid.remove(next);
            next.dirty = true;
        }
        return next;
    }

    private void recomposeScope(RestartScope s) {
        Group g = s.group;
        scopes.clear();
        forced = 0;
        S = false;
        if (g == root) {
            cur = root;
            root.childCursor = 0;
            root.slotCursor = 0;
            T = 0;
            locals = rootLocals;
            scopes.add(rootScope);
            rootScope.clearReads();
            content.invoke(this, 0);
            trim(root);
        } else {
            int index = g.parent.children.indexOf(g);
            if (s.disposed || index < 0 || s.d == null) {
                return;
            }
            cur = g.parent;
            cur.childCursor = index;
            T = g.hash;
            locals = g.locals;
            s.d.invoke(this, 1);
        }
        cur = null;
    }

    void invalidate(RestartScope s) {
        // A scope no one gave a restart lambda is composed by the scope around it.
        for (Group g = s.group; s.d == null && g != root; g = g.parent) {
            s = g.parent.scope != null ? g.parent.scope : g.parent == root ? rootScope : s;
        }
        synchronized (this) {
            if (s.disposed || !invalid.add(s) || posted) {
                return;
            }
            posted = true;
        }
        handler.post(this::recompose);
    }

    void recordRead(SnapshotState state) {
        if (!scopes.isEmpty()) {
            scopes.get(scopes.size() - 1).read(state);
        }
    }

    /** Runs what the pass decided: forgotten values, then remembered ones, then side effects. */
    private void applyChanges() {
        ArrayList<Object> gone = new ArrayList<>(forgotten);
        ArrayList<Object> added = new ArrayList<>(remembered);
        ArrayList<Function0> effects = new ArrayList<>(sideEffects);
        forgotten.clear();
        remembered.clear();
        sideEffects.clear();
        for (int i = gone.size() - 1; i >= 0; i--) {
            ((RememberObserver) gone.get(i)).onForgotten();
        }
        for (Object value : added) {
            ((RememberObserver) value).onRemembered();
        }
        for (Function0 effect : effects) {
            effect.invoke();
        }
    }

    /** Leaves composition: every remembered value is forgotten and the effects are cancelled. */
    public void dispose() {
        content = null;
        root.childCursor = 0;
        root.slotCursor = 0;
        trim(root);
        rootScope.clearReads();
        applyChanges();
        // Cancels every coroutine in scope, then makes a fresh scope so a later setContent can
        // launch again; Compose cancels each effect only through its onForgotten and keeps the
        // recomposer's context.
        CoroutineScopeKt.cancel(scope, (CancellationException) null);
        scope = newScope();
    }

    // ---- groups

    public void startGroup(int key) {
        start(key, null);
    }

    public void startMovableGroup(int key, Object dataKey) {
        start(key, dataKey);
    }

    private void start(int key, Object dataKey) {
        Group parent = cur;
        Group g = null;
        for (int i = parent.childCursor; !S && i < parent.children.size(); i++) {
            Group child = parent.children.get(i);
            if (child.key == key && Objects.equals(child.dataKey, dataKey)) {
                g = child;
                parent.children.remove(i);
                parent.children.add(parent.childCursor, child);
                break;
            }
        }
        if (g == null) {
            g = new Group(key, dataKey, parent);
            g.created = true;
            parent.children.add(parent.childCursor, g);
        }
        parent.childCursor++;
        g.hash = T;
        g.locals = locals;
        g.slotCursor = 0;
        g.childCursor = 0;
        T = Long.rotateLeft(T, 3) ^ (dataKey != null ? dataKey.hashCode() : key);
        S = g.created;
        cur = g;
    }

    /** Ends the current group (node says whether it is a node's); what it did not reach leaves. */
    public void endGroup(boolean node) {
        Group g = cur;
        trim(g);
        g.created = false;
        T = g.hash;
        cur = g.parent;
        S = cur.created;
    }

    public void skipToGroupEnd() {
        cur.childCursor = cur.children.size();
        cur.slotCursor = cur.slots.size();
    }

    private void trim(Group g) {
        while (g.children.size() > g.childCursor) {
            dispose(g.children.remove(g.children.size() - 1));
        }
        while (g.slots.size() > g.slotCursor) {
            forget(g.slots.remove(g.slots.size() - 1));
        }
    }

    private void dispose(Group g) {
        for (Object value : g.slots) {
            forget(value);
        }
        for (Group child : g.children) {
            dispose(child);
        }
        if (g.scope != null) {
            g.scope.disposed = true;
            g.scope.clearReads();
            synchronized (this) {
                invalid.remove(g.scope);
            }
        }
    }

    private void forget(Object value) {
        if (value instanceof RememberObserver) {
            forgotten.add(value);
        }
    }

    // ---- restart groups

    public Composer startRestartGroup(int key) {
        start(key, null);
        RestartScope s = cur.scope;
        if (s == null) {
            s = cur.scope = new RestartScope(this, cur);
        }
        synchronized (this) {
            s.dirty |= invalid.remove(s);
        }
        scopes.add(s);
        return this;
    }

    /** Ends the restart group; the caller sets d of the scope to compose it again. */
    public RestartScope endRestartGroup() {
        RestartScope s = scopes.remove(scopes.size() - 1);
        s.dirty = false;
        endGroup(false);
        return s;
    }

    /** False when the group may be skipped: nothing changed, it is not new, nor invalidated. */
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        RestartScope s = scopes.get(scopes.size() - 1);
        boolean execute = parametersChanged || S || forced > 0 || s.dirty;
        if (execute && s.group == cur) {
            s.clearReads();
        }
        return execute;
    }

    // ---- slots

    /** The next slot's value; while inserting there is none (Empty), and an update appends it. */
    public Object rememberedValue() {
        Group g = cur;
        if (S) {
            return EmptySentinel.a;
        }
        if (g.slotCursor == g.slots.size()) {
            g.slots.add(EmptySentinel.a);
        }
        return g.slots.get(g.slotCursor++);
    }

    public void updateRememberedValue(Object value) {
        Object old = write(value);
        if (old != value) {
            forget(old);
            if (value instanceof RememberObserver) {
                remembered.add(value);
            }
        }
    }

    /** Writes the slot rememberedValue() just read, or appends one while inserting; gives the old value. */
    private Object write(Object value) {
        if (!S) {
            return cur.slots.set(cur.slotCursor - 1, value);
        }
        cur.slots.add(value);
        cur.slotCursor++;
        return EmptySentinel.a;
    }

    /** Whether value differs from the one this slot held in the last pass; keeps the new one. */
    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old != EmptySentinel.a && Objects.equals(old, value)) {
            return false;
        }
        write(value);
        return true;
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old == value) {
            return false;
        }
        write(value);
        return true;
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changed(float value) {
        return changed((Object) value);
    }

    // ---- nodes

    public void startNode() {
        start(NODE_KEY, null);
    }

    public void createNode() {
        // Takes no factory and always makes a LayoutNode at once; Compose's createNode(factory)
        // inserts the node during apply.
        cur.node = new LayoutNode(cur);
    }

    public void useNode() {
    }

    /** Sets a property of the current node: block(node, value). */
    public void apply(Function2 block, Object value) {
        block.invoke(cur.node, value);
    }

    /** Starts a node showing modifier (Y, then createNode or useNode); the caller ends it with p(true). */
    public LayoutNode node(Modifier modifier) {
        startNode();
        if (S) {
            createNode();
        }
        apply(ComposeConstants.A, modifier == null ? EmptyModifier.a : modifier);
        return cur.node;
    }

    /** The nodes at the top of the composition. */
    public List<LayoutNode> nodes() {
        ArrayList<LayoutNode> nodes = new ArrayList<>();
        LayoutNode.collect(root, nodes);
        return nodes;
    }

    // ---- composition locals

    public Object consume(LocalKey key) {
        return locals.get(key);
    }

    public LocalValues currentCompositionLocalMap() {
        return locals;
    }

    /** Provides values to the content up to endProviders; a changed value composes it all again. */
    public void startProviders(ProvidedValue... values) {
        start(PROVIDER_KEY, null);
        LocalValues next = locals.with(values);
        if (changed(next) && !S) {
            cur.forced = true;
            forced++;
        }
        locals = next;
    }

    public void endProviders() {
        if (cur.forced) {
            cur.forced = false;
            forced--;
        }
        locals = cur.locals;
        endGroup(false);
    }

    // ---- the letters UiUtils calls the members above by

    public Composer W(int key) {
        return startRestartGroup(key);
    }

    public boolean N(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public void Q() {
        skipToGroupEnd();
    }

    public RestartScope r() {
        return endRestartGroup();
    }

    /** startDefaults: the group of a function's default arguments. */
    public void S() {
        startGroup(DEFAULTS_KEY);
    }

    /** getDefaultsInvalid: the defaults must be worked out again (new group or changed locals). */
    public boolean x() {
        return S || forced > 0;
    }

    /** endDefaults. */
    public void q() {
        endGroup(false);
    }

    public Object K() {
        return rememberedValue();
    }

    public void f0(Object value) {
        updateRememberedValue(value);
    }

    public boolean f(Object value) {
        return changed(value);
    }

    public boolean h(Object value) {
        return changedInstance(value);
    }

    public boolean d(int value) {
        return changed(value);
    }

    public boolean e(long value) {
        return changed(value);
    }

    public boolean g(boolean value) {
        return changed(value);
    }

    /** startReplaceGroup: one branch of an if/else or a loop, ended by p(false). */
    public void V(int key) {
        startGroup(key);
    }

    /** p(true) ends the node opened by Y(); p(false) ends a replace group. */
    public void p(boolean node) {
        endGroup(node);
    }

    /** startReusableNode; k() (createNode) or i0() (useNode) follows. */
    public void Y() {
        startNode();
    }

    public void k() {
        createNode();
    }

    public void i0() {
        useNode();
    }

    public LocalValues l() {
        return currentCompositionLocalMap();
    }

    public Object j(LocalKey key) {
        return consume(key);
    }

    /** apply, with its arguments in UiUtils's order: block(node, value). */
    public void b(Function2 block, Object value) {
        apply(block, value);
    }

    // ---- effects

    /** Runs effect after the pass has been applied. */
    public void sideEffect(Function0 effect) {
        sideEffects.add(effect);
    }

    /** Launches block in the composition's scope; a new key or leaving cancels it. */
    public void launchedEffect(Object key, SuspendAction block) {
        remember(key, new LaunchedEffectEntry(getApplyCoroutineContext(), block));
    }

    /** Runs effect (given the effect, giving a Function0 to call on dispose) as DisposableEffect. */
    public void disposableEffect(Object key, Function1 effect) {
        remember(key, new DisposableEntry(effect));
    }

    private void remember(Object key, RememberObserver effect) {
        boolean keyChanged = changed(key);
        if (rememberedValue() == EmptySentinel.a || keyChanged) {
            updateRememberedValue(effect);
        }
    }

    /** applyCoroutineContext: the context effects run in (Dispatchers.Main, this composition's job). */
    public CoroutineContext getApplyCoroutineContext() {
        // Holds no MonotonicFrameClock, unlike Compose's effect context on Android, so
        // withFrameNanos inside an effect throws IllegalStateException.
        return scope.getCoroutineContext();
    }
}
