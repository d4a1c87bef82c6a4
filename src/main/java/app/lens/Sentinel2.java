package app.lens;

public interface Sentinel2 {
  Sentinel2 DEFAULT = new SystemNanoClock();
}
