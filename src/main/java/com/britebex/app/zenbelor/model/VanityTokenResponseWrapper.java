/*
 * Wraps one of three kinds of props result: grid, channel or private response, the last stored as
 * either regular or shorts props. Each constructor sets exactly one of the four fields and leaves
 * the others null. Callers test the has methods to learn which kind they hold before calling the
 * matching getter, whose siblings return null.
 */
package com.britebex.app.zenbelor.model;

import java.io.Serializable;

public class VanityTokenResponseWrapper implements Serializable {
    private GridPropsResponseV5 mGridPropsResponseV5;
    private PrivateResponseProps mPrivateResponseProps;
    private PrivateResponseProps mShortsResponseProps;
    private ChannelProps mChannelProps;

    /**
     * A null argument leaves every field null, so every has method returns false.
     */
    public VanityTokenResponseWrapper(GridPropsResponseV5 propsResponse) {
        mGridPropsResponseV5 = propsResponse;
    }

    public ChannelProps getChannelProps() {
        return mChannelProps;
    }

    public GridPropsResponseV5 getGridPropsResponse() {
        return mGridPropsResponseV5;
    }

    public PrivateResponseProps getPrivateResponseProps() {
        return mPrivateResponseProps;
    }

    public PrivateResponseProps getShortsResponseProps() {
        return mShortsResponseProps;
    }

    public boolean hasChannelProps() {
        return mChannelProps != null;
    }

    public boolean hasGridPropsResponse() {
        return mGridPropsResponseV5 != null;
    }

    public boolean hasPrivateResponseProps() {
        return mPrivateResponseProps != null;
    }

    public boolean hasShortsResponseProps() {
        return mShortsResponseProps != null;
    }

    public VanityTokenResponseWrapper(ChannelProps channelProps) {
        mChannelProps = channelProps;
    }

    /**
     * A true flag puts the props in the shorts slot, and any other value puts them in the private
     * slot. A null flag throws NullPointerException when it is unboxed.
     */
    public VanityTokenResponseWrapper(PrivateResponseProps privateResponseProps, Boolean isShorts) {
        if (isShorts) {
            mShortsResponseProps = privateResponseProps;
        } else {
            mPrivateResponseProps = privateResponseProps;
        }
    }
}
