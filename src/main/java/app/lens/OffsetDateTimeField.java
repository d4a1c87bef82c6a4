package app.lens;

import com.belrorix.camerakit.internal.n49;

public class OffsetDateTimeField extends po3 {
    public final int c;
    public final int d;
    public final int e;

    @Override
    public x06 b() {
        return b.b();
    }

    @Override
    public long c(long j) {
        return b.c(j);
    }

    @Override
    public long d(long j) {
        return b.d(j);
    }

    @Override
    public boolean b(long j) {
        return b.b(j);
    }

    public OffsetDateTimeField(po2 field, n49 type, int offset, int minValue, int maxValue) {
        super(field, type);
        if (offset != 0) {
            this.c = offset;
            if (minValue < field.d() + offset) {
                this.d = field.d() + offset;
            } else {
                this.d = minValue;
            }
            if (maxValue > field.c() + offset) {
                this.e = field.c() + offset;
            } else {
                this.e = maxValue;
            }
        } else {
            throw new IllegalArgumentException("The offset cannot be zero");
        }
    }

    @Override
    public int a(long j) {
        return b.a(j) + this.c;
    }

    @Override
    public long a(long j, int i) {
        long a = super.a(j, i);
        ExactMath.checkInRange(this, a(a), this.d, this.e);
        return a;
    }

    @Override
    public long b(long j, int i) {
        ExactMath.checkInRange(this, i, this.d, this.e);
        return super.b(j, i - this.c);
    }

    @Override
    public int d() {
        return this.d;
    }

    @Override
    public int c() {
        return this.e;
    }
}
