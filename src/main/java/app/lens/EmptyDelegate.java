package app.lens;

public final class EmptyDelegate implements FeatureLimits {
}
