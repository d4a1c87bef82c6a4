package app.lens;

public interface ContentSourceFactory extends ParamFunction<RequestConfig, Observable2<BaseConfigHolder>> {
}
