/*
 * Abstract base whose constructors take a name; the marker form chains to the one-argument form,
 * whose body is empty.
 */
package app.lens;

public abstract class NamedBase2 {

    public NamedBase2(String str, ViewBuilderMarker defaultConstructorMarker) {
        this(str);
    }

    public NamedBase2(String str) {
    }
}
