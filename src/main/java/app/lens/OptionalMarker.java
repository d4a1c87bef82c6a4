package app.lens;

public interface OptionalMarker {
}
