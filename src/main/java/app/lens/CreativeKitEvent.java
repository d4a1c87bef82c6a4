package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class CreativeKitEvent
		extends GeneratedMessageLite<CreativeKitEvent, CreativeKitEventBuilder> {

	private static final CreativeKitEvent DEFAULT_INSTANCE;
	/**
	 * Field number for {@link #creativeKitEventBase_}
	 */
	public static final int CREATIVE_KIT_EVENT_BASE_FIELD_NUMBER = 1;
	private static volatile ProtoParser<CreativeKitEvent> PARSER;
	private AttachmentEvent creativeKitEventBase_;

	static {
		CreativeKitEvent instance = new CreativeKitEvent();
		DEFAULT_INSTANCE = instance;
		GeneratedMessageLite.k(CreativeKitEvent.class, instance);
	}

	/**
	 * Returns the default instance.
	 */
	public static CreativeKitEvent getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final Object dispatchMethod(lw method, Object obj, Object obj2) {
		Object[] objArr;
		switch (method.ordinal()) {
			case 0:
				return (byte) 1;
			case 1:
				return null;
			case 2:
				objArr = new Object[]{"creativeKitEventBase_"};
				//noinspection unchecked
				return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
			case 3:
				return new CreativeKitEvent();
			case 4:
				return new CreativeKitEventBuilder();
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				ProtoParser parser = PARSER;
				if (parser == null) {
					synchronized (CreativeKitEvent.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new LazyParser(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			default:
				throw new UnsupportedOperationException();
		}
	}
}
