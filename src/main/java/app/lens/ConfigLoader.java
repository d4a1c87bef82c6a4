package app.lens;

import com.belrorix.camerakit.internal.ak7;
import com.belrorix.camerakit.internal.hs8;
import com.belrorix.camerakit.internal.l37;
import com.belrorix.camerakit.internal.r37;
import com.belrorix.camerakit.internal.vq8;
import com.belrorix.camerakit.internal.wq8;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Fetches remote config for the CAMERA_KIT_CORE and LENS_CORE targets with a blocking call and
 * emits it as a map keyed by config id.
 */
public final class ConfigLoader<T> implements Callback4 {
	public final StubObservableMapper config;
	public final LensScope clock;

	public ConfigLoader(final StubObservableMapper config, final LensScope clock) {
		this.config = config;
		this.clock = clock;
	}

	@Override
	public final void onResult(final ErrorAwareObserver emitter) {
		Preconditions6.checkNotNullParameter(emitter, "emitter");
		try {
			final Clock requestClock = config.service.clock;
			final TimeUnit unit = TimeUnit.MILLISECONDS;
			requestClock.read(unit);
			final StubBase stub = clock;
			final ConfigRequestBuilder builder = ConfigRequest.newBuilder();
			final List components = Lists.of(new l37[]{l37.CAMERA_KIT_CORE, l37.LENS_CORE});
			// copyOnWrite precedes each setter so that the builder mutates its own instance.
			builder.copyOnWrite();
			ConfigRequest.addAllTargets((ConfigRequest) builder.instance, components);
			final int code = (int) config.scheduler.code;
			builder.copyOnWrite();
			ConfigRequest.setCode((ConfigRequest) builder.instance, code);
			final String name = config.errorHandler.name;
			builder.copyOnWrite();
			ConfigRequest.setName((ConfigRequest) builder.instance, name);
			builder.copyOnWrite();
			ConfigRequest.setEnabled((ConfigRequest) builder.instance, false);
			final ConfigRequest request = (ConfigRequest) builder.build();
			// Blocks the calling thread until the server responds or the call fails.
			final CameraConfigResponse response =
				UnaryCalls.blockingCall(stub.channel, ConfigMethods.descriptor(), stub.options, request);
			config.service.clock.read(unit);
			Preconditions6.checkNotNullExpressionValue(response, "response");
			final Iterable results = response.getConfigResultsList();
			Preconditions6.checkNotNullExpressionValue(results, "response.configResultsList");
			final ArrayList pairs = new ArrayList<>();
			// Entries with no value, a null kind, or kind ordinals 5 to 8 are dropped rather than
			// emitted as null.
			for (ConfigResult remoteConfigEntry : (Iterable<ConfigResult>) results) {
				wq8 pair = null;
				if (remoteConfigEntry.hasValue()) {
					Preconditions6.checkNotNullExpressionValue(remoteConfigEntry, "configResult");
					final ConfigValue entryValue = remoteConfigEntry.getValue();
					Preconditions6.checkNotNullExpressionValue(entryValue, "configResult.value");
					final r37 kind = entryValue.getKindCase();
					final Object value;
					if (kind != null) {
						// Ordinals 0 to 4 map to string, bool, int, long and float values; any
						// ordinal not listed throws vq8.
						switch (kind.ordinal()) {
							case 0: {
								final ConfigValue current = remoteConfigEntry.getValue();
								Preconditions6.checkNotNullExpressionValue(current, "configResult.value");
								value = current.getStringValue();
								break;
							}
							case 1: {
								final ConfigValue current = remoteConfigEntry.getValue();
								Preconditions6.checkNotNullExpressionValue(current, "configResult.value");
								value = current.getBoolValue();
								break;
							}
							case 2: {
								final ConfigValue current = remoteConfigEntry.getValue();
								Preconditions6.checkNotNullExpressionValue(current, "configResult.value");
								value = current.getIntValue();
								break;
							}
							case 3: {
								final ConfigValue current = remoteConfigEntry.getValue();
								Preconditions6.checkNotNullExpressionValue(current, "configResult.value");
								value = current.getLongValue();
								break;
							}
							case 4: {
								final ConfigValue current = remoteConfigEntry.getValue();
								Preconditions6.checkNotNullExpressionValue(current, "configResult.value");
								value = current.getFloatValue();
								break;
							}
							case 5:
							case 6:
							case 7:
							case 8:
								value = null;
								break;
							default:
								throw new vq8();
						}
					} else {
						value = null;
					}
					if (value != null) {
						pair = new wq8<>(remoteConfigEntry.getConfigId(), value);
					}
				}
				if (pair != null) {
					pairs.add(pair);
				}
			}
			final Map result = Maps.toMap(pairs);

			result.size();

			emitter.onNext(result);
		} catch (ak7 exception) {
			exception.getMessage();
			emitter.onNext(hs8.l);
			emitter.onError(exception);
		}
	}
}
