package unnamed;

import kotlin.Unit;

/**
 * Registers the activity-result launcher (kind 0), as rememberLauncherForActivityResult's
 * DisposableEffect does: results go to the latest onResult; the dispose unregisters it.
 */
public final class LauncherRegisterEffect implements h40 {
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
        holder.launcher = registry.register(key, contract, result -> ((h40) latestOnResult.getValue()).i(result));
        return (w30) () -> {
            holder.unregister();
            return Unit.INSTANCE;
        };
    }
}
