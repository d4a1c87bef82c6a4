package app.lens;

public interface LensListener extends LensSource {
}
