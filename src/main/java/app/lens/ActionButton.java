package app.lens;

public final class ActionButton extends AbstractSource {
    public final LensId id;
    public final String contentDescription;
    public final boolean visible;
    public final UriProvider iconUri;
    public final boolean seen;

    @Override
    public OriginType getInfo() {
        return this.id;
    }


    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ActionButton) {
                ActionButton that = (ActionButton) object;
                if (Preconditions6.areEqual(this.id, that.id) && Preconditions6.areEqual(this.contentDescription, that.contentDescription) && this.visible == that.visible && Preconditions6.areEqual(this.iconUri, that.iconUri) && this.seen == that.seen) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    @Override
    public int hashCode() {
        int idHash = (this.id != null ? this.id.hashCode() : 0) * 31;
        String description = this.contentDescription;
        int descriptionHash = (idHash + (description != null ? description.hashCode() : 0)) * 31;
        int visibleBit = this.visible ? 1 : 0;
        int visibleHash = (descriptionHash + visibleBit) * 31;
        UriProvider icon = this.iconUri;
        int iconHash = (visibleHash + (icon != null ? icon.hashCode() : 0)) * 31;
        int seenBit = this.seen ? 1 : 0;
        return iconHash + seenBit;
    }


    @Override
    public String toString() {
        return "ActionButton(id=" + this.id + ", contentDescription=" + this.contentDescription + ", visible=" + this.visible + ", iconUri=" + this.iconUri + ", seen=" + this.seen + ")";
    }


    public ActionButton(LensId id, String contentDescription, boolean visible, UriProvider iconUri, boolean seen) {
        Preconditions6.checkNotNull(id, "");
        Preconditions6.checkNotNull(contentDescription, "contentDescription");
        Preconditions6.checkNotNull(iconUri, "iconUri");
        super(id, (ViewBuilderMarker) null);
        this.id = id;
        this.contentDescription = contentDescription;
        this.visible = visible;
        this.iconUri = iconUri;
        this.seen = seen;
    }


    // Only the visible and seen arguments are taken over; id, description and icon come from the mask or stay null.
    public static ActionButton copy$default(ActionButton button, LensId id, String contentDescription, boolean visible, UriProvider iconUri, boolean seen, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = button.id;
        } else {
            id = null;
        }

        if ((mask & 2) != 0) {
            contentDescription = button.contentDescription;
        } else {
            contentDescription = null;
        }

        if ((mask & 4) != 0) {
            visible = button.visible;
        }

        if ((mask & 8) != 0) {
            iconUri = button.iconUri;
        } else {
            iconUri = null;
        }

        if ((mask & 16) != 0) {
            seen = button.seen;
        }

        Preconditions6.checkNotNull(id, "");
        Preconditions6.checkNotNull(contentDescription, "contentDescription");
        Preconditions6.checkNotNull(iconUri, "iconUri");
        return new ActionButton(id, contentDescription, visible, iconUri, seen);
    }


    public ActionButton(LensId id, String contentDescription, boolean visible, UriProvider iconUri, boolean seen, int mask, ViewBuilderMarker marker) {
        if ((mask & 2) != 0) {
            contentDescription = "";
        }

        if ((mask & 4) != 0) {
            visible = true;
        }

        if ((mask & 16) != 0) {
            seen = true;
        }

        this(id, contentDescription, visible, iconUri, seen);
    }


    @Override
    public String getLabel() {
        return this.contentDescription;
    }


    @Override
    public boolean isEnabled() {
        return this.visible;
    }


}
