package app.lens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import app.lens.fi2;
import app.lens.hl2;

public abstract class JsonValueParser {
    public static final Logger logger = Logger.getLogger(JsonValueParser.class.getName());

    public static Object readJsonValue(hl2 reader) throws com.belrorix.camerakit.internal.nu {
        fi2.p(reader.d(), "unexpected end of JSON");
        // Dispatch on the ordinal of the next token: array, object or a scalar value.
        switch (reader.U().ordinal()) {
            case 0:
                reader.v0();
                ArrayList list = new ArrayList();
                while (reader.d()) {
                    list.add(readJsonValue(reader));
                }
                fi2.p(reader.U() == com.belrorix.camerakit.internal.lu.END_ARRAY, "Bad token: " + reader.c());
                reader.O0();
                return Collections.unmodifiableList(list);
            default:
                throw new IllegalStateException("Bad token: " + reader.c());
            case 2:
                reader.F0();
                Map linkedHashMap = new LinkedHashMap();
                while (reader.d()) {
                    linkedHashMap.put(reader.A(), readJsonValue(reader));
                }
                fi2.p(reader.U() == com.belrorix.camerakit.internal.lu.END_OBJECT, "Bad token: " + reader.c());
                reader.S0();
                return Collections.unmodifiableMap(linkedHashMap);
            case 5:
                return reader.M();
            case 6:
                return reader.s();
            case 7:
                return reader.q();
            case 8:
                reader.K();
                return null;
        }
    }
}
