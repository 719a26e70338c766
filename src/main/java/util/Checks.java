package util;

import java.util.Objects;

/**
 * The null and equality checks the form bindings make.
 */
public final class Checks {
    private Checks() {
    }

    /** Throws NullPointerException when value is null. */
    public static void checkNotNull(Object value) {
        Objects.requireNonNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
