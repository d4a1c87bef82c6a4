package app.lens;

import android.util.Log;

import java.util.Arrays;

public abstract class NalUnitUtil {

    public static final byte[] START_CODE = {0, 0, 0, 1};

    public static final float[] ASPECT_RATIO_TABLE = {
            1f, 1f, 12f / 11f, 10f / 11f, 16f / 11f, 40f / 33f,
            24f / 11f, 20f / 11f, 32f / 11f, 80f / 33f,
            18f / 11f, 15f / 11f, 64f / 33f, 160f / 99f,
            4f / 3f, 3f / 2f, 2f
    };

    public static final Object lock = new Object();

    public static int[] escapedPositions = new int[10];

    public static int removeEmulationPrevention(byte[] data, int length) {
        int unescapedLength;
        synchronized (lock) {
            // Find every 0x00 0x00 0x03 sequence
            int position = 0;
            int escapedPosition = 0;
            while (position < length) {
                while (true) {
                    if (position < length - 2) {
                        if (data[position] != 0 || data[position + 1] != 0 || data[position + 2] != 3) {
                            position++;
                            continue;
                        }
                    } else {
                        position = length;
                    }
                    if (position < length) {
                        int[] positions = escapedPositions;
                        if (positions.length <= escapedPosition) {
                            escapedPositions = Arrays.copyOf(positions, positions.length * 2);
                        }
                        escapedPositions[escapedPosition] = position;
                        position += 3;
                        escapedPosition++;
                    }
                    break;
                }
            }

            // Shift the data in place, dropping the 0x03 byte of each sequence
            unescapedLength = length - escapedPosition;
            int searchPosition = 0;
            int writePosition = 0;
            for (int i = 0; i < escapedPosition; i++) {
                int copyLength = escapedPositions[i] - searchPosition;
                System.arraycopy(data, searchPosition, data, writePosition, copyLength);
                writePosition += copyLength;
                data[writePosition++] = 0;
                data[writePosition++] = 0;
                searchPosition += copyLength + 3;
            }

            System.arraycopy(data, searchPosition, data, writePosition, unescapedLength - writePosition);
        }
        return unescapedLength;
    }

    public static SpsHeader parseSpsHeader(byte[] nalData, int readerOffset, int readerLimit) {
        NalBitReader NalBitReader = new NalBitReader(nalData, readerOffset, readerLimit);
        NalBitReader.skipBits(8);
        int width = NalBitReader.readUnsignedExpGolomb();
        int height = NalBitReader.readUnsignedExpGolomb();
        NalBitReader.skipBit();
        boolean cropping = NalBitReader.readBit();
        return new SpsHeader(width, height, cropping);
    }

    public static SpsFormat parseSpsFormat(byte[] nalData, int readerOffset, int readerLimit) {
        NalBitReader NalBitReader = new NalBitReader(nalData, readerOffset, readerLimit);
        NalBitReader.skipBits(8);
        int profileIdc = NalBitReader.readBits(8);
        int constraintsResult = NalBitReader.readBits(8);
        int levelIdc = NalBitReader.readBits(8);
        int seqParameterSetId = NalBitReader.readUnsignedExpGolomb();

        boolean separateColourPlaneFlag = false;
        int chromaFormatIdc = 1;
        if (profileIdc == 100 || profileIdc == 110 || profileIdc == 122 || profileIdc == 244
                || profileIdc == 44 || profileIdc == 83 || profileIdc == 86 || profileIdc == 118
                || profileIdc == 128 || profileIdc == 138) {
            chromaFormatIdc = NalBitReader.readUnsignedExpGolomb();
            if (chromaFormatIdc == 3) {
                separateColourPlaneFlag = NalBitReader.readBit();
            }
            NalBitReader.readUnsignedExpGolomb();
            NalBitReader.readUnsignedExpGolomb();
            NalBitReader.skipBit();
            boolean seqScalingMatrixPresentFlag = NalBitReader.readBit();
            if (seqScalingMatrixPresentFlag) {
                int limit = chromaFormatIdc != 3 ? 8 : 12;
                for (int i = 0; i < limit; i++) {
                    if (NalBitReader.readBit()) {
                        int size = i < 6 ? 16 : 64;
                        int lastScale = 8;
                        int nextScale = 8;
                        for (int j = 0; j < size; j++) {
                            if (nextScale != 0) {
                                int deltaScale = NalBitReader.readSignedExpGolomb();
                                nextScale = (lastScale + deltaScale + 256) % 256;
                            }
                            lastScale = (nextScale == 0) ? lastScale : nextScale;
                        }
                    }
                }
            }
        }

        int frameNumLength = NalBitReader.readUnsignedExpGolomb() + 4;
        int picOrderCntType = NalBitReader.readUnsignedExpGolomb();
        int picOrderCntLengthBits = 0;
        boolean deltaPicOrderAlwaysZero = false;
        if (picOrderCntType == 0) {
            picOrderCntLengthBits = NalBitReader.readUnsignedExpGolomb() + 4;
        } else if (picOrderCntType == 1) {
            deltaPicOrderAlwaysZero = NalBitReader.readBit();
            NalBitReader.readSignedExpGolomb();
            NalBitReader.readSignedExpGolomb();
            long num_ref_frames_in_pic_order_cnt_cycle = NalBitReader.readUnsignedExpGolomb();
            for (int i = 0; i < num_ref_frames_in_pic_order_cnt_cycle; i++) {
                NalBitReader.readUnsignedExpGolomb();
            }
        }
        NalBitReader.readUnsignedExpGolomb();
        NalBitReader.skipBit();

        int picWidthInMbs = NalBitReader.readUnsignedExpGolomb() + 1;
        int picHeightInMapUnits = NalBitReader.readUnsignedExpGolomb() + 1;
        boolean frameMbsOnlyFlag = NalBitReader.readBit();
        int frameHeight = (2 - (frameMbsOnlyFlag ? 1 : 0)) * picHeightInMapUnits;
        if (!frameMbsOnlyFlag) {
            NalBitReader.skipBit();
        }

        NalBitReader.skipBit();
        boolean frameCroppingFlag = NalBitReader.readBit();

        int frameWidth = picWidthInMbs * 16;
        int frameHeightX = frameHeight * 16;

        if (frameCroppingFlag) {
            int frameCropLeftOffset = NalBitReader.readUnsignedExpGolomb();
            int frameCropRightOffset = NalBitReader.readUnsignedExpGolomb();
            int frameCropTopOffset = NalBitReader.readUnsignedExpGolomb();
            int frameCropBottomOffset = NalBitReader.readUnsignedExpGolomb();
            int cropUnitX = 1;
            int cropUnitY = 2 - (frameMbsOnlyFlag ? 1 : 0);
            if (chromaFormatIdc != 0) {
                cropUnitX = chromaFormatIdc == 3 ? 1 : 2;
                cropUnitY *= chromaFormatIdc == 1 ? 2 : 1;
            }
            frameWidth -= (frameCropLeftOffset + frameCropRightOffset) * cropUnitX;
            frameHeightX -= (frameCropTopOffset + frameCropBottomOffset) * cropUnitY;
        }
        float pixelWidthHeightRatio = 1.0f;
        boolean vuiParametersPresentFlag = NalBitReader.readBit();
        if (vuiParametersPresentFlag) {
            boolean aspectRatioInfoPresentFlag = NalBitReader.readBit();
            if (aspectRatioInfoPresentFlag) {
                int aspectRatioIdc = NalBitReader.readBits(8);
                if (aspectRatioIdc == 255) {
                    int sarWidth = NalBitReader.readBits(16);
                    int sarHeight = NalBitReader.readBits(16);
                    if (sarWidth != 0 && sarHeight != 0) {
                        pixelWidthHeightRatio = (float) sarWidth / sarHeight;
                    }
                } else {
                    if (aspectRatioIdc < NalUnitUtil.ASPECT_RATIO_TABLE.length) {
                        pixelWidthHeightRatio = NalUnitUtil.ASPECT_RATIO_TABLE[aspectRatioIdc];
                    } else {
                        Log.w("NalUnitUtil", "Unexpected aspect_ratio_idc value: " + aspectRatioIdc);
                    }
                }
            }
        }

        return new SpsFormat(
                profileIdc, constraintsResult, levelIdc, seqParameterSetId, frameWidth,
                frameHeightX, pixelWidthHeightRatio, separateColourPlaneFlag,
                frameMbsOnlyFlag, frameNumLength, picOrderCntType, picOrderCntLengthBits,
                deltaPicOrderAlwaysZero
        );
    }

    public static int findNalUnitEnd(byte[] data, int start, int end, boolean[] scanState) {
        int length = end - start;
        com.belrorix.camerakit.internal.b1_2.g(length >= 0);
        if (length == 0) {
            return end;
        }

        if (scanState != null) {
            // Handle a start code that began in the previous call
            if (scanState[0]) {
                resetScanState(scanState);
                return start - 3;
            }
            if (length > 1 && scanState[1] && data[start] == 1) {
                resetScanState(scanState);
                return start - 2;
            }
            if (length > 2 && scanState[2] && data[start] == 0 && data[start + 1] == 1) {
                resetScanState(scanState);
                return start - 1;
            }
        }

        int startOffset = start + 2;
        int endOffset = end - 1;
        for (int i = startOffset; i < endOffset; i += 3) {
            // This is an optimisation that allows for jumping by 3 bytes in certain cases.
            if ((data[i] & 0xFE) != 0) continue;
            if (data[i - 2] == 0 && data[i - 1] == 0 && data[i] == 1) {
                if (scanState != null) {
                    resetScanState(scanState);
                }
                return i - 2;
            }
            i -= 2;
        }

        // Save state variables if present.
        if (scanState != null) {
            scanState[0] = length > 2
                    ? (data[end - 3] == 0 && data[end - 2] == 0 && data[end - 1] == 1)
                    : (length == 2
                    ? (scanState[2] && data[end - 2] == 0 && data[end - 1] == 1)
                    : (scanState[1] && data[end - 1] == 1));

            scanState[1] = length > 1
                    ? (data[end - 2] == 0 && data[end - 1] == 0)
                    : (scanState[2] && data[end - 1] == 0);

            scanState[2] = (data[end - 1] == 0);
        }
        return end;
    }

    public static void resetScanState(boolean[] scanState) {
        scanState[0] = false;
        scanState[1] = false;
        scanState[2] = false;
    }
}
