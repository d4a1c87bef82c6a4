/*
 * Maps a saved state to a volume update stream: an InitiatedEvent sends DisabledOptions to the
 * lens core's volume control and maps the result with EmptyResultMapper7, an EmptyDestination
 * sends FalseFlagState and maps with EmptyTrigger, and any other state gives an empty stream.
 */
package app.lens;

public final class VolumeStateMapper<T, R> implements Function {
	public final LensCore lensCore;

	@Override
	public final Object apply(Object value) {
		BaseSavedState state = (BaseSavedState)value;
		Preconditions6.checkNotNull(state, "it");
		Observable2 result;
		Observable volumeUpdates;
		if (state instanceof InitiatedEvent) {
			volumeUpdates = this.lensCore.getControls().getVolume().update(DisabledOptions.INSTANCE);
			EmptyResultMapper7 mapper = EmptyResultMapper7.INSTANCE;
			result = new MappingObservable(volumeUpdates, mapper);
		} else if (state instanceof EmptyDestination) {
			volumeUpdates = this.lensCore.getControls().getVolume().update(FalseFlagState.INSTANCE);
			EmptyTrigger trigger = EmptyTrigger.instance;
			result = new MappingObservable(volumeUpdates, trigger);
		} else {
			result = EmptyObservable3.EMPTY;
		}

		return result;
	}

	public VolumeStateMapper(LensCore lensCore) {
		super();
		this.lensCore = lensCore;
	}
}
