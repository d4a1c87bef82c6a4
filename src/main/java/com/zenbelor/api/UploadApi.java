/*
 * Retrofit interface for a single PUT. The caller supplies the full target URL, the Content-type
 * header and the body. An absolute @Url replaces the base URL for this request.
 */
package com.zenbelor.api;

import io.reactivex.Completable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface UploadApi {
    @PUT
    Completable upload(@Url String presignedUrl, @Header("Content-type") String contentType,
                            @Body RequestBody part);
}
