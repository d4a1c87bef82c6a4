package app.lens;

import com.belrorix.camerakit.internal.n49;

public final class PeriodField extends po3 {

    public PeriodField(po2 field, n49 fieldType) {
        super(field, fieldType);
    }

    @Override
    public int d() {
        return 1;
    }

    @Override
    public long a(long instant, int value) {
        return wrappedField.a(instant, value);
    }

    @Override
    public int a(long millis) {
        int j = wrappedField.a(millis);
        return j == 0 ? c() : j;
    }

    @Override
    public boolean b(long instant) {
        return wrappedField.b(instant);
    }

    @Override
    public long c(long instant) {
        return wrappedField.c(instant);
    }

    @Override
    public int c() {
        return wrappedField.c() + 1;
    }

    @Override
    public long d(long instant) {
        return wrappedField.d(instant);
    }

    @Override
    public long b(long instant, int periodOfDay) {
        int max = c();
        ExactMath.checkInRange(this, periodOfDay, 1, max);
        if (periodOfDay == max) {
            periodOfDay = 0;
        }
        return wrappedField.b(instant, periodOfDay);
    }

    @Override
    public x06 b() {
        return wrappedField.b();
    }
}
