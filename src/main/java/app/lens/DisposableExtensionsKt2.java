package app.lens;

public abstract class DisposableExtensionsKt2 {
    public static final kn6 addTo(kn6 $this$addTo, kb6 compositeDisposable) {
        ol5.j($this$addTo, "$receiver");
        ol5.j(compositeDisposable, "compositeDisposable");
        compositeDisposable.c($this$addTo);
        return $this$addTo;
    }

    public static final void addDisposable(kb6 $this$addDisposable, kn6 disposable) {
        ol5.j($this$addDisposable, "$receiver");
        ol5.j(disposable, "disposable");
        $this$addDisposable.c(disposable);
    }
}
