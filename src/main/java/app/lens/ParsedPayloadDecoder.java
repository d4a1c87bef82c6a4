package app.lens;

import com.belrorix.camerakit.internal.EntryList;
import com.belrorix.camerakit.internal.EventMessageEntry;
import com.belrorix.camerakit.internal.ListEntry;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class ParsedPayloadDecoder implements SessionFactory {
    @Override // app.lens.SessionFactory
    public EntryList createSession(TimedCounter timedCounter) {
        ByteBuffer byteBuffer = timedCounter.buffer;
        Objects.requireNonNull(byteBuffer);
        byte[] array = byteBuffer.array();
        int limit = byteBuffer.limit();
        ListEntry[] entries = new ListEntry[1];
        BufferReader bufferReader = new BufferReader(array, limit);
        String firstText = bufferReader.readNullTerminatedString();
        Objects.requireNonNull(firstText);
        String secondText = bufferReader.readNullTerminatedString();
        Objects.requireNonNull(secondText);
        long firstNumber = bufferReader.readLong();
        long secondNumber = bufferReader.readLong();
        byte[] payload = Arrays.copyOfRange(bufferReader.data, bufferReader.position, bufferReader.limit);
        entries[0] = new EventMessageEntry(firstText, secondText, firstNumber, secondNumber, payload);
        return new EntryList(entries);
    }
}
