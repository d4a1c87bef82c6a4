/*
 * Day-of-month field that delegates its computations to a t59 instance. get chains three calls on
 * it: d on the instant, a on the instant and that result, then a three-argument a. The fixed range
 * is 1 to 31. The per-instant maximum consults the chronology only when the checked value falls
 * outside 1 to 28.
 */
package app.lens;

import com.belrorix.camerakit.internal.n49;
import com.belrorix.camerakit.internal.t59;
import com.belrorix.camerakit.internal.w59;

public final class DayOfMonthField extends PreciseDurationField {
	public final t59 baseChronology;

	public DayOfMonthField(t59 baseChronology, Duration days) {
		super(n49.s, days);
		this.baseChronology = baseChronology;
	}

	@Override
	public int getMaximumValue() {
		// Null-checks the chronology; the bound 31 does not depend on it.
		baseChronology.getClass();
		return 31;
	}

	@Override
	public int get(long qwertz) {
		// Copies the field into a local so all three calls use the same instance.
		final t59 baseChronology = this.baseChronology;
		final int yearIndex = baseChronology.d(qwertz);
		final int month = baseChronology.a(qwertz, yearIndex);
		return baseChronology.a(qwertz, yearIndex, month);
	}

	@Override
	public boolean isLeapDay(long qwertz) {
		return baseChronology.e(qwertz);
	}

	@Override
	public Duration getRangeDurationField() {
		return baseChronology.v;
	}

	@Override
	public int getMinimumValue() {
		return 1;
	}

	@Override
	public int getMaximumValue(long qwertz, int value) {
		// Casts to w59, so a t59 of any other type throws ClassCastException here.
		final w59 baseChronology = (w59) this.baseChronology;
		baseChronology.getClass();
		// Values from 1 to 28 fit every month.
		int max = 28;
		// Example: value 15 returns 28 without any chronology call; value 30 or 0 asks the
		// chronology for the real maximum.
		if (value > 28 || value < 1) {
			final int yearIndex = baseChronology.d(qwertz);
			max = baseChronology.a(yearIndex, baseChronology.a(qwertz, yearIndex));
		}
		return max;
	}

	@Override
	public int getValueOrMax(long qwertz) {
		final t59 baseChronology = this.baseChronology;
		final int yearIndex = baseChronology.d(qwertz);
		// Always asks the chronology, using the same two-argument a as the slow path of
		// getMaximumValue.
		return baseChronology.a(yearIndex, baseChronology.a(qwertz, yearIndex));
	}
}
