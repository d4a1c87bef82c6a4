/*
 * Supplies the request builder type that ZenbelorRequestManager.b constructs, so that chains
 * started there keep the Zenbelor type through every configuration step. The class holds no
 * fields, and each override calls the base method of the same name with its arguments unchanged
 * and casts what comes back. The casts are unchecked for the type argument: at run time only the
 * class is tested, so a base result whose TranscodeType differed would pass the cast without
 * error.
 */
package com.zenbelor.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

import r2.b_2;

/**
 * Overrides narrow return types so chained calls keep returning ZenbelorRequestBuilder, and none
 * adds behaviour. Each cast needs the base call to return an instance of this class; otherwise
 * ClassCastException is thrown at the call site.
 */
public class ZenbelorRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Package-private, so only code in this package, such as ZenbelorRequestManager, can create
     * instances. That keeps every builder it returns of this type.
     */
    ZenbelorRequestBuilder(Glide glide, RequestManager requestManager,
                           Class<TranscodeType> transcodeClass, Context context) {
        // All four arguments go straight to RequestBuilder; since this class adds no state, the
        // base object is the whole builder.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public ZenbelorRequestBuilder<TranscodeType> r0(RequestListener<TranscodeType> requestListener) {
        // The listener must match TranscodeType, so the compiler rejects a listener written for
        // another resource type before the base call runs.
        return (ZenbelorRequestBuilder<TranscodeType>) super.r0(requestListener);
    }

    @Override
    public ZenbelorRequestBuilder<TranscodeType> a(BaseRequestOptions<?> options) {
        // Accepts any BaseRequestOptions, including plain RequestOptions; the cast here concerns
        // the builder returned, not the type of the options passed in.
        return (ZenbelorRequestBuilder<TranscodeType>) super.a(options);
    }

    @Override
    public ZenbelorRequestBuilder<TranscodeType> clone() {
        // The cast holds only if the base copy keeps the runtime class, as a copy made through
        // Object.clone does; a copy built with a plain RequestBuilder constructor would throw
        // here.
        return (ZenbelorRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public ZenbelorRequestBuilder<TranscodeType> g(Class<?> aClass) {
        return (ZenbelorRequestBuilder<TranscodeType>) super.g(aClass);
    }

    @Override
    public ZenbelorRequestBuilder<TranscodeType> h(DiskCacheStrategy diskCacheStrategy) {
        return (ZenbelorRequestBuilder<TranscodeType>) super.h(diskCacheStrategy);
    }

    @Override
    public ZenbelorRequestBuilder<TranscodeType> j(DownsampleStrategy downsampleStrategy) {
        return (ZenbelorRequestBuilder<TranscodeType>) super.j(downsampleStrategy);
    }

    @Override
    public ZenbelorRequestBuilder<TranscodeType> k(int i) {
        // The int is passed on without any range check in this class, as for the other int
        // overloads, so whatever limits apply come from the base method.
        return (ZenbelorRequestBuilder<TranscodeType>) super.k(i);
    }

    @Override
    public ZenbelorRequestBuilder<TranscodeType> l(Drawable drawable) {
        return (ZenbelorRequestBuilder<TranscodeType>) super.l(drawable);
    }

    @Override
    public ZenbelorRequestBuilder<TranscodeType> H0(Uri uri) {
        return (ZenbelorRequestBuilder<TranscodeType>) super.H0(uri);
    }

    @Override
    public ZenbelorRequestBuilder<TranscodeType> I0(File file) {
        return (ZenbelorRequestBuilder<TranscodeType>) super.I0(file);
    }

    @Override
    public ZenbelorRequestBuilder<TranscodeType> J0(Object o) {
        return (ZenbelorRequestBuilder<TranscodeType>) super.J0(o);
    }

    @Override
    public ZenbelorRequestBuilder<TranscodeType> K0(String s) {
        return (ZenbelorRequestBuilder<TranscodeType>) super.K0(s);
    }

    @Override
    public ZenbelorRequestBuilder<TranscodeType> R() {
        return (ZenbelorRequestBuilder<TranscodeType>) super.R();
    }

    @Override
    public ZenbelorRequestBuilder<TranscodeType> S() {
        return (ZenbelorRequestBuilder<TranscodeType>) super.S();
    }

    @Override
    public ZenbelorRequestBuilder<TranscodeType> T() {
        return (ZenbelorRequestBuilder<TranscodeType>) super.T();
    }

    @Override
    public ZenbelorRequestBuilder<TranscodeType> U() {
        return (ZenbelorRequestBuilder<TranscodeType>) super.U();
    }

    @Override
    public ZenbelorRequestBuilder<TranscodeType> Y(int i) {
        return (ZenbelorRequestBuilder<TranscodeType>) super.Y(i);
    }

    @Override
    public ZenbelorRequestBuilder<TranscodeType> Z(int i, int i1) {
        // Both ints are forwarded in the order received, so swapping them at a call site swaps
        // them in the base call too.
        return (ZenbelorRequestBuilder<TranscodeType>) super.Z(i, i1);
    }

    @Override
    public ZenbelorRequestBuilder<TranscodeType> a0(int i) {
        return (ZenbelorRequestBuilder<TranscodeType>) super.a0(i);
    }

    @Override
    public ZenbelorRequestBuilder<TranscodeType> b0(Drawable drawable) {
        return (ZenbelorRequestBuilder<TranscodeType>) super.b0(drawable);
    }

    @Override
    public ZenbelorRequestBuilder<TranscodeType> c0(Priority priority) {
        return (ZenbelorRequestBuilder<TranscodeType>) super.c0(priority);
    }

    @Override
    public <Y> ZenbelorRequestBuilder<TranscodeType> g0(r2.c_2<Y> option, Y y) {
        // The type variable Y ties the value to the option, so the compiler requires y to have the
        // type the option was declared with.
        return (ZenbelorRequestBuilder<TranscodeType>) super.g0(option, y);
    }

    @Override
    public ZenbelorRequestBuilder<TranscodeType> h0(b_2 key) {
        return (ZenbelorRequestBuilder<TranscodeType>) super.h0(key);
    }

    @Override
    public ZenbelorRequestBuilder<TranscodeType> i0(float v) {
        // The float is forwarded unchanged with no check here, so values such as zero or negative
        // numbers reach the base method as given.
        return (ZenbelorRequestBuilder<TranscodeType>) super.i0(v);
    }

    @Override
    public ZenbelorRequestBuilder<TranscodeType> j0(boolean b) {
        return (ZenbelorRequestBuilder<TranscodeType>) super.j0(b);
    }

    @Override
    public ZenbelorRequestBuilder<TranscodeType> o0(r2.f_2<Bitmap> bitmapFRequestBuilder) {
        return (ZenbelorRequestBuilder<TranscodeType>) super.o0(bitmapFRequestBuilder);
    }

    @Override
    public ZenbelorRequestBuilder<TranscodeType> q0(boolean b) {
        return (ZenbelorRequestBuilder<TranscodeType>) super.q0(b);
    }
}
