/*
 * Parses metadata from a buffered input: a run of leading ID3 tags, or one FLAC metadata block per
 * call. readId3Tag peeks tag headers back to back, decodes only the first tag, then rewinds the
 * peek position and advances past every tag found. readMetadataBlock peeks a 4-byte block header,
 * reads or skips the whole block and stores updated stream metadata in the holder; the stream-info
 * block must come first, because every other block type needs the holder's metadata. readSeekTable
 * and hasBytes keep reads inside a block.
 */
package app.lens;

import com.belrorix.camerakit.internal.EntryList;
import com.belrorix.camerakit.internal.PictureFrame;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class MetadataReader {
    public static EntryList readId3Tag(SampleSource input, boolean decodeAllFrames) throws IOException, InterruptedException {
        EntryList metadata = null;
        // With decodeAllFrames false the decoder gets the default frame predicate; null lets it
        // decode every frame.
        CropCheck framePredicate = decodeAllFrames ? null : Id3Decoder.defaultFramePredicate;
        BufferReader scratch = new BufferReader(10);
        int id3Size = 0;
        while (true) {
            try {
                // Peeking does not consume input, and an end of stream while peeking the 10-byte
                // header simply ends the scan.
                byte[] bytes = scratch.data;
                ((BufferingInputReader) input).peekFully(bytes, 0, 10, false);
            } catch (EOFException e) {
                break;
            }
            scratch.setPosition(0);
            // 4801587 is the "ID3" tag marker
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the three header bytes that sit between the marker and the size.
            scratch.skipBytes(3);
            int framesLength = scratch.readSynchSafeInt();
            // The size excludes the 10-byte header; for example a size of 500 gives a tag of 510
            // bytes.
            int tagLength = 10 + framesLength;
            // Only the first tag is copied and decoded; later tags are stepped over in the peek
            // buffer.
            if (metadata == null) {
                byte[] tag = new byte[tagLength];
                System.arraycopy(scratch.data, 0, tag, 0, 10);
                ((BufferingInputReader) input).peekFully(tag, 10, framesLength, false);
                metadata = new Id3Decoder(framePredicate).decode(tag, tagLength);
            } else {
                ((BufferingInputReader) input).advanceBuffered(framesLength, false);
            }
            // id3Size sums the full length of every tag so all of them can be skipped together.
            id3Size += tagLength;
        }
        BufferingInputReader bufferingInputReader = (BufferingInputReader) input;
        // Resetting the peek offset before advancing moves the input past all tags, counted from
        // where peeking began.
        bufferingInputReader.peekOffset = 0;
        bufferingInputReader.advanceBuffered(id3Size, false);
        if (metadata == null) {
            return null;
        }
        // A tag that decoded to no entries counts as no metadata.
        if (metadata.entries.length == 0) {
            return null;
        }
        return metadata;
    }

    public static LongArrayPair readSeekTable(BufferReader scratchData) {
        // Skips the block-type byte so the 24-bit length can be read from the block header still
        // in the buffer.
        scratchData.skipBytes(1);
        int seekTableLength = scratchData.readUnsignedInt24();
        // The position is just past the 4-byte header here, so this is where the table ends.
        long seekTableEndPosition = scratchData.position + ((long) seekTableLength);
        // each seek point takes 18 bytes
        int seekPointCount = seekTableLength / 18;
        // For example a length of 54 gives 3 points; a remainder under 18 bytes is skipped at the
        // end.
        long[] pointSampleNumbers = new long[seekPointCount];
        long[] pointOffsets = new long[seekPointCount];
        int index = 0;
        while (index < seekPointCount) {
            long sampleNumber = scratchData.readLong();
            // -1 marks a placeholder point, which ends the table
            if (sampleNumber == -1) {
                // Trimming to index keeps only the points read before the placeholder.
                pointSampleNumbers = Arrays.copyOf(pointSampleNumbers, index);
                pointOffsets = Arrays.copyOf(pointOffsets, index);
                break;
            }
            pointSampleNumbers[index] = sampleNumber;
            pointOffsets[index] = scratchData.readLong();
            // The last two bytes of each point are skipped; only the sample number and offset are
            // kept.
            scratchData.skipBytes(2);
            index++;
        }
        // Jumping to the computed end leaves the reader just past the table, past any placeholder
        // points and leftover bytes.
        scratchData.skipBytes((int) (seekTableEndPosition - scratchData.position));
        return new LongArrayPair(pointSampleNumbers, pointOffsets);
    }

    public static boolean readMetadataBlock(SampleSource input, ConfigHolder2 holder) throws IOException, InterruptedException {
        FlacStreamMetadata streamMetadata;
        BufferingInputReader bufferingInputReader = (BufferingInputReader) input;
        // The header is peeked from the start of the block, so each read below takes the header
        // along with the body.
        bufferingInputReader.peekOffset = 0;
        BitReader scratch = new BitReader(new byte[4], 4);
        bufferingInputReader.peekFully(scratch.data, 0, 4, false);
        // The first bit flags the last metadata block; every path that does not throw returns it
        // so the caller knows when to stop.
        boolean lastMetadataBlock = scratch.readBit();
        int type = scratch.readBits(7);
        // The 24-bit length covers only the block body; adding 4 counts the header read with it,
        // so a body of 34 gives 38.
        int length = scratch.readBits(24) + 4;
        // Type 0 reads a fixed 38 bytes and parses the stream info from offset 4, past the header.
        if (type == 0) {
            byte[] streamMarkerAndInfoBlock = new byte[38];
            bufferingInputReader.readFully(streamMarkerAndInfoBlock, 0, 38, false);
            streamMetadata = new FlacStreamMetadata(streamMarkerAndInfoBlock, 4);
        } else {
            FlacStreamMetadata current = holder.config;
            // Every block other than type 0 needs metadata already in the holder; without it the
            // call throws.
            if (current == null) {
                throw new IllegalArgumentException();
            } else if (type == 3) {
                // Type 3 reads the block with its header, and readSeekTable takes the length from
                // that header.
                BufferReader buffer = new BufferReader(length);
                bufferingInputReader.readFully(buffer.data, 0, length, false);
                holder.config = current.copyWithSeekTable(readSeekTable(buffer));
                return lastMetadataBlock;
            } else if (type == 4) {
                BufferReader buffer2 = new BufferReader(length);
                bufferingInputReader.readFully(buffer2.data, 0, length, false);
                // Skips the 4-byte header in the buffer before the comment list is parsed.
                buffer2.skipBytes(4);
                // The comments become metadata entries with no pictures and are merged into the
                // existing metadata; all other stream fields are copied unchanged.
                EntryList metadata = FlacStreamMetadata.buildMetadata(Arrays.asList(VorbisUtil.readVorbisCommentHeader(buffer2, false, false).comments), Collections.emptyList());
                EntryList metadata2 = current.mergeMetadata(metadata);
                streamMetadata = new FlacStreamMetadata(current.minBlockSizeSamples, current.maxBlockSizeSamples, current.minFrameSize, current.maxFrameSize, current.sampleRate, current.channels, current.bitsPerSample, current.totalSamples, current.seekTable, metadata2);
            } else if (type != 6) {
                // Any other type except 6 is skipped whole, header included, and leaves the holder
                // unchanged.
                bufferingInputReader.skipFully(length);
                return lastMetadataBlock;
            } else {
                BufferReader bufferReader = new BufferReader(length);
                bufferingInputReader.readFully(bufferReader.data, 0, length, false);
                bufferReader.skipBytes(4);
                // Each field is read only after hasBytes confirms it fits in the block; a block
                // that runs short ends the call with the holder unchanged.
                if (!hasBytes(bufferReader, length, 8)) {
                    return lastMetadataBlock;
                }
                int pictureType = bufferReader.readInt();
                int mimeTypeLength = bufferReader.readInt();
                if (!hasBytes(bufferReader, length, mimeTypeLength)) {
                    return lastMetadataBlock;
                }
                String mimeType = bufferReader.readString(mimeTypeLength, Charset.forName("US-ASCII"));
                if (!hasBytes(bufferReader, length, 4)) {
                    return lastMetadataBlock;
                }
                int descriptionLength = bufferReader.readInt();
                if (!hasBytes(bufferReader, length, descriptionLength)) {
                    return lastMetadataBlock;
                }
                // The description is read as Latin-1, while the MIME type above is read as
                // US-ASCII.
                String description = bufferReader.readLatin1String(descriptionLength);
                // These 20 bytes cover the five 4-byte integers read next.
                if (!hasBytes(bufferReader, length, 20)) {
                    return lastMetadataBlock;
                }
                int width = bufferReader.readInt();
                int height = bufferReader.readInt();
                int depth = bufferReader.readInt();
                int colors = bufferReader.readInt();
                int pictureDataLength = bufferReader.readInt();
                if (!hasBytes(bufferReader, length, pictureDataLength)) {
                    return lastMetadataBlock;
                }
                byte[] pictureData = new byte[pictureDataLength];
                // The picture bytes are copied out of the block buffer and the position is moved
                // past them by hand.
                System.arraycopy(bufferReader.data, bufferReader.position, pictureData, 0, pictureDataLength);
                bufferReader.position += pictureDataLength;
                // One picture frame is built per block and merged into the metadata, keeping every
                // other stream field.
                List pictureFrames = Collections.singletonList(new PictureFrame(pictureType, mimeType, description, width, height, depth, colors, pictureData));
                EntryList metadata3 = FlacStreamMetadata.buildMetadata(Collections.emptyList(), pictureFrames);
                EntryList metadata4 = current.mergeMetadata(metadata3);
                streamMetadata = new FlacStreamMetadata(current.minBlockSizeSamples, current.maxBlockSizeSamples, current.minFrameSize, current.maxFrameSize, current.sampleRate, current.channels, current.bitsPerSample, current.totalSamples, current.seekTable, metadata4);
            }
        }
        holder.config = streamMetadata;
        return lastMetadataBlock;
    }

    private static boolean hasBytes(BufferReader reader, int limit, int count) {
        // True when count is non-negative and fits between the position and the limit; with limit
        // 100 and position 40, up to 60 bytes pass. Comparing against limit minus position avoids
        // overflowing position plus count.
        return count >= 0 && reader.position >= 0 && count <= limit - reader.position;
    }
}
