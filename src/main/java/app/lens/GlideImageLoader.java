/*
 * Builds one bitmap request per load call from the current ImageViewOptions and finally hands it
 * the uri and the held ImageView. Options are applied in a fixed order: placeholder settings,
 * error settings, size hints, then transformations. Each step replaces newRequest with the builder
 * the library returns. The request manager and the bitmap factory are fetched from their providers
 * on every call. setCurrent swaps the options that later loads use.
 */
package app.lens;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.a_2;
import com.belrorix.camerakit.internal.mx0;

import java.util.List;

/**
 * Loads images into an {@link ImageView} using Glide.
 */
public final class GlideImageLoader implements CacheStore {
    public final ImageView imageView;
    public final Provider2<com.bumptech.glide.i_2> requestManagerProvider;
    public final Provider2<SubscriptionHandle> bitmapFactoryProvider;
    /**
     * The constructor sets this to CacheStore.DEFAULT_OPTIONS, and setCurrent checks its argument
     * for null before storing it.
     */
    public ImageViewOptions requestOptions;

    @Override
    public void load(Uri uri, mx0 uiPage) {
        Preconditions6.checkParameterIsNotNull(uri, "uri");
        Preconditions6.checkParameterIsNotNull(uiPage, "uiPage");
        com.bumptech.glide.h_2 newRequest = this.requestManagerProvider.get().d();
        Preconditions6.checkExpressionValueIsNotNull(newRequest, "requestManager.get().asBitmap()");
        Context context = this.imageView.getContext();
        Preconditions6.checkExpressionValueIsNotNull(context, "imageView.context");
        ImageViewOptions options = this.requestOptions;
        Preconditions6.checkExpressionValueIsNotNull(options, "requestOptions");
        Preconditions6.checkParameterIsNotNull(newRequest, "$this$applyViewOptions");
        Preconditions6.checkParameterIsNotNull(context, "context");
        Preconditions6.checkParameterIsNotNull(options, "options");
        // Placeholder priority: a resource id other than -1 wins, then a non-null Drawable, then a
        // spinner if it is enabled. When none of these apply, no placeholder step is added.
        if (options.placeholderImageId != -1) {
            a_2 request = newRequest.a0(options.placeholderImageId);
            Preconditions6.checkExpressionValueIsNotNull(request, "newRequest.placeholder(options.placeholderImageId)");
            newRequest = (com.bumptech.glide.h_2) request;
        } else {
            Drawable placeholderImage = options.placeholderImage;
            if (placeholderImage != null) {
                a_2 request = newRequest.b0(placeholderImage);
                Preconditions6.checkExpressionValueIsNotNull(request, "newRequest.placeholder(options.placeholderImage)");
                newRequest = (com.bumptech.glide.h_2) request;
            } else if (options.loadingSpinnerEnabled) {
                // A new spinner is created from the view's context for each load, using the
                // configured color and the fixed values 5.0 and 30.0. It is passed where a
                // Drawable placeholder would go.
                androidx.swiperefreshlayout.widget.b_2 spinner = new androidx.swiperefreshlayout.widget.b_2(context);
                spinner.g(options.loadingSpinnerColor);
                spinner.l(5.0f);
                spinner.f(30.0f);
                a_2 request = newRequest.b0(spinner);
                Preconditions6.checkExpressionValueIsNotNull(request, "newRequest.placeholder(o…tLoadingSpinner(context))");
                newRequest = (com.bumptech.glide.h_2) request;
            }
        }
        // The error image follows the same rule: an id other than -1 first, otherwise a non-null
        // Drawable, otherwise no error step.
        if (options.errorImageId != -1) {
            a_2 request = newRequest.k(options.errorImageId);
            Preconditions6.checkExpressionValueIsNotNull(request, "newRequest.error(options.errorImageId)");
            newRequest = (com.bumptech.glide.h_2) request;
        } else {
            Drawable errorImage = options.errorImage;
            if (errorImage != null) {
                a_2 request = newRequest.l(errorImage);
                Preconditions6.checkExpressionValueIsNotNull(request, "newRequest.error(options.errorImage)");
                newRequest = (com.bumptech.glide.h_2) request;
            }
        }
        // This is the same options object read again through its ImageOptions type, to reach the
        // size hints and the transformations.
        ImageOptions transformOptions = this.requestOptions;
        Preconditions6.checkExpressionValueIsNotNull(transformOptions, "requestOptions");
        // The bitmap factory is fetched from its provider on every load, but it is used only when
        // transformations are present.
        Object obj = this.bitmapFactoryProvider.get();
        Preconditions6.checkExpressionValueIsNotNull(obj, "bitmapFactoryProvider.get()");
        SubscriptionHandle bitmapFactory = (SubscriptionHandle) obj;
        Preconditions6.checkParameterIsNotNull(newRequest, "$this$applyTransformations");
        Preconditions6.checkParameterIsNotNull(transformOptions, "options");
        Preconditions6.checkParameterIsNotNull(bitmapFactory, "bitmapFactory");
        // Both hints at Integer.MAX_VALUE pass Integer.MIN_VALUE, which the check label names
        // Target.SIZE_ORIGINAL. Two positive hints, for example 200 and 100, set an explicit size.
        // Any other mix, such as a 0 hint, adds no size step.
        if (transformOptions.widthHint == Integer.MAX_VALUE && transformOptions.heightHint == Integer.MAX_VALUE) {
            a_2 request = newRequest.Y(Integer.MIN_VALUE);
            Preconditions6.checkExpressionValueIsNotNull(request, "newRequest.override(Target.SIZE_ORIGINAL)");
            newRequest = (com.bumptech.glide.h_2) request;
        } else if (transformOptions.widthHint > 0 && transformOptions.heightHint > 0) {
            a_2 request = newRequest.Z(transformOptions.widthHint, transformOptions.heightHint);
            Preconditions6.checkExpressionValueIsNotNull(request, "newRequest.override(opti…Hint, options.heightHint)");
            newRequest = (com.bumptech.glide.h_2) request;
        }
        List<Transformer3> list = transformOptions.transformations;
        if (list != null && !list.isEmpty()) {
            Preconditions6.checkParameterIsNotNull(bitmapFactory, "bitmapFactory");
            Preconditions6.checkParameterIsNotNull(list, "transformations");
            // A single transformation is used as is, while two or more are wrapped in a
            // MultiTransformation. Either way, the result is wrapped with the bitmap factory in a
            // BitmapTransformation.
            Transformer3 multiTransformation = list.size() == 1 ? list.get(0) : new MultiTransformation(list);
            a_2 request = newRequest.o0(new BitmapTransformation(bitmapFactory, multiTransformation));
            Preconditions6.checkExpressionValueIsNotNull(request, "newRequest.transform(\n  …ransformations)\n        )");
            newRequest = (com.bumptech.glide.h_2) request;
        }
        // The uri and the image view are given to the builder last, so every option above is
        // already applied to it.
        newRequest.H0(uri).E0(this.imageView);
    }

    public GlideImageLoader(ImageView imageView2, Provider2<com.bumptech.glide.i_2> provider, Provider2<SubscriptionHandle> provider2) {
        Preconditions6.checkParameterIsNotNull(imageView2, "imageView");
        Preconditions6.checkParameterIsNotNull(provider, "requestManager");
        Preconditions6.checkParameterIsNotNull(provider2, "bitmapFactoryProvider");
        this.imageView = imageView2;
        this.requestManagerProvider = provider;
        this.bitmapFactoryProvider = provider2;
        this.requestOptions = CacheStore.DEFAULT_OPTIONS;
    }

    @Override
    public ImageViewOptions getCurrent() {
        ImageViewOptions options = this.requestOptions;
        Preconditions6.checkExpressionValueIsNotNull(options, "requestOptions");
        return options;
    }

    @Override
    public void setCurrent(ImageViewOptions options) {
        Preconditions6.checkParameterIsNotNull(options, "options");
        this.requestOptions = options;
    }

    @Override
    public void clear() {
        this.requestManagerProvider.get().m(this.imageView);
    }
}
