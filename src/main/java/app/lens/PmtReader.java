/*
 * Parses program map sections of an MPEG transport stream for its TsStreamExtractor. It reads the
 * program number and PCR PID, walks each elementary stream entry with its descriptors, and creates
 * or reuses a reader for each track. Tracks found here are recorded in the extractor's track maps
 * and readers table, and once enough program maps have been read the output's endTracks is called.
 * The extractor's mode decides whether tracks are keyed by stream type or by PID, whether clocks
 * are shared, and when track discovery ends.
 */
package app.lens;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Arrays;

public class PmtReader implements SectionReader {
   
    /**
     * PID under which this reader sits in the extractor's readers table. Outside mode 2, it is
     * removed from there after one section.
     */
    public final int pid;
    public final BitReader headerBits;
    /**
     * Per-section scratch map from track id to reader; its partner maps track id to elementary
     * PID. Both are cleared before the stream loop.
     */
    public final SparseArray<StreamCallback> trackReaders;
    public final SparseIntArray trackPidMap;
    public final TsStreamExtractor extractor;
    
    public PmtReader(TsStreamExtractor streamExtractor, int pid) {
        extractor = streamExtractor;
        // Five-byte scratch buffer, large enough for the biggest fixed field group read below, an
        // elementary stream header.
        headerBits = new BitReader(new byte[5]);
        trackReaders = new SparseArray<>();
        trackPidMap = new SparseIntArray();
        this.pid = pid;
    }
    
	 @Override
    public void init(MediaClock clock, OutputTarget output, IdGenerator idGenerator) {
       
    }

    @Override
    public void onResult(BufferReader sectionData) {
        StreamCallback reader;
        // Sections whose first byte is not 2 are ignored entirely.
        if (sectionData.readUnsignedByte() != 2) {
            return;
        }
				TsStreamExtractor current = extractor;    
            int mode = current.mode;
        MediaClock clock;
        // Outside modes 1 and 2, while more than one program map is still expected, each program
        // gets its own clock starting from the first clock's base timestamp. Otherwise the first
        // clock is shared.
        if (mode != 1 && mode != 2 && current.remainingPmts != 1) {
            clock = new MediaClock(current.clocks.get(0).baseTimestamp);
            extractor.clocks.add(clock);
        } else {
            clock = current.clocks.get(0);
        }
        // Skips the two section length bytes; the program number follows.
        sectionData.skipBytes(2);
        int programNumber = sectionData.readUnsignedShort();
        // Skips the version and section number bytes. The PCR PID is then the low 13 bits of the
        // next two bytes.
        sectionData.skipBytes(3);
        sectionData.readBytes(headerBits, 2);
        headerBits.skipBits(3);
        extractor.pcrPid = headerBits.readBits(13);
        sectionData.readBytes(headerBits, 2);
        headerBits.skipBits(4);
        // The program-level descriptors are skipped as one block, using their 12-bit length.
        int programInfoLength = headerBits.readBits(12);
        sectionData.skipBytes(programInfoLength);
        TsStreamExtractor metadataOwner = extractor;
        // In mode 2, a single metadata reader for stream type 21 is created on the first section
        // and reused afterwards. It is initialised here, so the commit loop below skips it.
        if (metadataOwner.mode == 2 && metadataOwner.metadataReader == null) {
            ResponseHolder metadataInfo = new ResponseHolder(21, null, null, com.belrorix.camerakit.internal.b_2.f);
            metadataOwner.metadataReader = ((ReaderFactory) metadataOwner.readerFactory).createReader(21, metadataInfo);
            metadataOwner.metadataReader.init(clock, metadataOwner.output, new IdGenerator(programNumber, 21, 8192));
        }
        trackReaders.clear();
        trackPidMap.clear();
        // Each entry uses 5 header bytes plus its descriptor length, and that total is subtracted
        // at the end of the loop.
        int remainingLength = sectionData.bytesLeft();
        while (remainingLength > 0) {
            sectionData.readBytes(headerBits, 5);
            int streamType = headerBits.readBits(8);
            headerBits.skipBits(3);
            int elementaryPid = headerBits.readBits(13);
            headerBits.skipBits(4);
            int esInfoLength = headerBits.readBits(12);
            // Descriptors span esInfoLength bytes from here. descriptorStreamType stays -1 when
            // none of them is recognised.
            int descriptorsStart = sectionData.position;
            int descriptorsEnd = descriptorsStart + esInfoLength;
            int descriptorStreamType = -1;
            String language = null;
            ArrayList<AssetPayload> payloads = null;
            while (sectionData.position < descriptorsEnd) {
                int tag = sectionData.readUnsignedByte();
                int length = sectionData.readUnsignedByte();
                int descriptorEnd = sectionData.position + length;
                // Each recognised tag or format identifier sets a stream type. An unrecognised one
                // leaves the previous value.
                if (tag == 5) {
                    long formatId = sectionData.readUnsignedInt();
                    if (formatId != 1094921523) {
                        if (formatId == 1161904947) {
                            descriptorStreamType = 135;
                        } else if (formatId == 1094921524) {
                            descriptorStreamType = 172;
                        } else if (formatId == 1212503619) {
                            descriptorStreamType = 36;
                        }
                    } else {
                        descriptorStreamType = 129;
                    }
                } else if (tag == 106) {
                    descriptorStreamType = 129;
                } else if (tag == 122) {
                    descriptorStreamType = 135;
                } else if (tag == 127) {
                    if (sectionData.readUnsignedByte() == 21) {
                        descriptorStreamType = 172;
                    }
                } else if (tag == 123) {
                    descriptorStreamType = 138;
                } else if (tag == 10) {
                    // Three-character language code, trimmed of padding.
                    language = sectionData.readString(3).trim();
                } else if (tag == 89) {
                    // Each entry is a three-character string, one type byte and four raw bytes
                    // copied out, repeated until the descriptor ends.
                    payloads = new ArrayList<>();
                    while (sectionData.position < descriptorEnd) {
                        String trim = sectionData.readString(3).trim();
                        int payloadType = sectionData.readUnsignedByte();
                        byte[] bytes = new byte[4];
                        System.arraycopy(sectionData.data, sectionData.position, bytes, 0, 4);
                        sectionData.position += 4;
                        payloads.add(new AssetPayload(trim, payloadType, bytes));
                    }
                    descriptorStreamType = 89;
                }
                // Any part of a descriptor that was not read is skipped, so each one ends exactly
                // at its declared length.
                sectionData.skipBytes(descriptorEnd - sectionData.position);
            }
            // Resets to the declared end of the descriptors, even if the walk stopped short or
            // overran.
            sectionData.setPosition(descriptorsEnd);
            // The raw descriptor bytes are copied into the info, so it does not depend on later
            // changes to the section buffer.
            ResponseHolder info = new ResponseHolder(descriptorStreamType, language, payloads, Arrays.copyOfRange(sectionData.data, descriptorsStart, descriptorsEnd));
            // Stream type 6 takes the type found in the descriptors, which may be -1.
            if (streamType == 6) {
                streamType = descriptorStreamType;
            }
            remainingLength -= esInfoLength + 5;
            // In mode 2, tracks are keyed by stream type, so one stream per type is kept.
            // Otherwise each PID is its own track.
            int trackId = extractor.mode == 2 ? streamType : elementaryPid;
            // Tracks already marked in the extractor from an earlier section are not rebuilt.
            if (!extractor.trackIds.get(trackId)) {
                TsStreamExtractor owner = extractor;
                if (owner.mode == 2 && streamType == 21) {
                    reader = owner.metadataReader;
                } else {
                    reader = ((ReaderFactory) owner.readerFactory).createReader(streamType, info);
                }
                // In mode 2, the lowest PID for a type wins. PIDs are 13 bits, so at most 8191,
                // and the 8192 default always lets the first one in. Once PID 256 is stored, PID
                // 300 is skipped, while PID 200 would replace it.
                if (extractor.mode == 2 && elementaryPid >= trackPidMap.get(trackId, 8192)) {
                    continue;
                }
                trackPidMap.put(trackId, elementaryPid);
                trackReaders.put(trackId, reader);
            }
        }
        // Commits the collected tracks: marks their ids and PIDs as seen, initialises each reader
        // with this program's clock and an IdGenerator, and maps the reader by PID.
        int size = trackPidMap.size();
        for (int index = 0; index < size; index++) {
            int trackId = trackPidMap.keyAt(index);
            int trackPid = trackPidMap.valueAt(index);
            extractor.trackIds.put(trackId, true);
            extractor.trackPids.put(trackPid, true);
            StreamCallback trackReader = trackReaders.valueAt(index);
            if (trackReader != null) {
                TsStreamExtractor owner = extractor;
                if (trackReader != owner.metadataReader) {
                    trackReader.init(clock, owner.output, new IdGenerator(programNumber, trackId, 8192));
                }
                extractor.readers.put(trackPid, trackReader);
            }
        }
        TsStreamExtractor finished = extractor;
        // Mode 2 ends tracks once, after the first section, and clears the remaining count.
        if (finished.mode == 2) {
            if (!finished.tracksEnded) {
                ((MediaSink) finished.output).endTracks();
                extractor.remainingPmts = 0;
                TsStreamExtractor.setTracksEnded(finished, true);
            }
        } else {
            // In other modes, this reader stops receiving sections for its PID. Mode 1 ends tracks
            // at once; other modes end them only after the last expected program map.
            finished.readers.remove(pid);
            finished.remainingPmts = finished.mode == 1 ? 0 : finished.remainingPmts - 1;
            if (finished.remainingPmts == 0) {
                ((MediaSink) finished.output).endTracks();
                TsStreamExtractor.setTracksEnded(extractor, true);
            }
        }
    }
}
