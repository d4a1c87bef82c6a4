package app.lens;

public final class ConstantsHolder2 {
}
