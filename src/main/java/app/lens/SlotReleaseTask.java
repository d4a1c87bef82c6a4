package app.lens;

/**
 * An output buffer that hands itself back to its owning decoder when released.
 */
public final class SlotReleaseTask extends OffsetTimeline {

  public final AudioDecoder owner;

  public SlotReleaseTask(AudioDecoder owner) {
    this.owner = owner;
  }

  @Override
  public final void release() {
    SimpleDecoder parent = this.owner;
    // Runs under the decoder lock; the free array must have room, and a buffer is released once
    // per use.
    synchronized (parent.lock) {
      clear();
      parent.availableOutputBuffers[parent.availableOutputCount++] = this;
      parent.maybeNotifyDecodeLoop();
    }
  }
}
