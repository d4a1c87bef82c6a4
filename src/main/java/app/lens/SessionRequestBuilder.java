package app.lens;

public final class SessionRequestBuilder extends AbstractListener {
        public LensCallback3 sessionKey;
        public Long timestamp;

        @Override
        public Object buildTarget() {
            Preconditions7.requireSet(sessionKey, LensCallback3.class);
            Preconditions7.requireSet(timestamp, Long.class);
            return new PersistenceHolder(sessionKey, timestamp);
        }
    }
