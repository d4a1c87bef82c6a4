/*
 * Decodes WebVTT cues stored as MP4 boxes. Each box starts with a 4-byte size and a 4-byte type.
 * Cue boxes are split into child boxes, whose settings and payload text feed the shared cue
 * parser, and each cue box then becomes one TextCue. Other top-level boxes are skipped. The result
 * is a StaticPeriodList of the cues in box order. The buffer and parser fields are reused and
 * reset at the start of each call and each cue box.
 */
package app.lens;

import com.belrorix.camerakit.internal.ParcelUtils;
import com.belrorix.camerakit.internal.ProcessingException2;

import java.util.ArrayList;
import java.util.Collections;

public final class Mp4WebvttDecoder extends AudioDecoder {

   public final BufferReader buffer = new BufferReader();
   public final WebvttCueParser cueParser = new WebvttCueParser();

   public Mp4WebvttDecoder() {
      super("Mp4WebvttDecoder");
   }

   @Override
   public TrackIndex decodeFrames(byte[] data, int limit, boolean ignored) throws ProcessingException2 {
      // The reader is pointed at the caller's array up to limit and starts at offset 0.
      this.buffer.data = data;
      this.buffer.limit = limit;
      this.buffer.position = 0;
      ArrayList arrayList = new ArrayList();

      while(true) {
         BufferReader reader = this.buffer;
         if(reader.bytesRemaining() <= 0) {
            return new StaticPeriodList(arrayList);
         }

         // Fewer than 8 bytes cannot hold a box header, so a trailing fragment fails instead of
         // being ignored.
         if(this.buffer.bytesRemaining() < 8) {
            throw new ProcessingException2("Incomplete Mp4Webvtt Top Level box header found.");
         }

         int boxSize = this.buffer.readInt();
         // 'vttc' cue box
         if(this.buffer.readInt() == 1987343459) {
            BufferReader cueReader = this.buffer;
            WebvttCueParser parser = this.cueParser;
            // The box size includes its own 8-byte header. For example, a 40-byte cue box leaves
            // 32 bytes of children.
            int remaining = boxSize - 8;
            // The reset clears the previous cue's settings and text so that they do not leak into
            // this cue.
            parser.reset();
            int afterPayload;
            while(remaining > 0) {
               if(remaining < 8) {
                  throw new ProcessingException2("Incomplete vtt cue box header found.");
               }

               int childSize = cueReader.readInt();
               int childType = cueReader.readInt();
               remaining -= 8;
               // A child of size 20 has 12 payload bytes, so 20 bytes are consumed in all and
               // remaining drops by 20.
               int payloadSize = childSize - 8;
               String payload = ParcelUtils.readString(cueReader.data, cueReader.position, payloadSize);
               // The string is read without moving the position, so the payload is skipped
               // explicitly.
               cueReader.skipBytes(payloadSize);
               afterPayload = remaining - payloadSize;
               // 'sttg' settings box
               if(childType == 1937011815) {
                  WebvttParser.parseSettings(payload, parser);
                  remaining = afterPayload;
               } else {
                  // Children of any other type are read as text and discarded.
                  remaining = afterPayload;
                  // 'payl' cue text box
                  if(childType == 1885436268) {
                     WebvttParser.parseCueText(null, payload.trim(), parser, Collections.emptyList());
                     remaining = afterPayload;
                  }
               }
            }

            // A cue box with no usable children still yields a cue, built from the freshly reset
            // parser.
            TextCue cue = parser.build();
            arrayList.add(cue);
         } else {
            BufferReader skipReader = this.buffer;
            // The header is already consumed, so only the body of the non-cue box is skipped.
            int skipSize = boxSize - 8;
            skipReader.skipBytes(skipSize);
         }
      }
   }
}
