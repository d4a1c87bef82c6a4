/*
 * Maps each ContentView to an observable wrapping a new ValueSource3 for that view; a null view
 * fails the parameter check.
 */
package app.lens;

public final class ViewWrapper<T, R> implements Mapper2 {
    public static final ViewWrapper INSTANCE = new ViewWrapper<>();

    @Override
    public Object apply(Object obj) {
        ContentView view = (ContentView) obj;
        Preconditions6.checkNotNullParameter(view, "view");
        return Observable2.wrap(new ValueSource3<>(view));
    }
}
