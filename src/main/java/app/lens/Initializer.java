package app.lens;

/**
 * The static block creates and discards one instance when the class is initialized.
 */
public final class Initializer implements LensInitializer {
    static {
        new Initializer();
    }
}
