package app.lens;

public interface UriRequestConsumer extends UriHandler<UriRequest2, UriResponse>, Disposable {
    boolean handles(UriRequest2 request);

    @Override
    void dispose();


}
