package app.lens;

public final class LensPlaceholder2 {

}
