package app.lens;

/** Parses PAT data and registers PMT readers with a {@link w17}. */
public class PatTable implements l14 {

  public final w17 demuxer;
  public final ct3 bitReader;

  @Override
  public void a(y44 buffer) {
    if (buffer.w() != 0) {
      return;
    }
    buffer.q(7); // The rest of the packet header.

    int programCount = buffer.a() / 4;
    for (int i = 0; i < programCount; i++) {
      buffer.d(bitReader, 4);
      int programNumber = bitReader.a(16);
      bitReader.k(3);
      if (programNumber == 0) {
        bitReader.k(13);
      } else {
        int pid = bitReader.a(13);
        demuxer.f.put(pid, new td4(new dq6(demuxer, pid)));
        demuxer.l++;
      }
    }

    if (demuxer.a != 2) {
      // PID 0 carries the PAT.
      demuxer.f.remove(0);
    }
  }

  public PatTable(w17 demuxer) {
    this.demuxer = demuxer;
    this.bitReader = new ct3(new byte[4]);
  }

  @Override
  public void b(n57 clock, lz output, mp id) {
    // Do nothing.
  }
}
