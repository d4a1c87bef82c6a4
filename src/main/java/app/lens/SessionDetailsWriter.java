package app.lens;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public final class SessionDetailsWriter implements Runnable {
    public final int day;
    public final int month;
    public final int year;
    public final long sessionStartTime;
    public final SessionTracker storage;

    public SessionDetailsWriter(SessionTracker sessionTracker, int day, int month, int year, long sessionStartTime) {
        this.storage = sessionTracker;
        this.day = day;
        this.month = month;
        this.year = year;
        this.sessionStartTime = sessionStartTime;
    }

    @Override
    public final void run() {
        try {
            File directory = this.storage.storageDirectory.get();
            File file = new File(directory, "session_details.json");
            File file2 = new File(directory, "session_details.json.lock");
            File parentFile = file2.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            RandomAccessFile randomAccessFile = new RandomAccessFile(file2, "");
            FileChannel channel = randomAccessFile.getChannel();
            Preconditions6.checkExpressionNotNull(channel, "lockRaf.channel");
            FileLock tryLockOverlapping = FileLocksKt.tryLockOverlapping(channel);
            try {
                PersistentSessionDetails persistentSessionDetails = null;
                if (file.exists()) {
                    try {
                        FileInputStream fileInputStream = new FileInputStream(file);
                        PersistentSessionDetails stored;
                        try {
                            stored = (PersistentSessionDetails) this.storage.serializationHelper.fromJson(fileInputStream, PersistentSessionDetails.class);
                        } catch (Throwable th) {
                            StreamCloser.closeWithSuppression(fileInputStream, th);
                            throw th;
                        }
                        StreamCloser.closeWithSuppression(fileInputStream, null);
                        persistentSessionDetails = stored;
                    } catch (IOException e) {
                        file.toString();
                    }
                }
                try {
                    if (persistentSessionDetails != null && persistentSessionDetails.day == this.day && persistentSessionDetails.month == this.month && persistentSessionDetails.year == this.year) {
                        persistentSessionDetails = new PersistentSessionDetails(persistentSessionDetails.count + 1, false, this.day, this.month, this.year);
                    } else {
                        persistentSessionDetails = new PersistentSessionDetails(1, persistentSessionDetails == null || this.month != persistentSessionDetails.month || this.year != persistentSessionDetails.year, this.day, this.month, this.year);
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        fileOutputStream.write(this.storage.serializationHelper.toJson(persistentSessionDetails).getBytes());
                    } catch (Throwable th2) {
                        StreamCloser.closeWithSuppression(fileOutputStream, th2);
                        throw th2;
                    }
                    StreamCloser.closeWithSuppression(fileOutputStream, null);
                    this.storage.metricReporter.publish(new SessionInfo(persistentSessionDetails.count, persistentSessionDetails.firstWithinMonth, persistentSessionDetails.day, persistentSessionDetails.month, persistentSessionDetails.year, this.sessionStartTime));
                } catch (IOException e2) {
                    file.toString();
                }
            } catch (Throwable th3) {
                tryLockOverlapping.release();
                randomAccessFile.close();
                throw th3;
            }
            tryLockOverlapping.release();
            randomAccessFile.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
