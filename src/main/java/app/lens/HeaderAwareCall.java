package app.lens;

public final class HeaderAwareCall extends UnaryCallWrapper {
        public final MetadataInterceptor delegateListener;

        public HeaderAwareCall(MetadataInterceptor delegateListener, AbstractService emptyRequest, MethodDescriptor _request, Deadline _frame, ClientCall _deadline) {
            super(_deadline);
            this.delegateListener = delegateListener;
        }

        @Override
        public void start(ResultCallback7 responseListener, Metadata2 headers) {
            Preconditions6.checkParameterNotNull(responseListener, "responseListener");
            Preconditions6.checkParameterNotNull(headers, "headers");
            super.start(new StatusForwardingListener(this, responseListener, responseListener), headers);
        }
    }
