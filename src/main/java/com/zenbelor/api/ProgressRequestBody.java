/*
 * OkHttp request body that streams a file to the sink in 16 KB chunks and publishes upload
 * progress as a fraction on a PublishSubject. A PublishSubject does not replay earlier values, so
 * callers must subscribe through getProgress before the body is written.
 */
package com.zenbelor.api;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {
    private final File file;
    private final MediaType mediaType;
    private final PublishSubject<Float> progress = PublishSubject.create();

    public ProgressRequestBody(MediaType mediaType, File file) {
        this.mediaType = mediaType;
        this.file = file;
    }

    public PublishSubject<Float> getProgress() {
        return progress;
    }

    @Override public long contentLength() {
        // Read from the file on each call; File.length gives 0 for a missing file.
        return file.length();
    }

    @Override public MediaType contentType() {
        return mediaType;
    }

    @Override public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = contentLength();
        byte[] buffer = new byte[16384];
        InputStream in = new FileInputStream(file);
        long uploadedBytes = 0;
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Progress is emitted before the current chunk is counted. For a 40000-byte file
                // the values are 0, 0.4096 and 0.8192, and 1.0 is never emitted. An empty file
                // emits nothing, because read returns -1 at once.
                progress.onNext((float) uploadedBytes / fileLength);
                uploadedBytes += read;
                sink.write(buffer, 0, read);
            }
        } finally {
            // Closed in finally so that a failing sink write still releases the file.
            in.close();
        }
    }

}
