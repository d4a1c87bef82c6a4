package app.lens;

public interface LensConverter2 extends Converter<BaseEvent6, BaseLensComponent2> {
}
