package app.lens;

public final class ProtoRecordBuilder extends AbstractMessageBuilder2<ProtoRecord, ProtoRecordBuilder> {
  public ProtoRecordBuilder() {
    super(ProtoRecord.getDefaultInstance());
  }
}
