package encoding;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes an object as JSON.
 */
public interface JsonEncoder {

    void encode(Object value, Writer writer) throws IOException;
}
