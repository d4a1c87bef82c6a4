package app.lens;

public interface FeatureLimits {
    int getLimit();

    boolean isEnabled();
}
