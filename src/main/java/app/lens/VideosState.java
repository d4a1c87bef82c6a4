package app.lens;

public final class VideosState extends AbstractProvider {

    public final int mediasPerPage;
    public final Observable<ActionMapper5> loadNextPageSignal;

    public VideosState(int mediasPerPage, Observable<ActionMapper5> loadNextPageSignal) {
        Preconditions6.checkNotNullParameter(loadNextPageSignal, "loadNextPageSignal");
        super(null);
        this.mediasPerPage = mediasPerPage;
        this.loadNextPageSignal = loadNextPageSignal;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof VideosState
                    && this.mediasPerPage == ((VideosState) other).mediasPerPage
                    && Preconditions6.areEqual(this.loadNextPageSignal, ((VideosState) other).loadNextPageSignal);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = this.mediasPerPage;
        Observable<ActionMapper5> loadNextPageSignal = this.loadNextPageSignal;
        return result * 31 + (loadNextPageSignal != null ? loadNextPageSignal.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Videos(mediasPerPage=" + this.mediasPerPage + ", loadNextPageSignal="
                + this.loadNextPageSignal + ")";
    }

    @Override
    public Observable<ActionMapper5> provide() {
        return this.loadNextPageSignal;
    }
}
