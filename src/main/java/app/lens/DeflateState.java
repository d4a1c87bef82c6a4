package app.lens;

public final class DeflateState {
  public int readPos;

  public int windowEnd;

  public final DataBuffer buf = new DataBuffer();
  public final int table[] = new int[256];

  public int matchLen;
  public int lastDistance;

  public boolean finished;

  public int writePos;

  public int windowStart;

  public DeflateState() {
  }

  public void reset() {
    readPos = 0;
    writePos = 0;
    windowStart = 0;
    windowEnd = 0;
    matchLen = 0;
    lastDistance = 0;
    buf.reset(0);
    finished = false;
  }
}
