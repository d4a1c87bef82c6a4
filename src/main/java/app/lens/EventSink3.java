/*
 * Callback contract with register, configure, start, stop and progress hooks; configuration may
 * throw j0_2.
 */
package app.lens;

public interface EventSink3 {

    void onRegister(ExtractorOutput output, IdGenerator idGenerator);

    void onConfigure(BufferReader buffer) throws com.belrorix.camerakit.internal.j0_2;

    void onStart();

    void onStop();

    void onProgress(long timeUs, int numBuffers);
}
