package app.lens;

import java.util.List;

public final class SelectedLensState extends LensSelection {
    public final List<LensId> lensIds;
    public final LensId selectedId;

    public SelectedLensState(LensId selectedId, List<LensId> lensIds) {
        super(null);
        Preconditions6.checkParameterNotNull(lensIds, "lensIds");
        this.selectedId = selectedId;
        this.lensIds = lensIds;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedLensState)) {
            return false;
        }
        SelectedLensState selectedByUser = (SelectedLensState) obj;
        return Preconditions6.areEqual((Object) this.selectedId, (Object) selectedByUser.selectedId) && Preconditions6.areEqual((Object) this.lensIds, (Object) selectedByUser.lensIds);
    }

    @Override
    public int hashCode() {
        LensId selected = this.selectedId;
        int i = 0;
        int hashCode = (selected != null ? selected.hashCode() : 0) * 31;
        List<LensId> list = this.lensIds;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SelectedByUser(selectedId=");
        sb.append(this.selectedId);
        sb.append(", lensIds=");
        sb.append(this.lensIds);
        sb.append(")");
        return sb.toString();
    }
}
