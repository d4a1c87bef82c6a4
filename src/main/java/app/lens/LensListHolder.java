/*
 * Mutable holder pairing an untyped payload with a list of LensEntry items.
 */
package app.lens;

import java.util.List;

public final class LensListHolder {
    public Object payload;
    public List<LensEntry> items;
}
