package app.lens;

import com.belrorix.camerakit.internal.hy8;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class LensContentDownloader<V>
implements Callable {
    public final ContentLoader context;
    public final ContentDescriptor content;

    public LensContentDownloader(ContentLoader contentLoader, ContentDescriptor contentDescriptor) {
        this.context = contentLoader;
        this.content = contentDescriptor;
    }

    @Override
    public Object call() throws IOException, InterruptedException {
        Objects.toString(this.content.uri);
        FloatValue emptyProgress = FloatDefaults.getDefaultFloat();
        Preconditions6.checkNotNullExpressionValue(emptyProgress, "EMPTY_PROGRESS");
        this.context.scheduler.onNext(new LoadingState4(emptyProgress));
        this.context.repository.events.onNext(new CacheMiss(this.context.loader));
        ContentDescriptor startedContent = this.content;
        Preconditions6.checkNotNullExpressionValue(startedContent, "content");
        this.context.repository.events.onNext(new DownloadStart(startedContent));
        RequestBuilder requestBuilder = new RequestBuilder();
        String url = this.content.uri.url;
        Objects.requireNonNull(url, "url == null");
        // Swaps a matched scheme prefix for http: or https:
        if (url.regionMatches(true, 0, "", 0, 3)) {
            url = "http:" + url.substring(3);
        } else if (url.regionMatches(true, 0, "", 0, 4)) {
            url = "https:" + url.substring(4);
        }
        UrlBuilder urlBuilder = new UrlBuilder();
        ParsedUrl parsedUrl;
        if (urlBuilder.parse(null, url) == hy8.SUCCESS) {
            parsedUrl = urlBuilder.build();
        } else {
            parsedUrl = null;
        }
        if (parsedUrl == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        requestBuilder.url = parsedUrl;
        HttpRequest request = requestBuilder.build();
        long startTime = this.context.repository.clock.now(TimeUnit.MILLISECONDS);
        com.belrorix.camerakit.internal.ly0 networkType = this.context.repository.connectivity.current();
        com.belrorix.camerakit.internal.d1_2 httpClient = this.context.repository.httpClient;
        HttpCall call = new HttpCall(httpClient, request, false);
        call.eventListener = ((EventListenerHolder)httpClient.f).owner;
        HttpResponse response = call.execute();
        long contentLength;
        try {
            Preconditions6.checkNotNullExpressionValue(response, "response");
            if (!response.isSuccessful()) {
                ContentDescriptor failedContent = this.content;
                Preconditions6.checkNotNullExpressionValue(failedContent, "content");
                this.context.repository.events.onNext(new DownloadFailure(failedContent, networkType, response.code));
                throw new IOException("Failed to fetch [" + this.content.uri + "], error code [" + response.code + "]");
            }
            ContentBody body = response.body;
            if (body == null) {
                throw new IllegalStateException("No response body available for [" + this.content.uri + "]");
            }
            contentLength = body.getLength();
            CacheWriter writer = null;
            // Keeps asking the cache until it hands out a writer for this key
            while (writer == null) {
                Thread thread = Thread.currentThread();
                Preconditions6.checkNotNullExpressionValue(thread, "Thread.currentThread()");
                if (thread.isInterrupted()) {
                    throw new InterruptedException("Interrupted while trying to acquire a writer for key [" + this.context.loader.key + "]");
                }
                writer = ((DiskCacheStore)this.context.repository.diskCache).get(this.context.loader.key);
            }
            writer.toString();
            try {
                OutputStream output = ((StreamWriter)writer).output;
                BufferedOutputStream bufferedOutput = output instanceof BufferedOutputStream ? (BufferedOutputStream)output : new BufferedOutputStream(output, 8192);
                HashingStream hashingStream = new HashingStream(HashFunctions.SHA256, bufferedOutput);
                try {
                    InputStream stream = body.getSource().inputStream();
                    Preconditions6.checkNotNullExpressionValue(stream, "body.byteStream()");
                    Streams.copyTo$default(stream, hashingStream, 0, 2, null);
                    ByteArrayKey hash = hashingStream.hasher.hash();
                    Preconditions6.checkNotNullExpressionValue(hash, "hashingOutputStream.hash()");
                    String computedHash = TextUtils2.toLogString(hash);
                    if (!Preconditions6.areEqual(computedHash, this.content.sha256)) {
                        ContentDescriptor invalidContent = this.content;
                        Preconditions6.checkNotNullExpressionValue(invalidContent, "content");
                        Preconditions6.checkNotNullExpressionValue(computedHash, "computedHash");
                        this.context.repository.events.onNext(new ValidationFailure(invalidContent, computedHash));
                        throw new IllegalStateException("Expected checksum [" + this.content.sha256 + "] but got [" + computedHash + "] for content from [" + this.content.uri + "]");
                    }
                } catch (Throwable streamError) {
                    Closeables.closeWithSuppression(hashingStream, streamError);
                    throw streamError;
                }
                Closeables.closeWithSuppression(hashingStream, null);
            } catch (Throwable writerError) {
                Closeables.closeWithSuppression(writer, writerError);
                throw writerError;
            }
            Closeables.closeWithSuppression(writer, null);
        } catch (Throwable responseError) {
            Closeables.closeWithSuppression(response, responseError);
            throw responseError;
        }
        Closeables.closeWithSuppression(response, null);
        if (contentLength == Long.MIN_VALUE) {
            throw new IllegalStateException("Expected content from [" + this.content.uri + "] to have a size");
        }
        long elapsed = this.context.repository.clock.now(TimeUnit.MILLISECONDS) - startTime;
        Objects.toString(this.content.uri);
        ContentDescriptor finishedContent = this.content;
        Preconditions6.checkNotNullExpressionValue(finishedContent, "content");
        this.context.repository.events.onNext(new DownloadEndSuccess(finishedContent, networkType, elapsed, contentLength));
        this.context.scheduler.onNext(NoOpState4.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
