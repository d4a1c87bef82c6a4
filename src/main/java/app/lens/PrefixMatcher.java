package app.lens;

public abstract class PrefixMatcher {
    // Case-insensitive check for a "key:" prefix.
    public static final boolean startsWithKey(String str, String key) {
        return Strings.startsWith(str, key + ":", true);
    }
}
