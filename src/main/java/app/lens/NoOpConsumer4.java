package app.lens;

public final class NoOpConsumer4<T> implements ValueConsumer2 {
	
	public static final NoOpConsumer4 INSTANCE;

	@Override
	public void accept(Object value) {
		kn6 ignored = (kn6) value;
    }

	static  {
		NoOpConsumer4 instance = new NoOpConsumer4<>();
		INSTANCE = instance;
	}
}
