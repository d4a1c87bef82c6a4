/*
 * Numbered enum of camera entry points whose numbers match the public *_VALUE constants, for
 * example CHAT_REPLY carries 2 and so does CHAT_REPLY_VALUE.
 */
package com.belrorix.camerakit.internal;

import app.lens.Renderable2;
import app.lens.EntryPointValueMap;
import app.lens.NumberedEnum;

public enum EntryPoint implements NumberedEnum {
    LIVE_CAMERA(0),
    STORY_REPLY(1),
    CHAT_REPLY(2),
    RESTART(3),
    PREVIEW_CANCEL(4),
    MAP(5),
    UNRECOGNIZED(-1),
    ;

    /**
     * These compile-time ints can serve as switch labels and must stay equal to the numbers passed
     * in the constant list above.
     */
    public static final int CHAT_REPLY_VALUE = 2;
    public static final int LIVE_CAMERA_VALUE = 0;
    public static final int MAP_VALUE = 5;
    public static final int PREVIEW_CANCEL_VALUE = 4;
    public static final int RESTART_VALUE = 3;
    public static final int STORY_REPLY_VALUE = 1;

    private static final Renderable2<EntryPoint> internalValueMap =
            new EntryPointValueMap();

    @Override
    public final int getNumber() {
        // UNRECOGNIZED is built with -1, but asking for its number throws, so callers must check
        // for it before calling.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }

    private final int value;

    private EntryPoint(int value) {
        this.value = value;
    }
}
