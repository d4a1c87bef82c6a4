/*
 * Parses a RIFF/WAVE header into a WavHeader, or returns null when the outer chunk id or the form
 * type does not match. The input must be a BufferingInputReader, because it is cast to one. Chunks
 * are skipped until the format chunk, whose 16 fixed bytes are read little-endian; any bytes past
 * those become extra data.
 */
package app.lens;

import android.util.Log;

import com.belrorix.camerakit.internal.b1_2;
import com.belrorix.camerakit.internal.b_2;

import java.io.IOException;

public abstract class WavHeaderReader {
    public static WavHeader readHeader(MediaInput input) throws IOException, InterruptedException {
        input.getClass();
        BufferReader scratch = new BufferReader(16);
        ChunkHeader chunkHeader = ChunkHeader.peek(input, scratch);
        // "RIFF"
        if (chunkHeader.id != 1380533830) {
            return null;
        }
        BufferingInputReader inputReader = (BufferingInputReader) input;
        inputReader.peekFully(scratch.data, 0, 4, false);
        scratch.setPosition(0);
        int chunkType = scratch.readInt();
        // "WAVE"
        if (chunkType != 1463899717) {
            Log.e("WavHeaderReader", "Unsupported RIFF format: " + chunkType);
            return null;
        }
        // Skip chunks until the "fmt " chunk is reached.
        for (chunkHeader = ChunkHeader.peek(input, scratch); chunkHeader.id != 1718449184; chunkHeader = ChunkHeader.peek(input, scratch)) {
            long bytesToSkip = chunkHeader.size;
            // A negative size, or one beyond int range, cannot be passed to advanceBuffered, so
            // the parse ends with an IOException.
            if (bytesToSkip < 0 || bytesToSkip > Integer.MAX_VALUE) {
                throw new IOException("Chunk is too large to skip; id: " + chunkHeader.id);
            }
            inputReader.advanceBuffered((int) bytesToSkip, false);
        }
        b1_2.g(chunkHeader.size >= 16L);
        // The size must fit in an int because it is cast to int below.
        if (chunkHeader.size > Integer.MAX_VALUE) {
            throw new IOException("Format chunk is too large: " + chunkHeader.size);
        }
        inputReader.peekFully(scratch.data, 0, 16, false);
        scratch.setPosition(0);
        // The fields follow the WAVE format chunk order: tag, channels, sample rate, byte rate,
        // block alignment, bits per sample.
        int formatTag = scratch.readLittleEndianShort();
        int channelCount = scratch.readLittleEndianShort();
        int sampleRate = scratch.readLittleEndianInt();
        int averageBytesPerSecond = scratch.readLittleEndianInt();
        int bytesPerFrame = scratch.readLittleEndianShort();
        int bitsPerSample = scratch.readLittleEndianShort();
        // Bytes beyond the first 16 are extension data; for example, a size of 18 gives 2 extra
        // bytes, and exactly 16 gives none.
        int extraDataSize = (int) chunkHeader.size - 16;
        byte[] extraData;
        if (extraDataSize > 0) {
            extraData = new byte[extraDataSize];
            inputReader.peekFully(extraData, 0, extraDataSize, false);
            return new WavHeader(formatTag, channelCount, sampleRate, averageBytesPerSecond, bytesPerFrame, bitsPerSample, extraData);
        } else {
            // With no extension bytes, b_2.f is passed instead of a new array.
            extraData = b_2.f;
            return new WavHeader(formatTag, channelCount, sampleRate, averageBytesPerSecond, bytesPerFrame, bitsPerSample, extraData);
        }
    }
}
