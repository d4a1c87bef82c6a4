/*
 * Immutable text-update record holding a string, a start and an end position, and done and
 * shouldNotify flags, with value equality over all five fields.
 */
package app.lens;

import com.belrorix.camerakit.internal.AlternateNames;

public final class JsonUpdateText {
   @AlternateNames("text")
   public final String text;
   @AlternateNames("start")
   public final int start;
   @AlternateNames("end")
   public final int end;
   @AlternateNames("done")
   public final boolean done;
   @AlternateNames("shouldNotify")
   public final boolean shouldNotify;

   public JsonUpdateText(String text, int start, int end, boolean done, boolean shouldNotify) {
      // Text must be non-null; the positions are stored as given, with no check that start lies
      // before end.
      Preconditions6.checkNotNullParameter(text, "text");
      this.text = text;
      this.start = start;
      this.end = end;
      this.done = done;
      this.shouldNotify = shouldNotify;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof JsonUpdateText) {
            JsonUpdateText that = (JsonUpdateText)other;
            if (Preconditions6.areEqual(this.text, that.text) && this.start == that.start && this.end == that.end && this.done == that.done && this.shouldNotify == that.shouldNotify) {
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
      // Fields fold in declaration order, multiplying by 31 at each step, with booleans counted as
      // 1 or 0; for text hashing to 0, start 1, end 3, done true and shouldNotify false the steps
      // give 1, 34, 1055 and finally 32705.
      int result = this.text != null ? this.text.hashCode() : 0;
      result = result * 31 + this.start;
      result = result * 31 + this.end;
      result = result * 31 + (this.done ? 1 : 0);
      return result * 31 + (this.shouldNotify ? 1 : 0);
   }

   @Override
   public String toString() {
      return "JsonUpdateText(text=" + this.text + ", start=" + this.start + ", end=" + this.end + ", done=" + this.done + ", shouldNotify=" + this.shouldNotify + ")";
   }
}
