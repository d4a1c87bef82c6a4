package app.lens;

import java.util.List;

public final class FormUrlEncodedBody extends TimedSource {
    public static final MediaType CONTENT_TYPE =
            MediaType.parse("application/x-www-form-urlencoded");
    public final List<String> encodedNames;
    public final List<String> encodedValues;

    public FormUrlEncodedBody(List<String> encodedNames, List<String> list2) {
        this.encodedNames = Util.immutableList(encodedNames);
        this.encodedValues = Util.immutableList(list2);
    }

    public final long writeOrCount(ByteSink sink, boolean countBytes) {
        Buffer ekbuffer;
        if (countBytes) {
            ekbuffer = new Buffer();
        } else {
            ekbuffer = sink.getBuffer();
        }
        int size = this.encodedNames.size();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                ekbuffer.writeByte(38);
            }
            ekbuffer.writeUtf8((String) this.encodedNames.get(i));
            ekbuffer.writeByte(61);
            ekbuffer.writeUtf8((String) this.encodedValues.get(i));
        }
        if (!countBytes) {
            return 0;
        }
        long j = ekbuffer.size;
        ekbuffer.clear();
        return j;
    }

    @Override
    public MediaType getClock() {
        return CONTENT_TYPE;
    }

    @Override
    public long getTimestamp() {
        return writeOrCount((ByteSink) null, true);
    }

    @Override
    public void writeTo(ByteSink sink) {
        writeOrCount(sink, false);
    }
}
