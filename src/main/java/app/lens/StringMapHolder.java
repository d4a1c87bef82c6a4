/*
 * Holds a per-instance HashMap of string values, plus an overrides map that stays null until it is
 * assigned.
 */
package app.lens;

import java.util.HashMap;
import java.util.Map;

public final class StringMapHolder {
    public Map<String, String> overrides;
    public final Map<String, String> values = new HashMap<>();
}
