package app.asset;

import java.io.IOException;
import java.io.InputStream;

/**
 * Something that can be opened for reading, each time as a new stream.
 */
public interface InputSource {
    InputStream openStream() throws IOException;
}
