package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class LensStudioEvent
		extends GeneratedMessageLite<LensStudioEvent, LensStudioEventBuilder> {

	private static final LensStudioEvent DEFAULT_INSTANCE;
	/**
	 * Field number for {@link #lensStudioEventBase_}
	 */
	public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
	private static volatile ProtoParser<LensStudioEvent> PARSER;
	private LensStudioEventBase lensStudioEventBase_;

	static {
		LensStudioEvent instance = new LensStudioEvent();
		DEFAULT_INSTANCE = instance;
		GeneratedMessageLite.k(LensStudioEvent.class, instance);
	}

	/**
	 * Returns the default instance.
	 */
	public static LensStudioEvent getDefaultInstance() {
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
				objArr = new Object[]{"lensStudioEventBase_"};
				//noinspection unchecked
				return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
			case 3:
				return new LensStudioEvent();
			case 4:
				return new LensStudioEventBuilder();
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				ProtoParser parser = PARSER;
				if (parser == null) {
					synchronized (LensStudioEvent.class) {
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
