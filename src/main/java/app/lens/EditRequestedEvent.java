/*
 * Value event carrying the media to edit, which the constructor rejects when null. Two events are
 * equal exactly when their media are equal, and the hash is the media's own hash, so equal events
 * hash alike.
 */
package app.lens;

public final class EditRequestedEvent extends ContextModel {

    @Override
    public String toString() {
        return "EditRequested(media=" + this.media + ")";
    }

    @Override
    public int hashCode() {
        final ComponentFactory4 media = this.media;
        return (media != null) ? media.hashCode() : 0;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof EditRequestedEvent && NullChecks.areEqual(this.media, ((EditRequestedEvent) o).media));
    }

    public EditRequestedEvent(final ComponentFactory4 media) {
        super(null);
        NullChecks.checkParameter(media, "media");
        this.media = media;
    }

    public final ComponentFactory4 media;
}
