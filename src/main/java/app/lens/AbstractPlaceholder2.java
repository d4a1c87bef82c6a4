package app.lens;

public abstract class AbstractPlaceholder2 {
}
