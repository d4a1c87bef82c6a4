/*
 * Maps each ResultEvent to Defaults.SHOWN when it is a VideoShownState and to Defaults.NOT_SHOWN
 * otherwise; INSTANCE is shared and stateless.
 */
package app.lens;

public final class ResultTypeMapper2<T, R> implements Function {
    public static final ResultTypeMapper2 INSTANCE = new ResultTypeMapper2<>();

    @Override
    public Object apply(Object value) {
        ResultEvent result = (ResultEvent)value;
        Preconditions6.checkNotNullParameter(result, "result");
        return result instanceof VideoShownState ? Defaults.SHOWN : Defaults.NOT_SHOWN;
    }
}
