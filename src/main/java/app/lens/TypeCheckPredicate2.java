package app.lens;

public final class TypeCheckPredicate2<T> implements Predicate {

    public static final TypeCheckPredicate2 INSTANCE = new TypeCheckPredicate2();

    @Override
    public boolean test(Object obj) {
        Producer producer = (Producer) obj;
        Preconditions6.checkNotNull(producer, "");
        return producer instanceof BaseProducer;
    }
}
