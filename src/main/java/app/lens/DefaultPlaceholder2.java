package app.lens;

public class DefaultPlaceholder2 extends BaseMarker3 {
}
