/*
 * Groups attack, release and sustain smoothing filters with their curves and stage counters. reset
 * replaces every field with a new object, so references taken earlier keep their old state.
 */
package app.lens;

public class TimingParams {

    public Vector32 attackCurve, releaseCurve;
    public SmoothingFilter attack, release, sustain;
    public Counter2 attackStages, releaseStages;

    public TimingParams() {
        reset();
    }

    // recreate all parameters with their initial values
    public void reset() {
        attackCurve = new Vector32();
        releaseCurve = new Vector32();
        // Start values are attack 1.0, release 10.0 and sustain 0.15000000596046448. Both stage
        // counters start at 10.
        attack = new SmoothingFilter(1.0);
        release = new SmoothingFilter(10.0);
        sustain = new SmoothingFilter(0.15000000596046448);
        attackStages = new Counter2(10);
        releaseStages = new Counter2(10);
    }
}
