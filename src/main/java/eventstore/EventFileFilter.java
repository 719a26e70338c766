/*
 * Filename filter for event files, with two acceptance rules chosen by a mode passed at
 * construction.
 */
package eventstore;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {

    public final int mode;

    public EventFileFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean accept(File dir, String filename) {
        switch (mode) {
            case 0:
                // Event files without the trailing "_" marker
                return filename.startsWith("event") && !filename.endsWith("_");
            // Mode 1 and any other value accept every name starting with event, including those
            // ending in an underscore.
            case 1:
            default:
                return filename.startsWith("event");
        }
    }
}
