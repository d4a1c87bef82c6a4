package app.lens;

import android.content.Context;
import android.provider.Settings;

import com.belrorix.camerakit.internal.fz0;

/**
 * Checks whether the system's animator duration scale is effectively zero.
 * The check only runs on debug or alpha builds; otherwise it reports {@code false}.
 */
public abstract class AnimationChecker {
	public static boolean areAnimationsDisabled(Context context) {
		BuildConfiguration configuration = BuildConfiguration.getInstance();
		if (configuration.isDebugBuild() || configuration.channel == fz0.ALPHA) {
			// The 0.001 tolerance absorbs float noise; a missing setting defaults to 1, giving
			// false.
			return Math.abs(Settings.Global.getFloat(
				context.getContentResolver(), "animator_duration_scale", 1F)) < 0.001F;
		}
		return false;
	}
}
