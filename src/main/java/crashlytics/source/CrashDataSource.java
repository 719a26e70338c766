/*
 * Interface pairing a raw-List listing call with a clear operation.
 */
package crashlytics.source;

import java.util.List;

public interface CrashDataSource {
     List listFiles();

    void clear();
}
