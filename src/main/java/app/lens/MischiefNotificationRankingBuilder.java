/*
 * Builder for MischiefNotificationRanking messages, created starting from that message type's
 * shared default instance.
 */
package app.lens;

public final class MischiefNotificationRankingBuilder
        extends AbstractMessageBuilder<MischiefNotificationRanking, MischiefNotificationRankingBuilder> {
    public MischiefNotificationRankingBuilder() {
        super(MischiefNotificationRanking.getDefaultInstance());
    }
}
