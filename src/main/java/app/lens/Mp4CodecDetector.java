package app.lens;

import java.io.IOException;

public abstract class Mp4CodecDetector {
    public static final int[] SUPPORTED_CODECS = {};

    public static boolean isSupportedMp4Codec(SampleSource sampleSource, boolean fragmented) throws IOException, InterruptedException {
        BufferingInputReader input = (BufferingInputReader) sampleSource;
        long streamLength = input.streamLength;
        int searchLimit = (int) (streamLength != -1L && streamLength <= 4096L ? streamLength : 4096L);
        BufferReader buffer = new BufferReader(64);
        int bytesSearched = 0;
        boolean foundCompatibleBrand = false;
        boolean isFragmented;
        while (true) {
            if (bytesSearched >= searchLimit) {
                isFragmented = false;
                break;
            }
            buffer.reset(8);
            input.peekFully(buffer.data, 0, 8, false);
            long atomSize = buffer.readUnsignedInt();
            int atomType = buffer.readInt();
            int headerSize = 8;
            if (atomSize == 1L) {
                // A 64-bit size follows the atom type
                input.peekFully(buffer.data, 8, 8, false);
                buffer.setLimit(16);
                atomSize = buffer.readUnsignedLongToLong();
                headerSize = 16;
            } else if (atomSize == 0L) {
                // The atom runs to the end of the stream
                long length = input.streamLength;
                if (length != -1L) {
                    atomSize = 8 + (length - input.getPosition());
                }
            }
            long headerLength = headerSize;
            if (atomSize < headerLength) {
                return false;
            }
            bytesSearched += headerSize;
            // 'moov': its children are searched as well
            if (atomType == 1836019574) {
                searchLimit += (int) atomSize;
                if (streamLength != -1L && searchLimit > streamLength) {
                    searchLimit = (int) streamLength;
                }
                continue;
            }
            // 'moof' or 'mvex' mark a fragmented file
            if (atomType == 1836019558 || atomType == 1836475768) {
                isFragmented = true;
                break;
            }
            if (bytesSearched + atomSize - headerLength >= searchLimit) {
                isFragmented = false;
                break;
            }
            int atomDataSize = (int) (atomSize - headerLength);
            bytesSearched += atomDataSize;
            // 'ftyp': checks the major and compatible brands
            if (atomType == 1718909296) {
                if (atomDataSize < 8) {
                    return false;
                }
                buffer.reset(atomDataSize);
                input.peekFully(buffer.data, 0, atomDataSize, false);
                int brandCount = atomDataSize / 4;
                for (int index = 0; index < brandCount; index++) {
                    if (index == 1) {
                        // Skips the minor version
                        buffer.skipBytes(4);
                    } else {
                        int brand = buffer.readInt();
                        boolean compatible = false;
                        // Brands starting with "3gp"
                        if (brand >>> 8 == 3368816) {
                            compatible = true;
                        } else {
                            for (int codec : SUPPORTED_CODECS) {
                                if (codec == brand) {
                                    compatible = true;
                                    break;
                                }
                            }
                        }
                        if (compatible) {
                            foundCompatibleBrand = true;
                            break;
                        }
                    }
                }
                if (!foundCompatibleBrand) {
                    return false;
                }
                continue;
            }
            if (atomDataSize != 0) {
                input.advanceBuffered(atomDataSize, false);
            }
        }
        return foundCompatibleBrand && fragmented == isFragmented;
    }
}
