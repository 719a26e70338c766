package collections;

import java.util.Collection;

/**
 * Sizing for a list built from an iterable: the collection's size, or the default for other
 * iterables.
 */
public final class Iterables {
    private Iterables() {
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
