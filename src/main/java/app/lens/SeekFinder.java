/*
 * Turns a requested time into a pending byte position from the decoder's seek table and hands that
 * position out once from readFrom. getSeekMap needs position to have been set from its initial -1.
 */
package app.lens;

public class SeekFinder implements StreamExtractor {

    public final AudioPacketReader owner;

    public long position;
    public long pendingSeek;

    public SeekFinder(AudioPacketReader owner) {
        this.owner = owner;
        position = -1L;
        pendingSeek = -1L;
    }

    @Override
    public TimeZoneInfo getSeekMap() {
        com.belrorix.camerakit.internal.b1_2.g(position != -1L);
        return new MediaSeekMap(owner.decoder, position);
    }

    @Override
    public void seekTo(long ms) {
        owner.decoder.seekTable.getClass();
        long[] positions = owner.decoder.seekTable.positions;
        // b_2.u picks an index into the seek table for ms, and the position at that index becomes
        // the pending seek.
        int index = com.belrorix.camerakit.internal.b_2.u(positions, ms, true, true);
        pendingSeek = positions[index];
    }

    @Override
    public long readFrom(SampleSource sampleSource) {
        if (pendingSeek >= 0) {
            long seekPosition = pendingSeek;
            pendingSeek = -1;
            // A pending seek of 100 returns -102, and the pending value is cleared so the next
            // call returns -1; adding 2 keeps every seek result below -1.
            return -(seekPosition + 2);
        }
        return -1;
    }
}
