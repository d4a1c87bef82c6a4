package app.lens;

public interface SessionHandle extends LensSessionBase {
}
