/*
 * Reads a time zone record from a DataInput. A tag byte selects one of three forms: a recorded
 * zone wrapped in a cache (67), a fixed zone (70), or a bare recorded zone (80). readDuration
 * decodes the compact offsets that fixed zones carry. Any other tag raises IOException.
 */
package app.lens;

import com.belrorix.camerakit.internal.CachedDateTimeZone;
import com.belrorix.camerakit.internal.FixedZone;
import com.belrorix.camerakit.internal.RecordedZone;
import com.belrorix.camerakit.internal.TimeZoneInfo;

import java.io.DataInput;
import java.io.IOException;

public abstract class TimedValueReader {
    public static TimeZoneInfo readValue(DataInput dataInput, String id) throws IOException {
        int encoding = dataInput.readUnsignedByte();
        switch(encoding) {
            case 67: {
                RecordedZone zone = RecordedZone.read(dataInput, id);
                int cacheMask = CachedDateTimeZone.cacheMask;
                // A zone that is already a CachedDateTimeZone is returned as is; any other is
                // wrapped in a new CachedDateTimeZone.
                return (Object) zone instanceof CachedDateTimeZone ? (CachedDateTimeZone) (Object) zone : new CachedDateTimeZone(zone);
            }
            case 70: {
                // Relies on left-to-right argument evaluation: a UTF string is read first, then
                // two durations in order, each narrowed to int.
                FixedZone fixed = new FixedZone(id, dataInput.readUTF(), (int) readDuration(dataInput), (int) readDuration(dataInput));
                TimeZoneInfo defaultZone = TimeZoneInfo.DEFAULT_ZONE;
                // A zone equal to DEFAULT_ZONE is swapped for the shared default instance.
                return fixed.equals(defaultZone) ? defaultZone : fixed;
            }
            case 80:
                return RecordedZone.read(dataInput, id);
            default:
                throw new IOException("Invalid encoding");
        }
    }

    // The top two bits of the first byte select the unit: 30 minutes, minutes, seconds or a full long.
    public static long readDuration(DataInput dataInput) throws IOException {
        int first = dataInput.readUnsignedByte();
        long value;
        long unit;
        switch(first >> 6) {
            case 1: {
                // 30-bit signed minutes: the low 6 bits of first become bits 24-29, sign-extended
                // by <<26 >>2, and three more bytes fill bits 0-23. For example, bytes 0x40 00 00
                // 05 give 5*60000 = 300000.
                int high = first << 26 >> 2 | dataInput.readUnsignedByte() << 16 | dataInput.readUnsignedByte() << 8;
                value = dataInput.readUnsignedByte() | high;
                unit = 60000L;
                break;
            }
            case 2:
                // 38-bit value in seconds: the low 6 bits of first become bits 32-37,
                // sign-extended, and four more bytes fill bits 0-31.
                value = (long) first << 58 >> 26 | dataInput.readUnsignedByte() << 24
                        | dataInput.readUnsignedByte() << 16 | dataInput.readUnsignedByte() << 8 | dataInput.readUnsignedByte();
                unit = 1000L;
                break;
            case 3:
                // An 8-byte long is returned as read, with no unit multiply.
                return dataInput.readLong();
            default:
                // A one-byte form: the low 6 bits are sign-extended, so 0x02 gives 2*1800000 =
                // 3600000 and 0x3F gives -1*1800000.
                value = first << 26 >> 26;
                unit = 1800000L;
                break;
        }
        return value * unit;
    }
}
