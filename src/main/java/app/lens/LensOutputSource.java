package app.lens;

public interface LensOutputSource extends OutputSource<LensInput, LensOutput> {
}
