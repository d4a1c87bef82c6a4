package app.lens;

public final class EmptyPlaceholder2 {

}
