/*
 * Models an input frame for face detection through nested subclasses. NV21Frame carries a byte
 * buffer with its width and height, and BitmapFrame holds a Bitmap. Both Frame2 constructors end
 * in the private one and ignore the marker; the nested subclasses pass null for it. Companion, a
 * single shared instance, builds NV21 frames through fromNv21, and equality and hashing of each
 * frame depend only on its stored fields.
 */
package vision.face;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

import app.lens.ol5;
import app.lens.p84;

public abstract class Frame2 {
    private Frame2() {
    }

    /**
     * The marker is not used; it only selects this public constructor, which delegates to the
     * private one.
     */
    public Frame2(p84 marker) {
        this();
    }

    public static final class NV21Frame extends Frame2 {
        private final ByteBuffer buffer;
        private final int width;
        private final int height;

        /**
         * The values are stored without validation; nothing checks that width and height match the
         * buffer's size.
         */
        public NV21Frame(ByteBuffer buffer, int width, int height) {
            super((p84) null);
            this.buffer = buffer;
            this.width = width;
            this.height = height;
        }

        public final ByteBuffer getBuffer() {
            return this.buffer;
        }

        public final int getWidth() {
            return this.width;
        }

        public final int getHeight() {
            return this.height;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NV21Frame)) return false;
            NV21Frame frame = (NV21Frame) o;
            // Buffers are compared through ol5.f, and width and height must match exactly.
            return ol5.f(this.buffer, frame.buffer) && this.width == frame.width && this.height == frame.height;
        }

        @Override
        public int hashCode() {
            // A null buffer contributes 0. ByteBuffer.hashCode depends on the remaining bytes, so
            // reading from or writing to the buffer changes this hash.
            int result = (this.buffer != null ? this.buffer.hashCode() : 0) * 31 + this.width;
            return result * 31 + this.height;
        }

        @Override
        public String toString() {
            return "NV21Frame(buffer=" + this.buffer + ", width=" + this.width + ", height=" + this.height + ")";
        }

    }

    public static final class BitmapFrame extends Frame2 {
        private Bitmap bitmap;

        protected BitmapFrame() {
            super((p84) null);
        }

        public final Bitmap getBitmap() {
            return this.bitmap;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof BitmapFrame)) return false;
            BitmapFrame frame = (BitmapFrame) o;
            // Equality depends only on the bitmap, compared through ol5.f.
            return ol5.f(this.bitmap, frame.bitmap);
        }

        @Override
        public int hashCode() {
            Bitmap current = this.bitmap;
            return current != null ? current.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "BitmapFrame(bitmap=" + this.bitmap + ")";
        }
    }

    /**
     * One shared factory instance, the entry point for creating NV21 frames.
     */
    public static final Frame2.Companion Companion = new Frame2.Companion((p84) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(p84 marker) {
            this();
        }

        /**
         * Builds a new NV21Frame on every call, passing the arguments through unchanged.
         */
        public final Frame2.NV21Frame fromNv21(ByteBuffer buffer, int width, int height) {
            return new Frame2.NV21Frame(buffer, width, height);
        }
    }
}
