package app.lens;

public final class BitmojiAppEvent6Builder extends AbstractMessageBuilder2<BitmojiAppEvent6, BitmojiAppEvent6Builder> {

	public BitmojiAppEvent6Builder() {
		super(BitmojiAppEvent6.getDefaultInstance());
	}

}
