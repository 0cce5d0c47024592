/*
 * Runs as an effect's start function: it registers a launcher under key, stores it in the holder
 * and returns the function that undoes the registration.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Registers the activity-result launcher (kind 0), as rememberLauncherForActivityResult's
 * DisposableEffect does: results go to the latest onResult; the dispose unregisters it.
 */
public final class LauncherRegisterEffect implements Function1 {
    final LauncherHolder holder;
    final ResultRegistry registry;
    final String key;
    final EmptyOrPermissionContract contract;
    final StateHolder latestOnResult;
    final byte kind;

    public LauncherRegisterEffect(LauncherHolder holder, ResultRegistry registry, String key, EmptyOrPermissionContract contract, StateHolder latestOnResult,
            byte kind) {
        this.holder = holder;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.latestOnResult = latestOnResult;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        // The callback reads latestOnResult when a result arrives, so the result reaches the
        // newest onResult even if this registration is older than the latest composition.
        holder.launcher = registry.register(key, contract, result -> ((Function1) latestOnResult.getValue()).invoke(result));
        // The returned function unregisters through the holder, so whatever launcher the holder
        // keeps at that time is the one released.
        return (Function0) () -> {
            holder.unregister();
            return Unit.INSTANCE;
        };
    }
}
