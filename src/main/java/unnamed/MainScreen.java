package unnamed;

/** The app's screen. */
public final class MainScreen {
    public static final ContentLambda content = new ContentLambda((composer, changed) -> UnitValue.INSTANCE);
}
