/*
 * Declares a readable source, both an okio Source and an NIO channel, that can also read into
 * Options, decode a string with a charset and expose an InputStream.
 */
package unnamed;

import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import okio.Options;
import okio.Source;

public interface TextChannel extends Source, ReadableByteChannel {

    int readInto(Options target);

    String readString(Charset charset);

    InputStream openInputStream();
}
