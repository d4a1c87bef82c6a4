package app.lens;

public final class AllMediasPage extends ProviderBase {
    public final int mediasPerPage;
    public final Observable2<UnitValue> loadNextPageSignal;


    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AllMediasPage) {
                AllMediasPage other = (AllMediasPage) obj;
                if (this.mediasPerPage == other.mediasPerPage && Preconditions6.areEqual(this.loadNextPageSignal, other.loadNextPageSignal)) {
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
        Observable2<UnitValue> signal = this.loadNextPageSignal;
        return i + (signal != null ? signal.hashCode() : 0);
    }


    @Override
    public String toString() {
        return "All(mediasPerPage=" + this.mediasPerPage + ", loadNextPageSignal=" + this.loadNextPageSignal + ")";
    }

    @Override
    public Observable2<UnitValue> provideResults() {

        return loadNextPageSignal;
    }

    public AllMediasPage(int mediasPerPage, Observable2<UnitValue> loadNextPageSignal) {
        Preconditions6.checkNotNullParameter(loadNextPageSignal, "loadNextPageSignal");
        super(null);
        this.mediasPerPage = mediasPerPage;
        this.loadNextPageSignal = loadNextPageSignal;
    }
}
