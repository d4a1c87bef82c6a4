package app.lens;

import java.util.Objects;

public final class CloseTask2 implements Runnable {
  public final ReaderDataSource dataSource;

  public CloseTask2(ReaderDataSource dataSource) {
    this.dataSource = dataSource;
  }

  @Override
  public final void run() {
    Objects.toString(dataSource.reader);
    Objects.toString(dataSource.originUri);
    ((BlobStoreReader) dataSource.reader).close();
  }
}
