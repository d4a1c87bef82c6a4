package app.lens;

public interface LensResultConsumer2 extends ValueConsumer2<AbstractSchemaBuilder> {
}
