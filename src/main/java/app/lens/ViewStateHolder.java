/*
 * Message builder that starts from the default LensStudioEvent17 instance.
 */
package app.lens;

/**
 * LensStudioEvent17 消息的构建器
 */
public final class ViewStateHolder extends AbstractMessageBuilder2<LensStudioEvent17, ViewStateHolder> {
   public ViewStateHolder() {
      super(LensStudioEvent17.getDefaultInstance());
   }
}
