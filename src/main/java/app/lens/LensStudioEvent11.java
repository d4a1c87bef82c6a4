package app.lens;

public final class LensStudioEvent11 extends ProtoMessageBase<LensStudioEvent11, LensStudioEvent11Builder> {

	public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;

	private static final LensStudioEvent11 DEFAULT_INSTANCE;

	private static volatile MessageParser<LensStudioEvent11> PARSER;

	static {
		LensStudioEvent11 defaultInstance = new LensStudioEvent11();
		DEFAULT_INSTANCE = defaultInstance;
		ProtoMessageBase.registerDefaultInstance(LensStudioEvent11.class, DEFAULT_INSTANCE);
	}

	private SessionEvent lensStudioEventBase_;

	public static LensStudioEvent11 getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final Object dynamicMethod(com.belrorix.camerakit.internal.lw method, Object obj, Object obj2) {
		switch (method.ordinal()) {
			case 0:
				return (byte) 1;
			case 1:
				return null;
			case 2:
				return new MessageSchemaInfo(DEFAULT_INSTANCE, "",
						new Object[]{"lensStudioEventBase_"});
			case 3:
				return new LensStudioEvent11();
			case 4:
				return new LensStudioEvent11Builder();
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				MessageParser localParser = PARSER;
				if (localParser == null) {
					synchronized (LensStudioEvent11.class) {
						localParser = PARSER;
						if (localParser == null) {
							localParser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
							PARSER = localParser;
						}
					}
				}

				return localParser;

			default:
				throw new UnsupportedOperationException();
		}
	}

}
