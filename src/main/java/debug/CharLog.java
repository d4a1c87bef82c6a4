package debug;

/**
 * A bounded log of characters: keeps the first capacity characters appended since the last clear.
 */
public class CharLog {
   private final char[] chars;
   private int length;

   public CharLog(int capacity) {
      this.chars = new char[capacity];
   }

   public void append(char c) {
      if (this.length < this.chars.length) {
         this.chars[this.length++] = c;
      }
   }

   public int length() {
      return this.length;
   }

   public void clear() {
      this.length = 0;
   }

   @Override
   public String toString() {
      return new String(this.chars, 0, this.length);
   }
}
