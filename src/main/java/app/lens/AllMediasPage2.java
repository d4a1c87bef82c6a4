package app.lens;

public final class AllMediasPage2 extends NullParentBase {
    public final Observable2<UnitValue> loadNextPageSignal;
    public final int mediasPerPage;

    public AllMediasPage2(int i, Observable2<UnitValue> observable2) {
        super(null);
        this.mediasPerPage = i;
        this.loadNextPageSignal = observable2;
        Preconditions6.checkParameterNotNull(observable2, "loadNextPageSignal");
    }

    @Override
    public Observable2<UnitValue> getLoadNextPageSignal() {
        return this.loadNextPageSignal;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AllMediasPage2) {
                AllMediasPage2 allMediasPage2 = (AllMediasPage2) obj;
                if (this.mediasPerPage == allMediasPage2.mediasPerPage && Preconditions6.areEqual(this.loadNextPageSignal, allMediasPage2.loadNextPageSignal)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = this.mediasPerPage * 31;
        Observable2<UnitValue> observable2 = this.loadNextPageSignal;
        return i + (observable2 != null ? observable2.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("All(mediasPerPage=");
        sb.append(this.mediasPerPage);
        sb.append(", loadNextPageSignal=");
        sb.append(this.loadNextPageSignal);
        sb.append(")");
        return sb.toString();
    }
}
