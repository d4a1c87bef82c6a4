package app.lens;

public final class BitmojiDynamicAssetType extends BaseOverlay {


  public static final BitmojiDynamicAssetType INSTANCE = new BitmojiDynamicAssetType();

  
  public BitmojiDynamicAssetType() {
    super(null);
  }

  @Override
  public String toString() {
    return "BitmojiDynamicAsset";
  }
}
