/*
 * Supplies a new Calendar set to a fixed GMT-8 offset on every call, through the shared INSTANCE.
 */
package com.belrorix.camerakit.internal;

import java.util.Calendar;
import java.util.TimeZone;

import app.lens.Preconditions6;
import app.lens.ValueSupplier;

public final class PacificCalendarProvider extends LambdaBase implements ValueSupplier {
    public static final PacificCalendarProvider INSTANCE = new PacificCalendarProvider();

    public PacificCalendarProvider() {
        super(0);
    }

    @Override
    public Object get() {
        // A "GMT-8" ID names a fixed offset, so the calendar never shifts for daylight saving
        // time.
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("GMT-8"));
        Preconditions6.checkNotNullExpressionValue(instance, "Calendar.getInstance(Tim…ne(DEFAULT_TIME_ZONE_ID))");
        return instance;
    }
}
