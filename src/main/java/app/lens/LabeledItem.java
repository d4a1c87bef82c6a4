/*
 * AbstractSettingsBase subclass that only adds a mutable public label.
 */
package app.lens;

public abstract class LabeledItem extends AbstractSettingsBase {
    public String label;
}
