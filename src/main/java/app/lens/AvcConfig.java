package app.lens;

import com.belrorix.camerakit.internal.ParserException;

import java.util.ArrayList;
import java.util.List;

/**
 * AVC configuration data.
 */
public final class AvcConfig {

  /**
   * Attempts to parse AVC configuration.
   *
   * @param data A {@link BufferReader} to read the data from, whose position must be set to the start of the
   *     AVC configuration block.
   * @return A parsed representation of the AVC configuration.
   * @throws ParserException If the data cannot be parsed as AVC configuration.
   */
  public static AvcConfig parse(BufferReader data) throws ParserException {
    // Only ArrayIndexOutOfBoundsException from reading past the data becomes a ParserException;
    // any other exception propagates unchanged.
    try {
      // Skip the four leading bytes.
      data.skipBytes(4);
      // The low two bits hold the length-field size minus one, so values 0..3 map to 1..4 bytes.
      // For example, a byte of 0xFF gives 4.
      int nalUnitLengthFieldLength = (data.readUnsignedByte() & 0x03) + 1;
      // A 3-byte length field is rejected with IllegalStateException, which is not turned into a
      // ParserException.
      if (nalUnitLengthFieldLength == 3) {
        throw new IllegalStateException();
      }

      // SPS entries come first, then PPS entries, each with the start code prepended. Index 0 is
      // the first SPS when there is one.
      List<byte[]> initializationData = new ArrayList<>();

      // Read SPS (sequence parameter sets).
      int numSequenceParameterSets = data.readUnsignedByte() & 0x1F;
      for (int j = 0; j < numSequenceParameterSets; j++) {
        initializationData.add(readLengthPrefixedNal(data));
      }

      // Read PPS (picture parameter sets).
      int numPictureParameterSets = data.readUnsignedByte();
      for (int j = 0; j < numPictureParameterSets; j++) {
        initializationData.add(readLengthPrefixedNal(data));
      }

      // Read video dimensions.
      int width = -1;
      int height = -1;
      float pixelWidthHeightRatio = 1;
      // With no SPS, width and height stay -1 and the pixel ratio stays 1.
      if (numSequenceParameterSets > 0) {
        byte[] sps = initializationData.get(0);
        SpsInfo spsData =
            SpsParser.parseSps(initializationData.get(0), nalUnitLengthFieldLength, sps.length);
        width = spsData.width;
        height = spsData.height;
        pixelWidthHeightRatio = spsData.pixelWidthHeightRatio;
      }

      return new AvcConfig(
          initializationData, nalUnitLengthFieldLength, width, height, pixelWidthHeightRatio);
    } catch (ArrayIndexOutOfBoundsException e) {
      throw new ParserException("Error parsing AVC config", e);
    }
  }

  /**
   * Reads a length-prefixed NAL unit and returns it preceded by the start code.
   */
  public static byte[] readLengthPrefixedNal(BufferReader data) {
    // The length is an unsigned 16-bit value, so a NAL unit holds at most 65535 payload bytes.
    int length = data.readUnsignedShort();
    int offset = data.position;
    // The reader moves past the payload first. The bytes are then copied from the backing array at
    // the saved offset.
    data.skipBytes(length);
    // The result size is the start code length plus the payload length. For example, a 10-byte
    // payload gives START_CODE.length + 10 bytes.
    byte[] nal = new byte[NalConstants.START_CODE.length + length];
    System.arraycopy(
        NalConstants.START_CODE, /* srcPos= */ 0, nal, /* dstPos= */ 0, NalConstants.START_CODE.length);
    System.arraycopy(
        data.data, /* srcPos= */ offset, nal, /* dstPos= */ NalConstants.START_CODE.length, length);
    return nal;
  }

  /**
   * Initialization data for the decoder.
   */
  public final List<byte[]> nalUnits;

  /**
   * The length in bytes of the NAL unit length field in the input samples.
   */
  public final int nalLengthSize;

  /**
   * The width of decoded frames. -1 if unknown.
   */
  public final int width;

  /**
   * The height of decoded frames. -1 if unknown.
   */
  public final int height;

  /**
   * The pixel width to height ratio.
   */
  public final float pixelAspectRatio;

  public AvcConfig(
      List<byte[]> initializationData,
      int nalLengthSize,
      int width,
      int height,
      float pixelAspectRatio) {
    // The caller's list is kept by reference, so later changes to that list show through here.
    this.nalUnits = initializationData;
    this.nalLengthSize = nalLengthSize;
    this.width = width;
    this.height = height;
    this.pixelAspectRatio = pixelAspectRatio;
  }
}
