package app.lens;

public interface RequestFactory2 extends Factory<AbstractHolder4, AbstractBase2> {
}
