package app.lens;

/**
 * Generic interface bounded by BindableModel that declares no members.
 */
public interface LensBindable<T extends BindableModel> {
}
