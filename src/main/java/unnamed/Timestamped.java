/*
 * Adds a mutable long timestamp field to the BaseFrame it extends.
 */
package unnamed;

public final class Timestamped extends BaseFrame {
    public long timestamp;
}
