/*
 * Maps the hide-original flag to a carousel state: true gives IgnoredInputState, and false gives a
 * VisibleState3 built around a one-element list holding an OriginalLensOption.
 */
package app.lens;

public final class HideOriginalMapper<T, R> implements Function {

    public static final HideOriginalMapper INSTANCE = new HideOriginalMapper();

    public Object apply(Object o) {
        Boolean hide = (Boolean) o;
        Preconditions6.i(hide, "hideOriginal");
        return hide.booleanValue() ? IgnoredInputState.instance : new VisibleState3(false, CollectionUtils.listOf(new OriginalLensOption(false, false, 3, null)), 0, false, false, false, false, null, 253, null);
    }
}
