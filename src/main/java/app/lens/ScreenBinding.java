package app.lens;

public interface ScreenBinding extends ObservableSourceProvider
{
}
