package app.lens;

public final class DefaultAction extends Wrapper {
}
