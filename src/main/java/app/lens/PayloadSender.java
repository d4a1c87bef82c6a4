package app.lens;

public abstract class PayloadSender {
    public static void sendPayload$default(ObjectStore objectStore, final Object obj, Merger merger, int i, Object obj2) {
        objectStore.send(obj, (i & 2) != 0 ? (Merger) FunctionArity.checkArity(ReplaceMerger.INSTANCE, 2) : null);
    }
}
