package app.lens;

import com.belrorix.camerakit.internal.InvalidProtocolException;
import com.belrorix.camerakit.internal.MethodToInvoke;
import com.belrorix.camerakit.internal.MissingFieldsException;

import java.io.IOException;
import java.lang.ref.Reference;

public final class MessageParser<T extends EventMarker> implements GenericMarker {

    public static final ThreadLocal<Reference<byte[]>> threadBufferCache;

    public final T defaultInstance;
    public final ProtoParser<T> parser;

    static {
        threadBufferCache = new ThreadLocal<>();
    }

    public MessageParser(T defaultInstance) {
        this.defaultInstance = defaultInstance;
        parser = ((GeneratedMessageLite) defaultInstance).getParserForType();
    }

    public final T parseFrom(CodedInput input) {
        try {
            ExtensionRegistry extensionRegistry = AppConfigHolder.defaultConfig;
            AbstractMessageParser abstractParser = (AbstractMessageParser) parser;
            GeneratedMessageLite message = (GeneratedMessageLite) ((LazyParser) abstractParser).factory.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE);
            try {
                SchemaRegistry registry = SchemaRegistry.INSTANCE;
                Schema schema = registry.schemaFor(message.getClass());
                CodedReader reader = input.reader;
                if (reader == null) {
                    reader = new CodedReader(input);
                }
                schema.mergeFrom(message, reader, extensionRegistry);
                schema.makeImmutable(message);
            } catch (IOException e) {
                if (e.getCause() instanceof InvalidProtocolException) {
                    throw (InvalidProtocolException) e.getCause();
                }
                throw new InvalidProtocolException(e.getMessage());
            } catch (RuntimeException e) {
                if (e.getCause() instanceof InvalidProtocolException) {
                    throw (InvalidProtocolException) e.getCause();
                }
                throw e;
            }
            if (!GeneratedMessageLite.isInitialized(message, true)) {
                RuntimeException missingFields = new MissingFieldsException(message);
                throw new InvalidProtocolException(missingFields.getMessage());
            }
            try {
                input.checkLastTagWas(0);
                return (T) message;
            } catch (InvalidProtocolException e) {
                throw e;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
