package app.lens;

public abstract class ResultCallback7<T> {

    public abstract void onResult(T result);

    public abstract void onError(Metadata2 error);

    public abstract void onProgress(ProgressUpdate percent, Metadata2 text);

    public void reset() {
    }
}
