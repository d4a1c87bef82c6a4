package app.lens;

import android.content.SharedPreferences;

/**
 * A task writing {@link #value} as a string to {@link #preferences} under the value of {@link #key}.
 */
public final class PreferenceWriter implements Runnable {
	public final SharedPreferencesStore preferences;
	public final LensId key;
	public final byte[] value;

	@Override
	public final void run() {
		SharedPreferences.Editor editor = this.preferences.preferences.edit();
		editor.putString(this.key.value, new String(this.value, TextCharsets.DEFAULT)).commit();
	}

	public PreferenceWriter(SharedPreferencesStore preferences, LensId key, byte[] value) {
		this.preferences = preferences;
		this.key = key;
		this.value = value;
	}
}
