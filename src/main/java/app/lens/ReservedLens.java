package app.lens;

public final class ReservedLens {

}
