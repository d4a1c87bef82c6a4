package app.lens;

public final class StreamEventRecord3Builder extends AbstractMessageBuilder2<StreamEventRecord3, StreamEventRecord3Builder> {

	public StreamEventRecord3Builder() {
		super(StreamEventRecord3.getDefaultInstance());
	}

}
