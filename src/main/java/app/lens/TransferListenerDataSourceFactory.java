package app.lens;

import android.content.Context;

public final class TransferListenerDataSourceFactory implements StreamDataSource.Factory {
    public final Context appContext;
    public final LensMarker13 transferListener;
    public final StreamDataSource.Factory upstreamFactory;

    @Override
    public StreamDataSource createDataSource() {
        ContextualDataSource dataSource = new ContextualDataSource(this.appContext, this.upstreamFactory.createDataSource());
        LensMarker13 transferListener = this.transferListener;
        if (transferListener != null) {
            dataSource.addTransferListener(transferListener);
        }

        return dataSource;
    }

    public TransferListenerDataSourceFactory(Context context, String userAgent) {
        this(context, userAgent, null);
    }

    public TransferListenerDataSourceFactory(Context context, String userAgent, LensMarker13 transferListener) {
        this(context, null, new HttpConnectionConfig(userAgent, null));
    }

    public TransferListenerDataSourceFactory(Context context, LensMarker13 transferListener, StreamDataSource.Factory upstreamFactory) {
        this.appContext = context.getApplicationContext();
        this.transferListener = transferListener;
        this.upstreamFactory = upstreamFactory;
    }
}
