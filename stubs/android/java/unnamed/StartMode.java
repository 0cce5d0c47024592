package unnamed;

/** Stands for kotlinx's CoroutineStart. */
public enum StartMode {
    DEFAULT, LAZY, UNDISPATCHED
}
