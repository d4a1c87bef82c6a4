/*
 * Buffer-exchange contract: take an input buffer, queue it filled, take output, then flush or
 * release.
 */
package app.lens;

public interface BufferCodec<I, O, E extends Exception> {
   I dequeueInput();

   void queueInput(I inputBuffer);

   O dequeueOutput();

   void flush();

   void release();
}
