package app.lens;

import java.util.List;

public final class ClosedCaptionExtractor {
    public final List<com.belrorix.camerakit.internal.c0_2> formats;
    public final TrackSink[] trackOutputs;

    public ClosedCaptionExtractor(List<com.belrorix.camerakit.internal.c0_2> list) {
        this.formats = list;
        this.trackOutputs = new TrackSink[list.size()];
    }

    public void createTracks(ExtractorSink extractorOutput, IdGenerator idGenerator) {
        for (int i = 0; i < this.trackOutputs.length; i++) {
            idGenerator.generateNewId2();
            int trackId = idGenerator.getCounter();
            TrackSink trackSink = ((DefaultExtractorSink) extractorOutput).track(trackId, 3);
            com.belrorix.camerakit.internal.c0_2 format = this.formats.get(i);
            String str = format.t;
            com.belrorix.camerakit.internal.b1_2.e("application/cea-608".equals(str) || "application/cea-708".equals(str), "Invalid closed caption mime type provided: " + str);
            String id = format.l;
            if (id == null) {
                id = idGenerator.getId();
            }
            com.belrorix.camerakit.internal.c0_2 captionFormat = com.belrorix.camerakit.internal.c0_2.a(id, str, null, -1, format.n, format.L, format.M, null, Long.MAX_VALUE, format.v);
            FormatTrackSink formatTrackSink = (FormatTrackSink) trackSink;
            formatTrackSink.setFormat(captionFormat);
            this.trackOutputs[i] = formatTrackSink;
        }
    }
}
