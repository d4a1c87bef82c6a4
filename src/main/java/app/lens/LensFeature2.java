package app.lens;

public interface LensFeature2 {
}
