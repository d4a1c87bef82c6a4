/*
 * Adapts Retrofit's callback interface to two ValueAction handlers, one for delivered responses
 * and one for transport failures. createRouted wraps the success handler so that responses outside
 * the 2xx range reach the error handler as an UnsuccessfulResponseError instead.
 */
package com.zenbelor.api;

import actions.ValueAction;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Retrofit callback that forwards responses and failures to the given handlers.
 **/
public class Callback<T> implements retrofit2.Callback<T> {
    /**
     * Either handler may be null; the matching callback then does nothing.
     */
    private ValueAction<Response<T>> successHandler;
    private ValueAction<Throwable> errorHandler;

    public Callback(ValueAction<Response<T>> success, ValueAction<Throwable> error) {
        successHandler = success;
        errorHandler = error;
    }

    public static <T> Callback<T> of(ValueAction<Response<T>> success, ValueAction<Throwable> error) {
        return new Callback<>(success, error);
    }

    public static <T> Callback<T> createRouted(ValueAction<Response<T>> onSuccess, ValueAction<Throwable> onError) {
        // Routing happens only for delivered responses; network failures still go straight to
        // onError through onFailure.
        ValueAction<Response<T>> routingSuccess = response -> routeResponse(onSuccess, onError, response);

        ValueAction<Throwable> failure = onError;
        return of(routingSuccess, failure);
    }

    /**
     * Raw types let one helper serve any response type. The error handler receives a new
     * UnsuccessfulResponseError without the response or its status code.
     */
    private static void routeResponse(ValueAction success, ValueAction error, Response response) {
        if (response.isSuccessful()) {
            success.call(response);
        } else {
            error.call(new UnsuccessfulResponseError());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (errorHandler == null) {
            return;
        }

        errorHandler.call(t);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (successHandler == null) {
            return;
        }

        successHandler.call(response);
    }

    /**
     * Carries no message or data; handlers learn only that the status was not successful.
     */
    public static class UnsuccessfulResponseError extends Throwable {

    }
}
