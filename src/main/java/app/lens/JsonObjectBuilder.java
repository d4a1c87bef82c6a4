package app.lens;

import com.belrorix.camerakit.internal.LinkedKeyMap;

import java.util.Objects;

/**
 * A JSON object.  Values of this object may be any type of {@link
 * JsonElement}.
 */
public final class JsonObjectBuilder extends JsonElement {

    public final LinkedKeyMap<String, JsonElement> members = new LinkedKeyMap<String, JsonElement>();

    /**
     * Convenience method to add a primitive number member.
     * The specified value is converted to a {@link ScalarValue} of Number.
     */
    public void addProperty(String property, Number value) {
        // A null number is stored as the JSON null element rather than skipped.
        add(property, value == null ? NullValue.INSTANCE : new ScalarValue((Object) value));
    }

    /**
     * Adds a property to this object.
     */
    public void add(String property, JsonElement value) {
        // Null values become NullValue, so the map never holds a Java null.
        JsonElement element = value == null ? NullValue.INSTANCE : value;
        LinkedKeyMap<String, JsonElement> members = this.members;
        Objects.requireNonNull(property, "key == null");
        // Find or create the node for the key, then replace its value.
        TreeNode<String, JsonElement> node = members.find(property, true);
        Object previous = node.value;
        node.value = element;
    }

    @Override public boolean equals(Object o) {
        // Equality and the hash depend only on the members map.
        return o == this || o instanceof JsonObjectBuilder
                && ((JsonObjectBuilder) o).members.equals(members);
    }

    @Override public int hashCode() {
        return members.hashCode();
    }
}
