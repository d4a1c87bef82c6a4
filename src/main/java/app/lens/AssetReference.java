package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class AssetReference extends GeneratedMessageLite<AssetReference, RequestSpecAdapter> {
  public static final int ASSET_ID_FIELD_NUMBER = 3;
  public static final int ASSET_LIBRARY_SESSION_ID_FIELD_NUMBER = 2;
  public static final int ASSET_NAME_FIELD_NUMBER = 4;
  public static final int IMPORT_SOURCE_FIELD_NUMBER = 5;
  public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
  private static final AssetReference DEFAULT_INSTANCE;
  private static volatile ProtoParser<AssetReference> PARSER;
  private String assetId_;
  private String assetLibrarySessionId_;
  private String assetName_;
  private int importSource_;
  private SessionEvent lensStudioEventBase_;

  static {
    DEFAULT_INSTANCE = new AssetReference();
    GeneratedMessageLite.k(AssetReference.class, DEFAULT_INSTANCE);
  }

  public AssetReference() {
    this.assetLibrarySessionId_ = "";
    this.assetId_ = "";
    this.assetName_ = "";
  }

  public static AssetReference getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object g(lw method, Object arg1, Object arg2) {
    switch(method.ordinal()) {
    case 0:
      return (byte) 1;
    case 1:
      return null;

    case 2: {
      Object[] objects = new Object[]{
              "lensStudioEventBase_",
              "assetLibrarySessionId_",
              "assetId_",
              "assetName_",
              "importSource_"
      };
      return new RawMessageInfo(AssetReference.DEFAULT_INSTANCE, "", objects);
    }

    case 3:
      return new AssetReference();

    case 4:
      return new RequestSpecAdapter();

    case 5:
      return AssetReference.DEFAULT_INSTANCE;

    case 6: {
        ProtoParser p = AssetReference.PARSER;
        if(p == null) {
          synchronized(AssetReference.class) {
            p = AssetReference.PARSER;
            if(p == null) {
              p = new LazyParser<>(AssetReference.DEFAULT_INSTANCE);
              AssetReference.PARSER = p;
            }
          }
        }

        return p;
      }   
      
      default:
      throw new UnsupportedOperationException();
    }
  }
}
