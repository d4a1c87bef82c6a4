package app.lens;

public interface LensProvider2 {
    Observable<DefaultsHolder> loadLens(ContextBase6 lensRequest);
}
