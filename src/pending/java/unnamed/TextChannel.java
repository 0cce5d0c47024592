package unnamed;

import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/**
 * As a ReadableByteChannel it also offers the standard read and close.
 */
public interface TextChannel extends ByteChannelBase, ReadableByteChannel {

    int readInto(ByteSelection target);

    String readString(Charset charset);

    InputStream openInputStream();
}
