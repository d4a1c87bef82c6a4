package com.zenbelor.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import d3.l_2;
import d3.q_2;

import java.io.File;

/**
 * Hands out ZenbelorRequestBuilder and stores ZenbelorRequestOptions, so callers can chain the
 * Zenbelor types without casting.
 */
public class ZenbelorRequestManager extends RequestManager {

    public ZenbelorRequestManager(Glide glide, l_2 lifecycle,
                                  q_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }


    @Override
    protected void B(RequestOptions options) {
        // Plain options are wrapped so the stored options are always ZenbelorRequestOptions.
        if (options instanceof ZenbelorRequestOptions) {
            super.B(options);
        } else {
            super.B(new ZenbelorRequestOptions().a(options));
        }
    }

    /**
     * Every builder created through this method is a ZenbelorRequestBuilder. The casts in the
     * methods below hold only when the base methods build through it.
     */
    @Override
    public <ResourceType> ZenbelorRequestBuilder<ResourceType> b(
            Class<ResourceType> resourceClass) {
        return new ZenbelorRequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    public ZenbelorRequestBuilder<Bitmap> d() {
        return (ZenbelorRequestBuilder<Bitmap>) super.d();
    }


    @Override
    public ZenbelorRequestBuilder<Drawable> g() {
        return (ZenbelorRequestBuilder<Drawable>) super.g();
    }

    @Override
    public ZenbelorRequestBuilder<Drawable> t(Uri uri) {
        return (ZenbelorRequestBuilder<Drawable>) super.t(uri);
    }

    @Override
    public ZenbelorRequestBuilder<Drawable> u(File file) {
        return (ZenbelorRequestBuilder<Drawable>) super.u(file);
    }

    @Override
    public ZenbelorRequestBuilder<Drawable> v(Object o) {
        return (ZenbelorRequestBuilder<Drawable>) super.v(o);
    }

    @Override
    public ZenbelorRequestBuilder<Drawable> w(String s) {
        return (ZenbelorRequestBuilder<Drawable>) super.w(s);
    }
}
