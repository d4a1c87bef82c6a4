/*
 * Abstract base whose marker-taking constructor ignores the marker and chains to the empty
 * no-argument constructor.
 */
package app.lens;

public abstract class ContextBase3 {

    public ContextBase3(ViewBuilderMarker defaultConstructorMarker) {
        this();
    }

    public ContextBase3() {
    }
}
