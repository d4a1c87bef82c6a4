package app.lens;

public interface AbstractBaseConsumer extends ValueConsumer2<AbstractBase6> {
}
