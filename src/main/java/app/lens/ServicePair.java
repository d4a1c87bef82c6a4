package app.lens;

public final class ServicePair {

    public final HttpRequest primaryService;
    public final Response3 secondaryService;

    public ServicePair(HttpRequest primaryService, Response3 secondaryService) {
        this.primaryService = primaryService;
        this.secondaryService = secondaryService;
    }
}
