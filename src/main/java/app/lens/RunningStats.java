package app.lens;

public final class RunningStats implements Accumulator<Statistic> {
    public long count;
    public double max;
    public double mean;
    public double min;
    public double m2;

    @Override
    public final Statistic result() {
        Statistic q31;
        long j = this.count;
        double variance = Math.sqrt(j > 1 ? this.m2 / (j - 1) : 0.0d);
        long j2 = this.count;
        if (j2 <= 0) {
            q31 = new Statistic(this.min, this.max, 0.0d, variance, j2);
        } else {
            q31 = new Statistic(this.min, this.max, this.mean, variance, j2);
        }
        return q31;
    }

    public final void add(double value) {
        this.count++;
        if (this.count == 1) {
            this.min = value;
            this.max = value;
            this.mean = value;
            this.m2 = 0.0d;
            return;
        }
        double low = this.min;
        double d = value;
        if (low > d) {
            this.min = d;
        }
        if (this.max < d) {
            this.max = d;
        }
        double d2 = this.mean;
        double d3 = this.m2;
        double d4 = d - d2;
        this.mean = d2 + (d4 / this.count);
        this.m2 = d3 + (d4 * (d - this.mean));
    }
}
