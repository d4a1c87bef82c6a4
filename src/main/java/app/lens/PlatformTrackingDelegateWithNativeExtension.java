package app.lens;

import com.looksery.sdk.PlatformTrackingNativeExtensionContainer;

public final class PlatformTrackingDelegateWithNativeExtension implements EmptyMarker3 {
    public final PlatformTrackingNativeExtensionContainer extension;

    public PlatformTrackingDelegateWithNativeExtension(PlatformTrackingNativeExtensionContainer extensionContainer) {
        Preconditions6.checkParameter(extensionContainer, "extension");
        this.extension = extensionContainer;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof PlatformTrackingDelegateWithNativeExtension) {
            PlatformTrackingDelegateWithNativeExtension extensionVar = (PlatformTrackingDelegateWithNativeExtension) other;
            if (Preconditions6.isEqual(this.extension, extensionVar.extension)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        PlatformTrackingNativeExtensionContainer nativeExtensionContainer = this.extension;
        if (nativeExtensionContainer != null) {
            return nativeExtensionContainer.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "PlatformTrackingDelegateWithNativeExtension(extension=" + this.extension + ")";
    }
}
