package app.lens;

public final class ActiveStateMapper2<T, R> implements xn5 {
    public final Observable2 activeStream;
    public final SessionProvider2 sessionSource;

    public ActiveStateMapper2(Observable2 observable2, SessionProvider2 captureSessionDao) {
        this.activeStream = observable2;
        this.sessionSource = captureSessionDao;
    }

    @Override
    public Object a(Object obj) {
        Boolean isActive = (Boolean) obj;
        Preconditions6.checkParameter(isActive, "isActive");
        if (isActive.booleanValue()) {
            return this.activeStream.map(new LensCoreFilter<>(this));
        }
        return Observable2.just(Boolean.FALSE);
    }
}
