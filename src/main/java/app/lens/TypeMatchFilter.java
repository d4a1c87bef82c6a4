package app.lens;

public final class TypeMatchFilter<T> implements Predicate {

    public static final TypeMatchFilter INSTANCE = new TypeMatchFilter<>();


    @Override
    public boolean test(Object obj) {
        BaseLensEvent message = (BaseLensEvent) obj;
        Preconditions6.checkNotNullParameter(message, "");
        return message instanceof DeactivateEvent2;
    }
}
