/*
 * Retrofit interface that fetches the service status JSON.
 */
package com.zenbelor.api;

import com.zenbelor.model.StatusResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface StatusService {
  @GET("/status/status.json")
  Call<StatusResponse> getVersion();
}
