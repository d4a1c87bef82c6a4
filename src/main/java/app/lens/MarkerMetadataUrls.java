package app.lens;

import java.util.Set;

public abstract class MarkerMetadataUrls {
    public static final Set<String> MARKER_METADATA_URLS = SetUtils.setOf(
            "https://markers.api.example/marker-metadata/markers"
    );
}
