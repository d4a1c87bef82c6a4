package app.lens;

public interface PublisherContract extends LensSource {
}
