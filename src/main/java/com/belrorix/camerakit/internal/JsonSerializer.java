/*
 * Converts between JSON and objects through the Gson held by a GsonWrapper. Each operation is
 * flagged to StrictMode as a slow call and wrapped in a trace section named json. Parse failures
 * of the caught kinds go to the wrapper's error handler and yield null instead of throwing, and
 * successful calls record their timing. Maps and lists are serialised with explicit type tokens,
 * with separate tokens for empty and non-empty collections.
 */
package com.belrorix.camerakit.internal;

import android.os.StrictMode;
import android.os.SystemClock;

import com.belrorix.dagger.scope.DeprecatedSingleton;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.lens.CharsetHolder;
import app.lens.ErrorHandler2;
import app.lens.GsonWrapper;
import app.lens.ListAdapter;
import app.lens.ListTypeToken;
import app.lens.MapAdapter;
import app.lens.MapAdapter2;
import app.lens.StickerSource;
import app.lens.TraceCompat2;
import app.lens.TypeAdapterFactory3;

@DeprecatedSingleton
public class JsonSerializer {

    public final GsonWrapper gsonWrapper;

    public <TClass> TClass fromString(String str, Class<TClass> cls) {
        // noteSlowCall only reports under a StrictMode policy that detects custom slow calls; it
        // does not block the call.
        StrictMode.noteSlowCall("Serialization is expensive and must not happen on the main thread");
        Object result;
        try {
            // Every traceMarker here is paired with endSection in a finally block, so the section
            // closes even when parsing throws.
            TraceCompat2.traceMarker("json");
            GsonWrapper gsonWrapper = this.gsonWrapper;
            result = null;
            // A null string skips parsing and returns null without recording a timing.
            if (str != null) {
                try {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Object parsed = gsonWrapper.gson.fromJson(str, cls);
                    // Timing is recorded only on success; elapsedRealtime is monotonic, so changes
                    // to the wall clock do not affect it.
                    gsonWrapper.recordTiming(elapsedRealtime);
                    result = parsed;
                } catch (JsonParseFailure | NumberFormatException | StackOverflowError e) {
                    gsonWrapper.onParseError(cls, e, str);
                }
            }
        } finally {
            TraceCompat2.endSection();
        }
        return (TClass) result;
    }

    public <TClass> TClass fromStream(InputStream inputStream, Class<TClass> cls) {
        StrictMode.noteSlowCall("Serialization is expensive and must not happen on the main thread");
        Object result;
        try {
            TraceCompat2.traceMarker("json");
            GsonWrapper gsonWrapper = this.gsonWrapper;
            // The stream is not closed here, so the caller keeps ownership of it.
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, CharsetHolder.CHARSET);
            try {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                result = gsonWrapper.gson.fromJson(inputStreamReader, cls);
                gsonWrapper.recordTiming(elapsedRealtime);
            } catch (JsonParseFailure | NumberFormatException | StackOverflowError e) {
                // The raw text cannot be recovered from a reader, so a fixed placeholder is passed
                // instead.
                gsonWrapper.onParseError(cls, e, "N/A from Reader.");
                result = null;
            }
        } finally {
            TraceCompat2.endSection();
        }
        return (TClass) result;
    }

    public <TClass> String toJson(TClass tclass) {
        StrictMode.noteSlowCall("Serialization is expensive and must not happen on the main thread");
        String json;
        try {
            TraceCompat2.traceMarker("json");
            // Maps and lists take the type-token paths, whose own trace sections nest inside this
            // one.
            if (tclass instanceof Map) {
                return mapToJson((Map) tclass);
            }
            if (tclass instanceof List) {
                return listToJson((List) tclass);
            }
            GsonWrapper gsonWrapper = this.gsonWrapper;
            try {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                json = gsonWrapper.gson.toJson(tclass);
                gsonWrapper.recordTiming(elapsedRealtime);
            } catch (UnsupportedOperationException e) {
                throw new UnsupportedOperationException("Failed to serialize object. (You might be trying to serialize a mock).",
                        e);
            }
        } finally {
            TraceCompat2.endSection();
        }
        return json;
    }

    public final <E> String listToJson(List<E> list) {
        StrictMode.noteSlowCall("Serialization is expensive and must not happen on the main thread");
        try {
            TraceCompat2.traceMarker("json");
            if (list.isEmpty()) {
                return this.gsonWrapper.toJson(list, new ListAdapter(this).type);
            }
            return this.gsonWrapper.toJson(list, new ListTypeToken(this).type);
        } finally {
            TraceCompat2.endSection();
        }
    }

    public final <K, V> String mapToJson(Map<K, V> map) {
        StrictMode.noteSlowCall("Serialization is expensive and must not happen on the main thread");
        try {
            TraceCompat2.traceMarker("json");
            if (map.isEmpty()) {
                return this.gsonWrapper.toJson(map, new MapAdapter2(this).type);
            }
            return this.gsonWrapper.toJson(map, new MapAdapter(this).type);
        } finally {
            TraceCompat2.endSection();
        }
    }

    public JsonSerializer(Map<Type, Object> map, Set<TypeAdapterFactory3> set, ErrorHandler2 errorHandler2, StickerSource stickerSource) {
        this.gsonWrapper = new GsonWrapper(map, set, null, stickerSource);
    }
}
