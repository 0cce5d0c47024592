package unnamed;

/** The channel a CloseableScope is opened on; nothing here calls it. */
public interface ChannelSource {
}
