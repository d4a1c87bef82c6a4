package app.lens;

import app.lens.g90;
import app.lens.g92;
import app.lens.k93;
import app.lens.y97;

public final class LensStudioEvent14 extends k93<LensStudioEvent14, ActionEventBuilder> {

    @Override
    public final Object g(final com.belrorix.camerakit.internal.lw method, Object arg0, final Object arg1) {
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                arg0 = new Object[] { "lensStudioEventBase_" };
                return new g90(LensStudioEvent14.DEFAULT_INSTANCE, "", (Object[]) arg0);
            }
            case 3: {
                return new LensStudioEvent14();
            }
            case 4: {
                return new ActionEventBuilder();
            }
            case 5: {
                return LensStudioEvent14.DEFAULT_INSTANCE;
            }
            case 6: {
                y97<LensStudioEvent14> parser;
                final y97<LensStudioEvent14> current = parser = LensStudioEvent14.PARSER;
                if (current == null) {
                    synchronized (LensStudioEvent14.class) {
                        parser = LensStudioEvent14.PARSER;
                        if (parser == null) {
                            parser = new g92<LensStudioEvent14>(LensStudioEvent14.DEFAULT_INSTANCE);
                            LensStudioEvent14.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static final LensStudioEvent14 DEFAULT_INSTANCE;
    private SessionEvent lensStudioEventBase_;
    private static volatile y97<LensStudioEvent14> PARSER;

    public static LensStudioEvent14 getDefaultInstance() {
        return LensStudioEvent14.DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new LensStudioEvent14();
        k93.k(LensStudioEvent14.class, LensStudioEvent14.DEFAULT_INSTANCE);
    }
}
