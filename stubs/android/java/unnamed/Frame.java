// Stand-in for Compose ui-geometry's Rect (a left, b top, c right, d bottom); h(dx, dy) is
// translate, e is Rect.Zero.
package unnamed;

public final class Frame {
    public static final Frame e = new Frame(0.0f, 0.0f, 0.0f, 0.0f);
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public Frame(float left, float top, float right, float bottom) {
        a = left;
        b = top;
        c = right;
        d = bottom;
    }

    public Frame h(float dx, float dy) {
        return new Frame(a + dx, b + dy, c + dx, d + dy);
    }
}
