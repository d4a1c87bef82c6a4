/*
 * Builder for AvatarSelfieMessage that starts from that message's default instance.
 */
package app.lens;

public final class LensSourceBinding extends AbstractMessageBuilder2<AvatarSelfieMessage, LensSourceBinding> {

  public LensSourceBinding() {
    super(AvatarSelfieMessage.getDefaultInstance());
  }
}
