package app.lens;

import com.belrorix.camerakit.internal.j0_2;

import java.util.Collections;
import java.util.List;

public final class HevcConfig {
    public final List<byte[]> nalUnits;
    public final int nalLengthSize;

    public HevcConfig(List<byte[]> nalUnits, int nalLengthSize) {
        this.nalUnits = nalUnits;
        this.nalLengthSize = nalLengthSize;
    }

    /**
     * Parses the HEVC configuration data in an HEVCDecoderConfigurationRecord. The parsed result is
     * returned as an {@link HevcConfig} instance.
     *
     * @param data A {@link BufferReader}, whose position is set to the start of the HEVCDecoderConfigurationRecord.
     * @return A new {@link HevcConfig} instance containing the data in {@code data}.
     * @throws j0_2 If the data could not be parsed.
     */
    public static HevcConfig parse(BufferReader data) throws j0_2 {
        try {
            // Skip to lengthSizeMinusOne field which is in bytes 21-22 but is actually 2 bits as a part of
            // some fields.
            data.skipBytes(21);
            // Only the low two bits hold lengthSizeMinusOne; a byte of 0xFF still gives 3, so NAL
            // length prefixes are 1 to 4 bytes long.
            int lengthSizeMinusOne = data.readUnsignedByte() & 0x03;

            // Calculate the combined size of all VPS/SPS/PPS bitstreams.
            int numberOfArrays = data.readUnsignedByte();
            int csdLength = 0;
            // Remember where the arrays start so that the second pass can walk the same bytes
            // again and copy them.
            int csdStartPosition = data.position;
            for (int i = 0; i < numberOfArrays; i++) {
                data.skipBytes(1); // completeness, reserved, nal_unit_type.

                int numberOfNalUnits = data.readUnsignedShort();
                for (int j = 0; j < numberOfNalUnits; j++) {
                    int nalUnitLength = data.readUnsignedShort();
                    // Each unit is counted as a 4-byte start code plus its payload. For example,
                    // units of 20 and 8 bytes give 4+20+4+8 = 36 bytes.
                    csdLength += 4 + nalUnitLength; // Start code and NAL unit.
                    data.skipBytes(nalUnitLength);
                }
            }

            // Concatenate data for the different VPS/SPS/PPS bitstreams adding a separator between them.
            data.setPosition(csdStartPosition);
            // The buffer is sized from the first pass, so the copy loop below must read exactly
            // the same units in the same order.
            byte[] buffer = new byte[csdLength];
            int bufferPosition = 0;
            for (int i = 0; i < numberOfArrays; i++) {
                data.skipBytes(1); // completeness, reserved, nal_unit_type.

                int numberOfNalUnits = data.readUnsignedShort();
                for (int j = 0; j < numberOfNalUnits; j++) {
                    int nalUnitLength = data.readUnsignedShort();
                    System.arraycopy(
                            NalUnitUtil.START_CODE, 0, buffer, bufferPosition, NalUnitUtil.START_CODE.length);
                    bufferPosition += NalUnitUtil.START_CODE.length;
                    System.arraycopy(data.data, data.position, buffer, bufferPosition, nalUnitLength);
                    bufferPosition += nalUnitLength;
                    data.skipBytes(nalUnitLength);
                }
            }
            // A record with no NAL units yields a null list, not an empty buffer.
            List<byte[]> initializationData = csdLength == 0 ? null : Collections.singletonList(buffer);
            return new HevcConfig(initializationData, lengthSizeMinusOne + 1);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new j0_2("Error parsing HEVC config", e);
        }
    }
}
