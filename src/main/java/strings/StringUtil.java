package strings;

/** Text helpers of the hand-written navigation classes. */
public final class StringUtil {

    private StringUtil() {
    }

    /** Starts a builder with {@code prefix}, {@code id} and {@code suffix}, e.g. "Action(actionId=" + 7 + "){x=". */
    public static StringBuilder buildPrefix(String prefix, int id, String suffix) {
        return new StringBuilder(prefix).append(id).append(suffix);
    }
}
