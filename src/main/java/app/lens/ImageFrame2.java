/*
 * Immutable camera frame wrapping an android.media.Image with rotation, facing, timestamp,
 * processing size and output rotation. The constructor throws IllegalArgumentException unless the
 * image has format 256 and the processing width and height fit within the image's own; the format
 * is checked first, then width, then height, and the first failure decides the message. Equality
 * and hash cover all seven fields.
 */
package app.lens;

import android.media.Image;

public final class ImageFrame2 extends FrameBase {
	public final Image image;
	public final int rotationDegrees;
	public final boolean cameraFacingFront;
	public final long timestampNanos;
	public final int processingWidth;
	public final int processingHeight;
	public final int outputRotationDegrees;

	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof ImageFrame2) {
				ImageFrame2 otherFrame = (ImageFrame2)other;
				if (Preconditions6.equal(this.image, otherFrame.image) && this.rotationDegrees == otherFrame.rotationDegrees && this.cameraFacingFront == otherFrame.cameraFacingFront && this.timestampNanos == otherFrame.timestampNanos && this.processingWidth == otherFrame.processingWidth && this.processingHeight == otherFrame.processingHeight && this.outputRotationDegrees == otherFrame.outputRotationDegrees) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	public final int hashCode() {
		Image image = this.image;
		// Folds the fields in declaration order with the multiplier 31, matching the fields equals
		// compares so equal frames hash alike.
		int result = image != null ? image.hashCode() : 0;
		result = (result * 31 + this.rotationDegrees) * 31;
		boolean cameraFacingFront = this.cameraFacingFront;
		// The boolean adds 1 when true and 0 when false; e.g. a front camera adds 1 before the
		// next multiply.
		byte facingBit = (byte)(cameraFacingFront ? 1 : 0);
		result = (result + (facingBit != 0 ? 1 : facingBit)) * 31;
		long timestampNanos = this.timestampNanos;
		// Folds the high 32 bits of the timestamp into the low ones, the same way Long.hashCode
		// does.
		int timestampHash = (int)(timestampNanos ^ timestampNanos >>> 32);
		result = (((result + timestampHash) * 31 + this.processingWidth) * 31 + this.processingHeight) * 31;
		return result + this.outputRotationDegrees;
	}

	public final String toString() {
		return "WithImage(image=" + this.image + ", rotationDegrees=" + this.rotationDegrees + ", cameraFacingFront=" + this.cameraFacingFront + ", timestampNanos=" + this.timestampNanos + ", processingWidth=" + this.processingWidth + ", processingHeight=" + this.processingHeight + ", outputRotationDegrees=" + this.outputRotationDegrees + ")";
	}

	public ImageFrame2(Image image, int rotationDegrees, boolean cameraFacingFront, long timestampNanos, int processingWidth, int processingHeight, int outputRotationDegrees) {
		// Fields are assigned before validation because the checks read them through the getters;
		// a throw here leaves the caller with no instance.
		super(null);
		Preconditions6.checkNotNull(image, "image");
		this.image = image;
		this.rotationDegrees = rotationDegrees;
		this.cameraFacingFront = cameraFacingFront;
		this.timestampNanos = timestampNanos;
		this.processingWidth = processingWidth;
		this.processingHeight = processingHeight;
		this.outputRotationDegrees = outputRotationDegrees;
		boolean valid;
		if (image.getFormat() == 256) {
			valid = true;
		} else {
			valid = false;
		}

		if (valid) {
			// Equal sizes pass: processingWidth 1280 with an image 1280 wide is accepted, 1281 is
			// rejected; height follows the same rule below.
			if (this.getProcessingWidth() <= image.getWidth()) {
				valid = true;
			} else {
				valid = false;
			}

			if (valid) {
				if (this.getProcessingHeight() <= image.getHeight()) {
					valid = true;
				} else {
					valid = false;
				}

				if (!valid) {
					String message = "processingHeight = " + this.getProcessingHeight() + " should be less or equal to Bitmap height = " + image.getHeight() + ".";
					throw new IllegalArgumentException(message.toString());
				}
			} else {
				String message = "processingWidth: [" + this.getProcessingWidth() + "] should be less or equal to Image width: [" + image.getWidth() + "].";
				throw new IllegalArgumentException(message.toString());
			}
		} else {
			String message = "Unsupported Image format: [" + image.getFormat() + "].";
			throw new IllegalArgumentException(message.toString());
		}
	}

	@Override
	public boolean isCameraFacingFront() {
		return this.cameraFacingFront;
	}

	@Override
	public int getOutputRotationDegrees() {
		return this.outputRotationDegrees;
	}

	@Override
	public int getProcessingHeight() {
		return this.processingHeight;
	}

	@Override
	public int getProcessingWidth() {
		return this.processingWidth;
	}

	@Override
	public int getRotationDegrees() {
		return this.rotationDegrees;
	}

	@Override
	public long getTimestampNanos() {
		return this.timestampNanos;
	}
}
