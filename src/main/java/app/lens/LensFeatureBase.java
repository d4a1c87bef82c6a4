package app.lens;

public abstract class LensFeatureBase extends FeatureBase {

    public LensFeatureBase() {
    }
}
