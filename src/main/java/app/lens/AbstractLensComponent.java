/*
 * Empty abstract base type with no fields and only a no-argument constructor.
 */
package app.lens;

public abstract class AbstractLensComponent {
	public AbstractLensComponent() {
	}
}
