package app.lens;

import com.looksery.sdk.listener.MetadataPlaybackDelegate;

public final class MetadataPlaybackAdapter implements MetadataPlaybackDelegate {
    public final FileSource source;

    @Override // com.looksery.sdk.listener.MetadataPlaybackDelegate
    public final String provideMetadataFilePath() {
        return this.source.uri;
    }

    public MetadataPlaybackAdapter(FileSource fileSource) {
        this.source = fileSource;
    }
}
