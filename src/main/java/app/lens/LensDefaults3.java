/*
 * Holds one shared LensCollectionsConfig, built with its default constructor at class load.
 */
package app.lens;

public abstract class LensDefaults3 {
    public static final LensCollectionsConfig defaults;

    static {
        defaults = new LensCollectionsConfig();
    }
}
