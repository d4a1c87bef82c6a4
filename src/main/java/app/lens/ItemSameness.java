package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class ItemSameness<T1, T2> implements PairPredicate {
    public static final ItemSameness INSTANCE = new ItemSameness<>();

    @Override
    public boolean test(Object first, Object second) {
        AbstractSchemaBuilder oldItem = (AbstractSchemaBuilder) first;
        AbstractSchemaBuilder newItem = (AbstractSchemaBuilder) second;
        Preconditions6.checkParameter(oldItem, "old");
        Preconditions6.checkParameter(newItem, "new");
        if (oldItem instanceof HiddenState8) {
            return Preconditions6.isEqual(ReflectionFactories.kotlinClassOf(oldItem.getClass()),
                    ReflectionFactories.kotlinClassOf(newItem.getClass()));
        }
        if (oldItem instanceof DistinctItem) {
            return false;
        }
        throw new UnknownResultException();
    }
}
