package app.lens;

public interface FeatureStore extends ViewTransformer<BaseOptions3, AbstractBaseB> {
}
