package app.lens;

public interface LensSource3 {
    SourceObservable5<ResourceProviderBase> loadLensGroups(ResourceRequest request);

    Observable2<AbstractHelper> observeLensState(RequestFactory request);

    DefaultsHolder getLensFlow(RequestFactory request);
}
