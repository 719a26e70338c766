package ordering;

import java.io.File;
import java.util.Comparator;

/**
 * Mode 1 orders files by name with a trailing "_" marker left out, so the oldest event file comes
 * first; any other mode orders them by their whole name.
 */
public final class FileOrderComparator implements Comparator<File> {

    public final int mode;

    public FileOrderComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(File first, File second) {
        if (mode == 1) {
            return withoutMarker(first.getName()).compareTo(withoutMarker(second.getName()));
        }
        return first.getName().compareTo(second.getName());
    }

    private static String withoutMarker(String name) {
        return name.endsWith("_") ? name.substring(0, name.length() - 1) : name;
    }
}
