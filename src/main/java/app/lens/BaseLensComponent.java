package app.lens;

public abstract class BaseLensComponent extends LensIdProvider {
}
