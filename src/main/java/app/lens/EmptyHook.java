package app.lens;

public interface EmptyHook {
}
