package app.lens;

public final class ValidationFailure extends AbstractLensCommand {

    public final ContentDescriptor content;
    public final String observedSha256;

    public ValidationFailure(ContentDescriptor content, String observedSha256) {
        Preconditions6.checkNotNullParameter(content, "content");
        Preconditions6.checkNotNullParameter(observedSha256, "observedSha256");
        super(content, null);
        this.content = content;
        this.observedSha256 = observedSha256;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ValidationFailure)) {
                return false;
            }
            ValidationFailure validationFailure = (ValidationFailure) obj;
            if (!Preconditions6.areEqual(this.content, validationFailure.content) || !Preconditions6.areEqual(this.observedSha256, validationFailure.observedSha256)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        ContentDescriptor contentDescriptor = this.content;
        int i = 0;
        int hashCode = (contentDescriptor != null ? contentDescriptor.hashCode() : 0) * 31;
        String str = this.observedSha256;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "Validation.Failure(\n\turi=" + this.content.uri.value + ", \n\texpectedSha256=" + this.content.sha256 + ",\n\tobservedSha256=" + this.observedSha256 + "\n)";
    }
}
