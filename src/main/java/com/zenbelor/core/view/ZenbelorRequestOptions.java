/*
 * Supplies the options type that ZenbelorRequestManager.B stores, creating it with the implicit
 * no-argument constructor and then calling a with any plain RequestOptions. The class declares no
 * fields, so every setting lives in the base RequestOptions state, and each override passes its
 * arguments to the base method of the same name unchanged.
 */
package com.zenbelor.core.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import r2.b_2;
import r2.c_2;
import r2.f_2;

/**
 * Every override only re-declares the return type and casts the base result, so chained calls keep
 * ZenbelorRequestOptions. Each cast needs the base call to return an instance of this class; a
 * plain RequestOptions would throw ClassCastException. The class is final, so no subclass can
 * change that runtime type.
 */
public final class ZenbelorRequestOptions extends RequestOptions {

    @Override
    public ZenbelorRequestOptions g(Class<?> aClass) {
        return (ZenbelorRequestOptions) super.g(aClass);
    }

    @Override
    public ZenbelorRequestOptions h(DiskCacheStrategy diskCacheStrategy) {
        return (ZenbelorRequestOptions) super.h(diskCacheStrategy);
    }

    @Override
    public ZenbelorRequestOptions j(DownsampleStrategy downsampleStrategy) {
        return (ZenbelorRequestOptions) super.j(downsampleStrategy);
    }

    @Override
    public ZenbelorRequestOptions k(int i) {
        return (ZenbelorRequestOptions) super.k(i);
    }

    @Override
    public ZenbelorRequestOptions l(Drawable drawable) {
        return (ZenbelorRequestOptions) super.l(drawable);
    }

    @Override
    public ZenbelorRequestOptions R() {
        return (ZenbelorRequestOptions) super.R();
    }

    @Override
    public ZenbelorRequestOptions S() {
        return (ZenbelorRequestOptions) super.S();
    }

    @Override
    public ZenbelorRequestOptions T() {
        return (ZenbelorRequestOptions) super.T();
    }

    @Override
    public ZenbelorRequestOptions U() {
        return (ZenbelorRequestOptions) super.U();
    }

    @Override
    public ZenbelorRequestOptions Z(int i, int i1) {
        // The two ints are forwarded in the order given, with no range check in this class.
        return (ZenbelorRequestOptions) super.Z(i, i1);
    }

    @Override
    public ZenbelorRequestOptions a0(int i) {
        return (ZenbelorRequestOptions) super.a0(i);
    }

    @Override
    public ZenbelorRequestOptions b0(Drawable drawable) {
        return (ZenbelorRequestOptions) super.b0(drawable);
    }

    @Override
    public ZenbelorRequestOptions c0(Priority priority) {
        return (ZenbelorRequestOptions) super.c0(priority);
    }

    @Override
    public <Y> ZenbelorRequestOptions g0(c_2<Y> option, Y y) {
        // Y binds the value to the option, so the compiler checks that y has the type the option
        // declares.
        return (ZenbelorRequestOptions) super.g0(option, y);
    }

    @Override
    public ZenbelorRequestOptions h0(b_2 key) {
        return (ZenbelorRequestOptions) super.h0(key);
    }

    @Override
    public ZenbelorRequestOptions i0(float v) {
        return (ZenbelorRequestOptions) super.i0(v);
    }

    @Override
    public ZenbelorRequestOptions j0(boolean b) {
        return (ZenbelorRequestOptions) super.j0(b);
    }

    @Override
    public ZenbelorRequestOptions o0(f_2<Bitmap> transformation) {
        // The transformation is typed to Bitmap, so the compiler accepts only an f_2 declared for
        // Bitmap here.
        return (ZenbelorRequestOptions) super.o0(transformation);
    }

    @Override
    public ZenbelorRequestOptions q0(boolean b) {
        return (ZenbelorRequestOptions) super.q0(b);
    }

    /**
     * ZenbelorRequestManager.B calls this on a new instance to take over a plain RequestOptions;
     * if the base method returned anything but this class, B would fail with ClassCastException
     * before the manager stores its options.
     */
    @Override
    public ZenbelorRequestOptions a(BaseRequestOptions<?> options) {
        return (ZenbelorRequestOptions) super.a(options);
    }

    @Override
    public ZenbelorRequestOptions b() {
        // The three no-argument overrides b, c and e take no input, so their only work here is the
        // cast on whatever the base method returns.
        return (ZenbelorRequestOptions) super.b();
    }

    @Override
    public ZenbelorRequestOptions c() {
        return (ZenbelorRequestOptions) super.c();
    }

    @Override
    public ZenbelorRequestOptions e() {
        return (ZenbelorRequestOptions) super.e();
    }

    @Override
    public ZenbelorRequestOptions clone() {
        // The copy must keep the runtime class for this cast to pass, which a copy made through
        // Object.clone does.
        return (ZenbelorRequestOptions) super.clone();
    }
}
