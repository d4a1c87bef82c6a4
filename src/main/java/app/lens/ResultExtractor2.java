/*
 * Shared mapper that unwraps a Consumable, which must be a DefaultConsumable, and returns its
 * value as a LensProvider4; any other Consumable type fails with a ClassCastException.
 */
package app.lens;

public final class ResultExtractor2<T, R> implements app.lens.Mapper2 {

    public static final ResultExtractor2 instance = new ResultExtractor2<>();

    @Override
    public Object apply(Object o) {
        app.lens.Consumable consumable = (app.lens.Consumable) o;
        Preconditions6.checkNotNull(consumable, "it");
        return (app.lens.LensProvider4) ((app.lens.DefaultConsumable) consumable).value;
    }
}
