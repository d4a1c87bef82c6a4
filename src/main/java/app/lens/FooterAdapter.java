/*
 * Message builder for NotificationRankingRequest, starting from its default instance.
 */
package app.lens;

public final class FooterAdapter extends AbstractMessageBuilder2<NotificationRankingRequest, FooterAdapter> {

   public FooterAdapter() {
      super(NotificationRankingRequest.getDefaultInstance());
   }
}
