package app.lens;

/**
 * Summary of a set of sampled values.
 */
public final class Statistic {

    /**
     * The smallest sampled value.
     */
    public final double min;

    /**
     * The largest sampled value.
     */
    public final double max;

    /**
     * The average of the sampled values.
     */
    public final double average;

    /**
     * The standard deviation of the sampled values.
     */
    public final double standardDeviation;

    /**
     * The number of samples.
     */
    public final long samples;

    public Statistic(double min, double max, double average, double standardDeviation, long samples) {
        this.min = min;
        this.max = max;
        this.average = average;
        this.standardDeviation = standardDeviation;
        this.samples = samples;

    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Statistic) {
                Statistic statistic = (Statistic) o;
                if (Double.compare(min, statistic.min) == 0 && Double.compare(max, statistic.max) == 0 && Double.compare(average, statistic.average) == 0 && Double.compare(standardDeviation, statistic.standardDeviation) == 0 && samples == statistic.samples) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {

        long minBits = Double.doubleToLongBits(min);
        int result = (((int) (minBits ^ (minBits >>> 32))) * 31) + ((int) (Double.doubleToLongBits(max) ^ (Double.doubleToLongBits(max) >>> 32)));
        int partial = ((result * 31) + ((int) (Double.doubleToLongBits(average) ^ (Double.doubleToLongBits(average) >>> 32)))) * 31;
        long deviationBits = Double.doubleToLongBits(this.standardDeviation);
        return ((partial + ((int) (deviationBits ^ (deviationBits >>> 32)))) * 31) + ((int) (this.samples ^ (this.samples >>> 32)));

    }

    @Override
    public String toString() {
        return "Statistic(min=" + min + ", max=" + max + ", average=" + average + ", standardDeviation=" + standardDeviation + ", samples=" + samples + ")";
    }

}
