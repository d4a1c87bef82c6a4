package app.lens;

public interface ScreenListener extends ValueListener<Configuration3> {
}
