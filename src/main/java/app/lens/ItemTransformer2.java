package app.lens;

public interface ItemTransformer2 extends ParamFunction<RequestConfig, Observable2<LensContentInfo>> {
}
