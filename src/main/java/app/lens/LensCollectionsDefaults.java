/*
 * Holder for a single shared instance; the class declares no other members.
 */
package app.lens;

public final class LensCollectionsDefaults {
    public static final LensCollectionsDefaults INSTANCE = new LensCollectionsDefaults();

}
