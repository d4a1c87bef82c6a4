package app.lens;

public interface ViewModelContract extends LensSource {
}
