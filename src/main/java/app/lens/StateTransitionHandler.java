package app.lens;

import com.belrorix.camerakit.internal.mg7;

public class StateTransitionHandler implements EventListener2 {
	
	public final AddressListPolicy store;
	public final Callbacks sink;

	public StateTransitionHandler(
			AddressListPolicy store,
			Callbacks sink) {
		this.store = store;
		this.sink = sink;
	}

	@Override
	public void onEvent(ConnectionState event) {
		AddressListPolicy store = this.store;
		Callbacks sink = this.sink;
		mg7 newState = event.state;
		ResponseAdapter state;

		if (newState == mg7.SHUTDOWN) {
			return;
		}

		switch (newState.ordinal()) {
			case 0:
				state = new ResultHolder3(SelectionResult.NONE);
				break;
			case 1:
				state = new ResultHolder3(SelectionResult.of(sink));
				break;
			case 2:
				state = new ResultHolder3(
						SelectionResult.failure(event.status)
						);
				break;
			case 3:
				state = new OneShotSubchannelRunner(
						store,
						sink
						);
				break;
			default:
				throw new IllegalArgumentException("Unsupported state:" + newState);
		}

		store.helper.updateState(newState, state);
	}
}
