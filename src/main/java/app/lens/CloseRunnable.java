package app.lens;

public final class CloseRunnable implements Task {
   public final ManagedCloseable closeable;

   public CloseRunnable(ManagedCloseable closeable) {
      this.closeable = closeable;
   }

   @Override
   public final void run() {
      ((BlobStoreReader)this.closeable).close();
   }
}
