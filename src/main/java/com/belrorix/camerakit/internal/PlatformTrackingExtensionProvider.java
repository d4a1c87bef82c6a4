/*
 * Supplies a tracking delegate built around the platform tracking native extension, read from the
 * image input's AR core wrapper. The extension must be non-null: both checks run before it is
 * wrapped, so null fails a check instead of producing a delegate. Each get reads the extension
 * again and returns a new delegate.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.PlatformTrackingNativeExtensionContainer;

import app.lens.ArCoreImageInput;
import app.lens.ObjectSupplier;
import app.lens.PlatformTrackingDelegateWithNativeExtension;
import app.lens.Preconditions6;

public final class PlatformTrackingExtensionProvider extends LambdaBase implements ObjectSupplier {

    public final ArCoreImageInput imageInput;

    public PlatformTrackingExtensionProvider(ArCoreImageInput arCoreImageInput) {
        super(0);
        this.imageInput = arCoreImageInput;
    }

    @Override
    public Object get() {
        PlatformTrackingNativeExtensionContainer platformTrackingNativeExtension = this.imageInput.arCore.getPlatformTrackingNativeExtension();
        Preconditions6.checkExpressionValueIsNotNull(platformTrackingNativeExtension, "arCoreWrapper.platformTrackingNativeExtension");
        Preconditions6.checkParameterIsNotNull(platformTrackingNativeExtension, "extension");
        return new PlatformTrackingDelegateWithNativeExtension(platformTrackingNativeExtension);
    }
}
