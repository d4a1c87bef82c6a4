/*
 * Abstract base for lens components that adds nothing to AbstractBase.
 */
package app.lens;

public abstract class LensComponentBase extends AbstractBase {
}
