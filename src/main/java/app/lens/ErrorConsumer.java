/*
 * Turns an incoming Throwable into a DagMachine transition for one node, calling tryTransition
 * with TaskState.WAITING and an ErrorTransition that wraps this consumer and the error.
 */
package app.lens;

import com.belrorix.camerakit.internal.ErrorTransition;
import com.belrorix.camerakit.internal.TaskState;

public final class ErrorConsumer<T> implements ValueConsumer2 {
	public final Vertex node;
	public final DagMachine dispatcher;
	public final TypedStream state;

	public void accept(Object value) {
		final Throwable error = (Throwable)value;
		DagMachine.tryTransition(this.dispatcher, this.node, TaskState.WAITING, new ErrorTransition(this, error));
	}

	public ErrorConsumer(Vertex node, DagMachine dispatcher, TypedStream state, ErrorHandler errorHandler) {
		this.node = node;
		this.dispatcher = dispatcher;
		this.state = state;
	}
}
