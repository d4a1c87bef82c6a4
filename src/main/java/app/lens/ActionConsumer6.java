package app.lens;

public final class ActionConsumer6<T> implements ValueConsumer2 {

    public final LandmarkersUriDataHandler service;

    public ActionConsumer6(LandmarkersUriDataHandler service2) {
        this.service = service2;
    }

    @Override
    public void accept(Object o) {
        UriRequest2 uriRequest = (UriRequest2) o;
        this.service.requestSubject.publish(uriRequest);
    }
}
