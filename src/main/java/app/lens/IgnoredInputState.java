/*
 * Input state that ignores every update: it requires a non-null Rectangle and returns itself
 * unchanged.
 */
package app.lens;

public final class IgnoredInputState extends AbstractInputState {

    public static final IgnoredInputState INSTANCE = new IgnoredInputState();

    public IgnoredInputState() {
        super(null);
    }

    @Override
    public Object update(Object obj) {
        Preconditions6.checkNotNull((Rectangle) obj, "ignored");
        return this;
    }
}
