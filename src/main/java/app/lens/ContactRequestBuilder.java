package app.lens;

public final class ContactRequestBuilder extends ww1<LensStudioEventEnvelope, ContactRequestBuilder> {
    public ContactRequestBuilder() {
        super(LensStudioEventEnvelope.getDefaultInstance());
    }
}
