/*
 * Shared function that requires a non-null Rectangle argument and returns itself whatever the
 * input. A non-Rectangle fails the cast.
 */
package app.lens;

public final class ReturnThisFunction extends QueryBase {
    public static final ReturnThisFunction instance = new ReturnThisFunction();

    @Override
    public final Object apply(Object obj) {
        Preconditions6.checkNotNullParameter((Rectangle) obj, "ignored");
        return this;
    }

    public ReturnThisFunction() {
        super(null);
    }
}
