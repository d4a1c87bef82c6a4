package app.lens;

public final class UnsupportedNativeLoader implements LensCallbacks {

    public final EmptyHolder pluginInstaller;

    public UnsupportedNativeLoader(EmptyHolder pluginInstaller) {
        Preconditions6.checkNotNull(pluginInstaller, "pluginInstaller");
        this.pluginInstaller = pluginInstaller;
    }

    public LensCoreObservable loadNative() {
        ((UnsupportedPluginInstaller) this.pluginInstaller).getClass();
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
        ErrorSupplier errorSupplier = new ErrorSupplier<>(unsupportedOperationException);
        ErrorObservable error = new ErrorObservable<>(errorSupplier);
        Preconditions6.checkExpressionNotNull(error, "Single.error(UnsupportedOperationException())");

        NoOpResult noOpResult = NoOpResult.INSTANCE;
        LensCoreObservable result = new MappedSingle<>(error, noOpResult).map(TrueMapper.INSTANCE);
        Preconditions6.checkExpressionNotNull(result, "pluginInstaller.nativeLi\u2026       true\n            }");
        return result;
    }
}
