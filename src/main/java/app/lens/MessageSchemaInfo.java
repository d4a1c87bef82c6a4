package app.lens;

public final class MessageSchemaInfo implements SessionMarker2 {
    public final EventMarker defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public MessageSchemaInfo(EventMarker defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        int value = info.charAt(0);
        // Values of 0xD800 and above are spread over several chars, 13 bits per char.
        if (value >= 55296) {
            int accumulated = value & 8191;
            int i = 13;
            int index = 1;
            while (true) {
                int nextIndex = index + 1;
                char charAt = info.charAt(index);
                if (charAt >= 55296) {
                    accumulated |= (charAt & 8191) << i;
                    i += 13;
                    index = nextIndex;
                } else {
                    value = accumulated | (charAt << i);
                    this.flags = value;
                    return;
                }
            }
        } else {
            this.flags = value;
        }
    }
}
