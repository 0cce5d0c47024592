package unnamed;

/** kotlinx.coroutines' CancelHandler, without the invoke that nothing here calls. */
public interface CancelHandlerBase {
}
