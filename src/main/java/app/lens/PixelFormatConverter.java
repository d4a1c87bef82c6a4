/*
 * Audio processor that rewrites incoming samples into an encoding of two bytes per sample.
 * onConfigure accepts encodings 2, 3, 268435456, 536870912 and 805306368; it reports NOT_SET for 2
 * and a format with encoding 2 for the others. queueInput then follows the pending input encoding,
 * first sizing the output buffer and then copying or reshaping the bytes.
 */
package app.lens;

import com.belrorix.camerakit.internal.UnhandledFormatException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PixelFormatConverter extends BaseAudioProcessor {

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    // The output size depends on the encoding: 4 input bytes under encoding 3 need 8, under
    // 268435456 they stay 4, 6 bytes under 536870912 need 6 / 3 * 2 = 4, and 8 bytes under
    // 805306368 need 4.
    int outputSize = limit - position;
    switch(this.pendingInputFormat.encoding) {
      case 3:
        outputSize *= 2;
        break;
      case 268435456:
        break;
      case 536870912:
        outputSize /= 3;
        outputSize *= 2;
        break;
      case 805306368:
        outputSize /= 2;
        break;
      default:
        throw new IllegalStateException();
    }

    ByteBuffer buffer = this.replaceOutputBuffer(outputSize);
    switch(this.pendingInputFormat.encoding) {
      case 3:
        while(position < limit) {
          buffer.put((byte)0);
          // Each input byte becomes a zero byte followed by the byte shifted by -128, so 0x80 maps
          // to 0 and 0x00 maps to -128.
          buffer.put((byte)((inputBuffer.get(position) & 255) - 128));
          ++position;
        }
        break;
      case 268435456:
        while(position < limit) {
          // Each two-byte pair is written back with its bytes swapped.
          buffer.put(inputBuffer.get(position + 1));
          buffer.put(inputBuffer.get(position));
          position += 2;
        }
        break;
      case 536870912:
        while(position < limit) {
          // Each three-byte group keeps only bytes 1 and 2 and drops byte 0.
          buffer.put(inputBuffer.get(position + 1));
          buffer.put(inputBuffer.get(position + 2));
          position += 3;
        }
        break;
      case 805306368:
        while(position < limit) {
          // Each four-byte group keeps only bytes 2 and 3.
          buffer.put(inputBuffer.get(position + 2));
          buffer.put(inputBuffer.get(position + 3));
          position += 4;
        }
        break;
      default:
        throw new IllegalStateException();
    }

    ((Buffer) inputBuffer).position(inputBuffer.limit());
    ((Buffer) buffer).flip();
  }

  @Override
  public AudioFormat onConfigure(AudioFormat inputAudioFormat) throws UnhandledFormatException {
    int encoding = inputAudioFormat.encoding;
    // Any other encoding throws UnhandledFormatException.
    if (encoding != 3 && encoding != 2 && encoding != 268435456 && encoding != 536870912 && encoding != 805306368) {
      throw new UnhandledFormatException(inputAudioFormat);
    } else {
      return encoding != 2 ? new AudioFormat(inputAudioFormat.sampleRate, inputAudioFormat.channelCount, 2) : AudioFormat.NOT_SET;
    }
  }
}
