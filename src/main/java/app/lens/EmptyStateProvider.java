/*
 * Message builder that starts from the default KeyValueMessage instance.
 */
package app.lens;

public final class EmptyStateProvider extends MessageBuilderBase<KeyValueMessage, EmptyStateProvider> {
	public EmptyStateProvider() {
		super(KeyValueMessage.getDefaultInstance());
	}
}
