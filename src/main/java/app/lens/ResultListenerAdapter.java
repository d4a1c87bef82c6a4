package app.lens;

public class ResultListenerAdapter implements ResultListener3
{
    public final ResultHost host;
    
    public ResultListenerAdapter(final ResultHost host) {
        this.host = host;
    }
    
    @Override
    public void onResult(final StreamState streamState) {
        streamState.attempt.subscribe(this.host.new ResultCallback(streamState));
    }
}
