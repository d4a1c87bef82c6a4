package app.lens;

public abstract class AbstractLensMessage extends HttpRequestFactory {
}
