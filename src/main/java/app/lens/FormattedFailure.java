/*
 * Named task bound to an HTTP/2 reader; detach notifies the reader's frame-writer listener with
 * that writer.
 */
package app.lens;

public class FormattedFailure extends NamedTask {
	public final Http2ReaderTask owner;

	public FormattedFailure(Http2ReaderTask task, String message, Object... args) {
		super(message, args);
		this.owner = task;
	}

	@Override
	public void detach() {
		FrameWriter writer = owner.frameWriter;
		writer.listener.onChanged(writer);
	}
}
