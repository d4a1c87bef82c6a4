package app.lens;

public final class LensItemModel {
    public final OriginType identifier;
    public final DefaultsHolder uri;
    public final boolean selected;
    public final AbstractBaseScope transformation;
    public final String label;
    public final boolean showEditButtonWhenSelected;

    public LensItemModel(OriginType identifier, DefaultsHolder uri, boolean selected, AbstractBaseScope transformation, String label, boolean showEditButtonWhenSelected) {
        Preconditions6.checkParameterNotNull(identifier, "identifier");
        Preconditions6.checkParameterNotNull(uri, "uri");
        Preconditions6.checkParameterNotNull(transformation, "transformation");
        Preconditions6.checkParameterNotNull(label, "label");
        this.identifier = identifier;
        this.uri = uri;
        this.selected = selected;
        this.transformation = transformation;
        this.label = label;
        this.showEditButtonWhenSelected = showEditButtonWhenSelected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LensItemModel)) {
                return false;
            }
            LensItemModel model = (LensItemModel) obj;
            if (!Preconditions6.areEqual(this.identifier, model.identifier) || !Preconditions6.areEqual(this.uri, model.uri) || this.selected != model.selected || !Preconditions6.areEqual(this.transformation, model.transformation) || !Preconditions6.areEqual(this.label, model.label) || this.showEditButtonWhenSelected != model.showEditButtonWhenSelected) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        OriginType identifier = this.identifier;
        int hash = (identifier != null ? identifier.hashCode() : 0) * 31;
        DefaultsHolder uri = this.uri;
        hash = (hash + (uri != null ? uri.hashCode() : 0)) * 31;
        boolean selected = this.selected;
        if (selected) {
            selected = true;
        }

        hash = (hash + (selected ? 1 : 0)) * 31;
        AbstractBaseScope transformation = this.transformation;
        hash = (hash + (transformation != null ? transformation.hashCode() : 0)) * 31;
        String label = this.label;
        hash = (hash + (label != null ? label.hashCode() : 0)) * 31;
        boolean showEditButtonWhenSelected = this.showEditButtonWhenSelected;
        if (showEditButtonWhenSelected) {
            showEditButtonWhenSelected = true;
        }

        return hash + (showEditButtonWhenSelected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Model(identifier=" + this.identifier + ", uri=" + this.uri + ", selected=" + this.selected + ", transformation=" + this.transformation + ", label=" + this.label + ", showEditButtonWhenSelected=" + this.showEditButtonWhenSelected + ")";
    }
}
