package app.lens;

import com.belrorix.camerakit.internal.c0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Cea708Parser implements yd_2 {

    public final List<c0_2> captionServices;
    public final int flags;

    public Cea708Parser(int i) {
        this(i, Collections.singletonList(c0_2.a(null, "application/cea-608", 0, null)));
    }

    public Cea708Parser(int i, List<c0_2> list) {
        this.flags = i;
        this.captionServices = list;
    }

    public StreamCallback b(int streamType, ResponseHolder responseHolder) {
        if (streamType != 2) {
            if (streamType != 3 && streamType != 4) {
                StreamCallback streamCallback = null;
                if (streamType != 15) {
                    if (streamType != 17) {
                        if (streamType != 21) {
                            if (streamType != 27) {
                                if (streamType != 36) {
                                    if (streamType != 89) {
                                        if (streamType != 138) {
                                            if (streamType != 172) {
                                                if (streamType != 129) {
                                                    if (streamType == 130) {
                                                        if (!hasFlag(64)) {
                                                            return null;
                                                        }
                                                        return new yo1(new AdtsAudioReader(responseHolder.name));
                                                    }
                                                    if (streamType == 134) {
                                                        return !hasFlag(16) ? new MetadataSampleReader(new w15()) : streamCallback;
                                                    }
                                                    if (streamType != 135) {
                                                        return null;
                                                    }
                                                }
                                                return new yo1(new DtsFrameParser(responseHolder.name));
                                            }
                                            return new yo1(new Ac4Reader(responseHolder.name));
                                        }
                                        return new yo1(new AdtsAudioReader(responseHolder.name));
                                    }
                                    return new yo1(new DvbSubtitleReader(responseHolder.entries));
                                }
                                return new yo1(new q00(new ClosedCaptionExtractor(readCaptionFormats(responseHolder))));
                            }
                            return !hasFlag(4) ? new yo1(new AvcSampleWriter(new ClosedCaptionExtractor(readCaptionFormats(responseHolder)), hasFlag(1), hasFlag(8))) : streamCallback;
                        }
                        return new yo1(new Id3Reader2());
                    }
                    return !hasFlag(2) ? new yo1(new mo0(responseHolder.name)) : streamCallback;
                }
                return !hasFlag(2) ? new yo1(new vp4(false, responseHolder.name)) : streamCallback;
            }
            return new yo1(new Mp3FrameReader(responseHolder.name));
        }
        return new yo1(new vp6(new vo0(readCaptionFormats(responseHolder))));
    }

    // Reads the caption service descriptors (tag 134) into one format per service.
    public final List<c0_2> readCaptionFormats(ResponseHolder responseHolder) {
        if (hasFlag(32)) {
            return this.captionServices;
        }
        BufferReader buffer = new BufferReader(responseHolder.data);
        List<c0_2> list = this.captionServices;
        while (buffer.a() > 0) {
            int w = buffer.w();
            int w2 = buffer.w();
            int i = buffer.b + w2;
            if (w == 134) {
                list = new ArrayList<>();
                int w3 = buffer.w() & 0x1f;
                for (int i2 = 0; i2 < w3; i2++) {
                    String language = buffer.i(3);
                    int w4 = buffer.w();
                    boolean isDigital = (w4 & 128) != 0;
                    int channel = isDigital ? w4 & 63 : 1;
                    String str = isDigital ? "application/cea-708" : "application/cea-608";
                    byte w5 = (byte) buffer.w();
                    buffer.q(1);
                    byte b = (byte) ((w5 & 0x40) != 0 ? 1 : 0);
                    c0_2 format = c0_2.a(null, str, null, -1, 0, language, channel, null, Long.MAX_VALUE, isDigital ? Collections.singletonList(new byte[]{b}) : null);
                    list.add(format);
                }
            }
            buffer.o(i);
        }
        return list;
    }

    public final boolean hasFlag(int i) {
        return (i & this.flags) != 0;
    }
}
