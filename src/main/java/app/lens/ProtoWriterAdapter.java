package app.lens;

import java.io.IOException;

public final class ProtoWriterAdapter implements Marker4 {

    public final CodedOutput output;

    public ProtoWriterAdapter(CodedOutput output) {
        this.output = Preconditions.checkNotNull(output, "output");
        this.output.wrapper = this;
    }

    public void writeDouble(int fieldNumber, double value) throws IOException {
        output.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public void writeFloat(int fieldNumber, float value) throws IOException {
        output.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        output.writeUInt32(fieldNumber, CodedOutput.encodeZigZag32(value));
    }

    public void writeInt64(int fieldNumber, long value) throws IOException {
        output.writeUInt64(fieldNumber, CodedOutput.encodeZigZag64(value));
    }

    public void writeGroup(int fieldNumber, Object value, MessageSchema messageSchema) throws IOException {
        // Wire types 3 and 4 open and close the group.
        output.writeTag(fieldNumber, 3);
        messageSchema.writeTo((EventMarker) value, output.wrapper);
        output.writeTag(fieldNumber, 4);
    }

    public void writeMessage(int fieldNumber, Object value, MessageSchema messageSchema) throws IOException {
        output.writeMessage(fieldNumber, (EventMarker) value, messageSchema);
    }
}
