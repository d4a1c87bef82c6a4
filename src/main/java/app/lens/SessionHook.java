package app.lens;

public interface SessionHook {
}
