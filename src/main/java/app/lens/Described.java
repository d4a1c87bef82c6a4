/*
 * Exposes a name, a description and enabled and visible flags.
 */
package app.lens;

public interface Described {
    String getName();

    boolean isEnabled();

    String getDescription();

    boolean isVisible();
}
