/*
 * Holds a public power-save flag; the constructor looks up the PowerManager system service through
 * the given context.
 */
package app.lens;

import android.content.Context;
import android.os.PowerManager;

public final class PowerStateHolder {
    public boolean powerSaveMode;

    public PowerStateHolder(Context context) {
        PowerManager powerManager =
                (PowerManager) context.getSystemService("power");
    }
}
