package unnamed;

/** The base that Timestamped adds its timestamp to; nothing here calls it. */
public class BaseFrame {
}
