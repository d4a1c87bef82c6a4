package app.lens;

public final class EmptySampleStream implements SampleStream {
    @Override
    public void maybeThrowError(){}
    @Override
    public boolean isReady(){
        return true;
    }
    @Override
     public int skipData(long timeUs){
        return 0;
    }
    @Override
     public int readData(PendingState state, com.belrorix.camerakit.internal.DecoderInputBuffer decoderInputBuffer, boolean formatRequired){
        // Always reports the end of the stream.
        decoderInputBuffer.setFlags(4);
        return -4;
     }
}
