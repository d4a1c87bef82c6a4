/*
 * Collects the bytes of one NAL unit type behind a three-byte start code. startFrame arms the
 * buffer when the code matches its type, and append copies data in only while it is armed. rewind
 * trims a trailing preamble and disarms the buffer, and reset clears both flags.
 */
package app.lens;

import java.util.Arrays;

public final class NalUnitBuffer {
    public boolean active;
    public byte[] buffer;
    public final int type;
    public int size;
    public boolean rewound;

    public NalUnitBuffer(int type, int initialCapacity) {
        this.type = type;
        // The first three bytes hold the 00 00 01 start code prefix.
        this.buffer = new byte[initialCapacity + 3];
        this.buffer[2] = 1;
    }

    public void reset() {
        this.active = false;
        this.rewound = false;
    }

    /**
     * Growth doubles the needed size. For example, with a buffer length of 10, a size of 8 and a
     * count of 5, the new length is (8+5)*2 = 26.
     */
    public void append(byte[] dataArray, int offset, int limit) {
        if (!this.active) {
        } else {
            int count = limit - offset;
            byte[] current = this.buffer;
            if (current.length < this.size + count) {
                this.buffer = Arrays.copyOf(current, (this.size + count) * 2);
            }

            System.arraycopy(dataArray, offset, this.buffer, this.size, count);
            this.size += count;
        }
    }

    /**
     * When armed, the preamble length is subtracted from size and rewound is set. When not armed,
     * nothing changes and false is returned.
     */
    public boolean rewind(int preambleLength) {
        if (!this.active) {
            return false;
        } else {
            this.size -= preambleLength;
            this.active = false;
            this.rewound = true;
            return true;
        }
    }

    /**
     * The inactive state is passed to b1_2.g before any field changes. A matching code resets size
     * to 3, so new data is written right after the start code prefix.
     */
    public void startFrame(int code) {
        boolean inactive = !this.active;
        com.belrorix.camerakit.internal.b1_2.g(inactive);
        this.active = code == this.type;
        if (this.active) {
            this.size = 3;
            this.rewound = false;
        }

    }
}
