package app.lens;

public interface LensConverter3 extends ParamFunction<LensStateSource, LensStateSource> {
}
