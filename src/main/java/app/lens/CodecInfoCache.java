/*
 * Lists the device's media codecs through MediaCodecList. The codec array is loaded on the first
 * count or lookup and reused after that. The flags passed to MediaCodecList are 0 unless either
 * constructor flag is set, in which case they are 1. Feature checks delegate straight to the given
 * capabilities, and hardware acceleration is always reported.
 */
package app.lens;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class CodecInfoCache implements CodecSelector {

   public MediaCodecInfo[] codecInfos;
   public final int flags;

   @Override
   public boolean supportsFormat(String mimeType, String mediaFormat, MediaCodecInfo.CodecCapabilities caps) {
      return caps.isFeatureSupported(mimeType);
   }

   @Override
   public boolean supportsEncoding(String mimeType, String mediaFormat, MediaCodecInfo.CodecCapabilities caps) {
      return caps.isFeatureRequired(mimeType);
   }

   @Override
   public boolean isHardwareAccelerated() {
      return true;
   }

   @Override
   public int getCodecCount() {
      if(this.codecInfos == null) {
         this.codecInfos = new MediaCodecList(this.flags).getCodecInfos();
      }

      return this.codecInfos.length;
   }

   @Override
   public MediaCodecInfo getCodecInfo(int index) {
      if(this.codecInfos == null) {
         this.codecInfos = new MediaCodecList(this.flags).getCodecInfos();
      }

      // An index outside 0 to getCodecCount()-1 throws ArrayIndexOutOfBoundsException.
      return this.codecInfos[index];
   }

   public CodecInfoCache(boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) {
      // For example, (true, false) gives 1, and (false, false) gives 0.
      this.flags = !requiresSecureDecoder && !requiresTunnelingDecoder? 0: 1;
   }
}
