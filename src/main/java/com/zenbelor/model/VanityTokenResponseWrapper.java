/*
 * Holds at most one of four props objects. Each constructor fills exactly one field and leaves the
 * other three null. A caller first asks the matching has method, which only tests that field for
 * null, and then reads its getter. The two PrivateResponseProps fields share one constructor, and
 * its flag picks the field.
 */
package com.zenbelor.model;

import java.io.Serializable;

public class VanityTokenResponseWrapper implements Serializable {
    private ChannelProps mChannelProps;
    private GridPropsResponseV5 mGridPropsResponseV5;
    private PrivateResponseProps mPrivateResponseProps;
    private PrivateResponseProps mShortsResponseProps;

    public VanityTokenResponseWrapper(GridPropsResponseV5 gridPropsResponseV5) {
        this.mGridPropsResponseV5 = gridPropsResponseV5;
    }

    public VanityTokenResponseWrapper(ChannelProps channelProps) {
        this.mChannelProps = channelProps;
    }

    // The flag tells whether the props belong to shorts (true) or to a private response (false).
    public VanityTokenResponseWrapper(PrivateResponseProps privateResponseProps, Boolean bool) {
        // Unboxing a null flag throws NullPointerException before any field is set.
        if (bool.booleanValue()) {
            this.mShortsResponseProps = privateResponseProps;
        } else {
            this.mPrivateResponseProps = privateResponseProps;
        }
    }

    public ChannelProps getChannelProps() {
        return this.mChannelProps;
    }

    public GridPropsResponseV5 getGridPropsResponse() {
        return this.mGridPropsResponseV5;
    }

    public PrivateResponseProps getPrivateResponseProps() {
        return this.mPrivateResponseProps;
    }

    public PrivateResponseProps getShortsResponseProps() {
        return this.mShortsResponseProps;
    }

    /**
     * All four has checks are false if the chosen constructor was given null.
     */
    public boolean hasChannelProps() {
        return this.mChannelProps != null;
    }

    public boolean hasGridPropsResponse() {
        return this.mGridPropsResponseV5 != null;
    }

    public boolean hasPrivateResponseProps() {
        return this.mPrivateResponseProps != null;
    }

    public boolean hasShortsResponseProps() {
        return this.mShortsResponseProps != null;
    }
}
