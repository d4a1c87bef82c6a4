package app.lens;

public interface SessionCallbacks {
}
