package app.lens;

import java.util.Arrays;

public final class MediaTransactionLogger {

    public final String tag;
    public final DataRecord mediaTransaction;

    public MediaTransactionLogger(String tag, DataRecord mediaTransaction) {
        Preconditions6.checkNotNullParameter(tag, "tag");
        Preconditions6.checkNotNullParameter(mediaTransaction, "mediaTransaction");
        this.tag = tag;
        this.mediaTransaction = mediaTransaction;
        String prefix = "[" + mediaTransaction.getTag() + "][" + mediaTransaction.getCode() + "][" + tag + "]";
        String customString = mediaTransaction.getCustomString();
        boolean hasCustomString = true;
        if (customString == null || customString.length() == 0) {
            hasCustomString = false;
        }
        if (hasCustomString) {
            prefix = prefix + "[" + mediaTransaction.getCustomString() + "]";
        }
        new FeatureLogger(com.belrorix.camerakit.internal.t37.p.a(prefix), null, 2, null);
    }

    public final void logDebug(String message, Object... args) {
        Preconditions6.checkNotNullParameter(message, "message");
        Preconditions6.checkNotNullParameter(args, "args");
        Arrays.copyOf(args, args.length);
    }

    public final void logError(Throwable e, String message, Object... args) {
        Preconditions6.checkNotNullParameter(message, "message");
        Preconditions6.checkNotNullParameter(args, "args");
        Arrays.copyOf(args, args.length);
    }

    public final void logInfo(String message, Object... args) {
        Preconditions6.checkNotNullParameter(message, "message");
        Preconditions6.checkNotNullParameter(args, "args");
    }

}
