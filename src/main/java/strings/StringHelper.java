package strings;

/**
 * String helpers.
 */
public final class StringHelper {

    private StringHelper() {
    }

    /**
     * The parts joined with nothing between them.
     */
    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
