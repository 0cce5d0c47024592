// Stand-in for Compose ui-geometry's Rect; SelectContinuation only keeps one.
package unnamed;

public final class Frame {
}
