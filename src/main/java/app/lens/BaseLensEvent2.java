package app.lens;

public abstract class BaseLensEvent2 extends NoopBase {

    public BaseLensEvent2(ContentDescriptor contentDescriptor) {
        super((ViewBuilderMarker) null);
    }

    public BaseLensEvent2(ContentDescriptor contentDescriptor, ViewBuilderMarker marker) {
        this(contentDescriptor);
    }
}
