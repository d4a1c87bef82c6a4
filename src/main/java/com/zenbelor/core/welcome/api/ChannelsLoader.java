/*
 * Resolves a channel code into a loaded ChannelProps by chaining asynchronous Retrofit calls
 * wrapped with OnSubscribeObservableBuilder.create. load first fetches the props for the code,
 * then obtains an access token, cached or newly requested with the id and password, then fetches
 * the mixtape and, when a responseId is present, the response, writing both into the same
 * ChannelProps object. The token is shared through the static ZenbelorApi.setChannelToken. HTTP
 * failures become the nested exception types, and an InvalidAuthTokenException triggers one retry
 * with a fresh token.
 */
package com.zenbelor.core.welcome.api;

import aj.b_2;

import com.zenbelor.api.Callback;
import com.zenbelor.api.ZenbelorApi;
import com.zenbelor.api.ZenbelorClient;
import com.zenbelor.core.util.rx.OnSubscribeObservableBuilder;
import com.zenbelor.model.ChannelProps;
import com.zenbelor.model.ChannelToken;
import com.zenbelor.model.DataEnvelope;
import com.zenbelor.model.Mixtape;
import com.zenbelor.model.ResponseV5;

import java.io.Serializable;
import java.util.regex.Pattern;

public class ChannelsLoader implements Serializable {

    public static class PasswordRequiredException extends Exception {
    }

    public static class IncorrectPasswordException extends Exception {
    }

    public static class InactiveChannelException extends Exception {
    }

    public static class InvalidCodeException extends Exception {
    }

    public static class InvalidAuthTokenException extends Exception {
    }

    /**
     * The token is stored in ZenbelorApi when this method is called, before any request runs.
     * Props with a responseId also get that response; others are emitted unchanged.
     */
    private b_2<ChannelProps> getChannelDetails(ChannelProps channelProps, ChannelToken channelToken) {
        ZenbelorApi.setChannelToken(channelToken.getToken());

        return getChannelObservable(channelProps)
                .q(channelProps1 -> {
                    if (channelProps1.getResponseId() != null) {
                        return getChannelResponseObservable(channelProps1);
                    } else {
                        return b_2.s(channelProps1);
                    }
                });
    }

    private b_2<ChannelProps> getChannelObservable(final ChannelProps channelProps) {
        return OnSubscribeObservableBuilder.create(subscriber -> {
            ZenbelorClient
                    .getInstance()
                    .getMixtapeCall(channelProps.getId())
                    .enqueue(Callback.of(mixtapeResponse -> {
                        // A 403 on the mixtape call is reported as InvalidAuthTokenException,
                        // which load answers with one retry using a new token; any other failure
                        // status, or a success with a null body, becomes InvalidCodeException, and
                        // transport errors go to onError unchanged.
                        if (mixtapeResponse.isSuccessful() && mixtapeResponse.body() != null) {
                            // The mixtape is written into the passed-in props, and that same
                            // object is emitted, so callers holding it see the change.
                            channelProps.setChannel(((DataEnvelope<Mixtape>) mixtapeResponse.body()).getData());
                            subscriber.onNext(channelProps);
                            subscriber.onCompleted();
                        } else if (mixtapeResponse.code() == 403) {
                            subscriber.onError(new InvalidAuthTokenException());
                        } else {
                            subscriber.onError(new InvalidCodeException());
                        }
                    }, subscriber::onError));
        });
    }

    private b_2<ChannelProps> getChannelProps(String token) {
        retrofit2.Call<DataEnvelope<ChannelProps>> channelPropsCall;
        // A code with a slash is split into two parts for getChannelResponse, for example
        // "abc/xyz" gives "abc" and "xyz", and any parts after the second are ignored; a code
        // without a slash is looked up whole by getChannelByToken.
        if (token.contains("/")) {
            String[] strings = token.split(Pattern.quote("/"));
            channelPropsCall = ZenbelorClient.getInstance().getChannelResponse(strings[0], strings[1]);
        } else {
            channelPropsCall = ZenbelorClient.getInstance().getChannelByToken(token);
        }

        // The Retrofit call is built outside the lambda, once per getChannelProps call, and a
        // Retrofit Call can be enqueued only once, so the returned observable supports a single
        // subscription.
        return OnSubscribeObservableBuilder.create(subscriber -> channelPropsCall.enqueue(Callback.of(channelResponse -> {
            if (channelResponse.isSuccessful() && channelResponse.body() != null) {
                subscriber.onNext(channelResponse.body().getData());
                subscriber.onCompleted();
            } else {
                subscriber.onError(new InvalidCodeException());
            }
        }, subscriber::onError)));
    }

    private b_2<ChannelProps> getChannelResponseObservable(final ChannelProps newChannel) {
        return OnSubscribeObservableBuilder.create(subscriber -> {
            ZenbelorClient
                    .getInstance()
                    .getChannelResponseById(newChannel.getId(), newChannel.getResponseId())
                    .enqueue(Callback.of(responseResponse -> {
                        if (responseResponse.isSuccessful() && responseResponse.body() != null) {
                            newChannel.setResponse(((DataEnvelope<ResponseV5>) responseResponse.body()).getData());
                            subscriber.onNext(newChannel);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new InvalidCodeException());
                        }
                    }, subscriber::onError));
        });
    }

    private b_2<ChannelToken> getChannelToken(long channelId, String password, String cachedToken) {
        return OnSubscribeObservableBuilder.create(subscriber -> {
            // A cached token skips the network and is set in ZenbelorApi right away.
            if(cachedToken != null) {
                // Unlike the network branch, the cached branch sets the token itself;
                // getChannelDetails sets it again from the emitted ChannelToken.
                ZenbelorApi.setChannelToken(cachedToken);
                ChannelToken token = new ChannelToken();
                token.setToken(cachedToken);
                subscriber.onNext(token);
                subscriber.onCompleted();
            }else{
                ZenbelorClient.getInstance()
                        .getChannelAccessToken(channelId, password)
                        .enqueue(Callback.of(tokenResponse -> {
                            // A 404 becomes InactiveChannelException; every other failure status,
                            // and a success whose body is null, becomes PasswordRequiredException.
                            if (tokenResponse.isSuccessful() && tokenResponse.body() != null) {
                                subscriber.onNext(tokenResponse.body().getData());
                                subscriber.onCompleted();
                            } else if (tokenResponse.code() == 404) {
                                subscriber.onError(new InactiveChannelException());
                            } else {
                                subscriber.onError(new PasswordRequiredException());
                            }
                        }, subscriber::onError));
            }
        });
    }

    /**
     * Passes a null cached token, so the token is always requested from the server with the given
     * password.
     */
    public b_2<ChannelProps> checkAuthentication(String channelCode, String password) {
        return load(channelCode, password, null);
    }
    public b_2<ChannelProps> load(String channelCode, String password, String cachedToken) {
        return getChannelProps(channelCode)
                .q(channelProps ->
                        getChannelToken(channelProps.getId(), password, cachedToken)
                                .q(token -> getChannelDetails(channelProps, token).C(throwable -> {
                                        // Only the first InvalidAuthTokenException is caught: the
                                        // retry asks for a new token with the cache bypassed and
                                        // reloads the details, but the retried chain has no
                                        // handler of its own, so a second 403 reaches the
                                        // subscriber.
                                        if (throwable instanceof InvalidAuthTokenException) {
                                            return getChannelToken(channelProps.getId(), password, null)
                                                    .q(token1 -> getChannelDetails(channelProps, token1));
                                        } else {
                                            // Any other error is passed on unchanged through
                                            // b_2.n.
                                            return b_2.n(throwable);
                                        }
                                    }
                                )));
    }
}
