/*
 * Shared instance that passes null to its parent constructor.
 */
package app.lens;

public final class EmptyState13 extends ParameterizedBase {
	public static final EmptyState13 instance = new EmptyState13();

	public EmptyState13() {
		super(null);
	}
}
