package app.lens;

import app.lens.StreamExtractor;

public class ConfigHolder3 {
    public StreamExtractor options;
    public TrackInfo config;
}
