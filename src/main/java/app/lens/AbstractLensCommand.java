package app.lens;

public abstract class AbstractLensCommand extends NoopBase {
    public AbstractLensCommand(
            ContentDescriptor descriptor,
            ViewBuilderMarker viewBuilderMarker
    ) {
        this(descriptor);
    }

    public AbstractLensCommand(ContentDescriptor descriptor) {
        super(null);
    }
}
