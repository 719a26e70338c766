package sorting;

import java.io.File;
import java.util.Comparator;

/**
 * Mode 1 orders files by name from the last to the first, so the newest comes first; any other
 * mode orders them from the first to the last.
 */
public final class FileAgeComparator implements Comparator<File> {

    public final int mode;

    public FileAgeComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(File first, File second) {
        if (mode == 1) {
            return second.getName().compareTo(first.getName());
        }
        return first.getName().compareTo(second.getName());
    }
}
