package app.lens;

import java.io.EOFException;
import java.io.IOException;

public final class Id3Reader {
    public final BufferReader buffer = new BufferReader(10);

    public com.belrorix.camerakit.internal.ca_2 readId3Tag(InputSource input, FrameFilter filter) throws IOException, InterruptedException {
        com.belrorix.camerakit.internal.ca_2 metadata = null;
        int bytesRead = 0;
        while (true) {
            try {
                byte[] header = this.buffer.data;
                ((BufferingInputReader) input).readFully(header, 0, 10, false);
            } catch (EOFException e) {
                break;
            }
            this.buffer.setPosition(0);
            // 0x494433 is the "ID3" tag identifier
            if (this.buffer.readSynchSafeInt() != 4801587) {
                break;
            }
            this.buffer.skipBytes(3);
            int size = this.buffer.readUnsignedInt();
            int tagLength = size + 10;
            if (metadata == null) {
                byte[] tag = new byte[tagLength];
                System.arraycopy(this.buffer.data, 0, tag, 0, 10);
                ((BufferingInputReader) input).readFully(tag, 10, size, false);
                metadata = new Id3Decoder(null).decode(tag, tagLength);
            } else {
                ((BufferingInputReader) input).advanceBuffered(size, false);
            }
            bytesRead += tagLength;
        }
        BufferingInputReader reader = (BufferingInputReader) input;
        reader.buffer = 0;
        reader.advanceBuffered(bytesRead, false);
        return metadata;
    }
}
