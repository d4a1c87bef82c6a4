package app.lens;

public interface EventConverter extends Converter<AbstractEmptyBase4, BaseRequest2> {
}
