package app.lens;

import android.util.Log;

public abstract class SeiReader {
    public static void consumeSeiMessages(long timeUs, BufferReader data, TrackOutput[] outputs) {
        while (true) {
            if (data.bytesLeft() <= 1) {
                return;
            }
            // Payload type and size are each coded as a run of 0xFF bytes plus a final byte.
            int payloadType = 0;
            int typeByte;
            do {
                if (data.bytesLeft() == 0) {
                    payloadType = -1;
                    break;
                }
                typeByte = data.readUnsignedByte();
                payloadType += typeByte;
            } while (typeByte == 255);
            int payloadSize = 0;
            int sizeByte;
            do {
                if (data.bytesLeft() == 0) {
                    payloadSize = -1;
                    break;
                }
                sizeByte = data.readUnsignedByte();
                payloadSize += sizeByte;
            } while (sizeByte == 255);
            int nextPosition = data.position + payloadSize;
            if (payloadSize == -1 || payloadSize > data.bytesLeft()) {
                Log.w("", "Skipping remainder of malformed SEI NAL unit.");
                nextPosition = data.limit;
            } else if (payloadType == 4 && payloadSize >= 8) {
                int countryCode = data.readUnsignedByte();
                int providerCode = data.readUnsignedShort();
                boolean isCaption = false;
                int userIdentifier = providerCode == 49 ? data.readInt() : 0;
                int userDataTypeCode = data.readUnsignedByte();
                if (providerCode == 47) {
                    data.skipBytes(1);
                }
                if (countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3) {
                    isCaption = true;
                }
                if (providerCode == 49) {
                    isCaption &= userIdentifier == 1195456820;
                }
                if (isCaption) {
                    consumeCaptionData(timeUs, data, outputs);
                }
            }
            data.setPosition(nextPosition);
        }
    }

    public static void consumeCaptionData(long timeUs, BufferReader data, TrackOutput[] outputs) {
        int w = data.readUnsignedByte();
        if ((w & 64) != 0) {
            data.skipBytes(1);
            int i = (w & 31) * 3;
            int i2 = data.position;
            for (TrackOutput trackOutput : outputs) {
                data.setPosition(i2);
                trackOutput.sampleData(data, i);
                trackOutput.sampleMetadata(timeUs, 1, i, 0, null);
            }
        }
    }
}
