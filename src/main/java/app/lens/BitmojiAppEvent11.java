package app.lens;

public final class BitmojiAppEvent11 extends ProtoMessageBase<BitmojiAppEvent11, RequestBuilder2> {

	public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;

	private static final BitmojiAppEvent11 DEFAULT_INSTANCE;

	private static volatile MessageParser<BitmojiAppEvent11> PARSER;

	static {
		BitmojiAppEvent11 defaultInstance = new BitmojiAppEvent11();
		DEFAULT_INSTANCE = defaultInstance;
		ProtoMessageBase.registerDefaultInstance(BitmojiAppEvent11.class, DEFAULT_INSTANCE);
	}

	private ClientInfo bitmojiAppEventBase_;

	public static BitmojiAppEvent11 getDefaultInstance() {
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
						new Object[]{"bitmojiAppEventBase_"});
			case 3:
				return new BitmojiAppEvent11();
			case 4:
				return new RequestBuilder2();
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				MessageParser localParser = PARSER;
				if (localParser == null) {
					synchronized (BitmojiAppEvent11.class) {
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
