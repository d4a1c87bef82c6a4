package app.lens;

public final class StreamEventRecordBuilder extends AbstractMessageBuilder2<StreamEventRecord, StreamEventRecordBuilder> {

	public StreamEventRecordBuilder() {
		super(StreamEventRecord.getDefaultInstance());
	}

}
