/*
 * Value object pairing a start time with a list of native log entries, with equality, hashing and
 * text all built from both fields.
 */
package app.lens;

import java.util.List;
import java.util.Objects;

public final class LensLogs extends LensReport {
   public final long initialTime;
   public final List<NativeLog> logs;

   public LensLogs(long initialTime, List<NativeLog> logs) {
      super(null);
      this.initialTime = initialTime;
      this.logs = logs;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof LensLogs) {
            LensLogs that = (LensLogs)other;
            // Objects.equals lets either logs list be null; two nulls count as equal.
            if (this.initialTime == that.initialTime && Objects.equals(this.logs, that.logs)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      long time = this.initialTime;
      // XOR of the high and low 32 bits, the same folding Long.hashCode uses; e.g. initialTime 1
      // gives 1.
      int timeHash = (int)(time ^ time >>> 32);
      List<NativeLog> logList = this.logs;
      int logsHash;
      if (logList != null) {
         logsHash = logList.hashCode();
      } else {
         logsHash = 0;
      }

      // E.g. initialTime 1 with null logs hashes to 1 * 31 + 0 = 31.
      return logsHash + timeHash * 31;
   }

   @Override
   public String toString() {
      // E.g. time 5 with null logs prints LensLogs(initialTime=5, logs=null).
      StringBuilder builder = new StringBuilder();
      builder.append("LensLogs(initialTime=");
      builder.append(this.initialTime);
      builder.append(", logs=");
      builder.append(this.logs);
      builder.append(")");
      return builder.toString();
   }
}
