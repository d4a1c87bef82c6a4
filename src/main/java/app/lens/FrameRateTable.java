/*
 * Builds a per-model frame period table from DeviceFrameRates: the model's four drop indices pick
 * one entry from each of four period arrays.
 */
package app.lens;

import android.util.SparseArray;

public abstract class FrameRateTable {

    public static SparseArray<Long> getFrameRateTable(String modelNumber) {
        int[] drops = DeviceFrameRates.dropsByModel.get(modelNumber);
        if (drops == null) {
            // Unknown models use index 2 in all four arrays.
            drops = new int[] {2, 2, 2, 2};
        }
        SparseArray<Long> table = new SparseArray<>(6);
        // Keys are appended in ascending order; key 0 is fixed, and keys 7 and 9 repeat key 2's
        // value.
        table.append(0, 1000000L);
        long[] framePeriods = DeviceFrameRates.primaryPeriods;
        table.append(2, framePeriods[drops[0]]);
        table.append(3, DeviceFrameRates.secondaryPeriods[drops[1]]);
        table.append(4, DeviceFrameRates.tertiaryPeriods[drops[2]]);
        table.append(5, DeviceFrameRates.quaternaryPeriods[drops[3]]);
        table.append(7, framePeriods[drops[0]]);
        table.append(9, framePeriods[drops[0]]);
        return table;
    }
}
