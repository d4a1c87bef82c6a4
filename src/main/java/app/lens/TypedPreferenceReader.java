package app.lens;

public final class TypedPreferenceReader implements TextStyleProvider {
    public final TypedPreferenceProvider delegate;

    @Override
    public float getLineSpacing(com.belrorix.camerakit.internal.ue4 key) {
        Preconditions6.checkNotNullParameter(key, "key");
        return (Float) this.delegate.getFloat(key).get();
    }

    @Override
    public boolean isBold(com.belrorix.camerakit.internal.ue4 key) {
        Preconditions6.checkNotNullParameter(key, "key");
        return ((Boolean) this.delegate.getBoolean(key).get()).booleanValue();
    }

    public TypedPreferenceReader(TypedPreferenceProvider readable) {
        this.delegate = readable;
    }

    @Override
    public int getColor(com.belrorix.camerakit.internal.ue4 key) {
        Preconditions6.checkNotNullParameter(key, "key");
        return (Integer) this.delegate.getInt(key).get();
    }

    @Override
    public String getFontFamily(com.belrorix.camerakit.internal.ue4 key) {
        Preconditions6.checkNotNullParameter(key, "key");
        return (String) this.delegate.getString(key).get();
    }
}
