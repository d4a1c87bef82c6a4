/*
 * Renders a generated lite message as indented text for debugging. appendMessage finds fields by
 * reflecting over the message class's declared methods and decides which are present. It hands
 * each name and value to appendField, which writes one line per value and calls appendMessage
 * again for nested messages, two spaces deeper at each level. A list value becomes repeated lines
 * under one name, and a map value becomes key/value blocks. Unknown fields come after the known
 * ones, named by field number. toSnakeCase turns accessor names into the printed field names.
 */
package app.lens;

import com.belrorix.camerakit.internal.ArrayByteString;
import com.belrorix.camerakit.internal.ByteString2;
import com.belrorix.camerakit.internal.MethodToInvoke;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public abstract class MessageDebugPrinter {
    /**
     * Appends one field on a new line indented by i spaces; for example appendField(sb, 2, "id",
     * 7) appends a newline, two spaces and id: 7. A null obj matches no branch and reaches
     * obj.toString(), so callers must pass non-null values.
     */
    public static final void appendField(StringBuilder sb, int i, String str, Object obj) {
        // Each list element is printed under the same name, so an empty list prints nothing.
        if (obj instanceof List) {
            for (Object element : (List) obj) {
                appendField(sb, i, str, element);
            }
            return;
        }
        int indent = 0;
        // Each entry goes through the Map.Entry branch below, giving one key/value block per
        // entry.
        if (obj instanceof Map) {
            for (Object entry : ((Map) obj).entrySet()) {
                appendField(sb, i, str, entry);
            }
            return;
        }
        sb.append('\n');
        for (int pad = 0; pad < i; pad++) {
            sb.append(' ');
        }
        sb.append(str);
        if (obj instanceof String) {
            sb.append(": \"");
            // A string is encoded with ProtoInternal.CHARSET and then escaped the same way as a
            // byte string.
            sb.append(TextEscaper.escape(new ArrayByteString(((String) obj).getBytes(ProtoInternal.CHARSET))));
            sb.append('\"');
        } else if (obj instanceof ByteString2) {
            sb.append(": \"");
            sb.append(TextEscaper.escape((ByteString2) obj));
            sb.append('\"');
        } else if (obj instanceof GeneratedMessageLite) {
            sb.append(" {");
            // Nested fields are indented two more spaces, and the closing brace returns to depth
            // i.
            appendMessage((GeneratedMessageLite) obj, sb, i + 2);
            sb.append("\n");
            while (indent < i) {
                sb.append(' ');
                indent++;
            }
            sb.append("}");
        } else if (obj instanceof Map.Entry) {
            sb.append(" {");
            Map.Entry entry = (Map.Entry) obj;
            int childIndent = i + 2;
            appendField(sb, childIndent, "key", entry.getKey());
            appendField(sb, childIndent, "value", entry.getValue());
            sb.append("\n");
            while (indent < i) {
                sb.append(' ');
                indent++;
            }
            sb.append("}");
        } else {
            sb.append(": ");
            sb.append(obj.toString());
        }
    }

    /**
     * Prints the fields of a message by reflecting over its getters; fields still holding
     * their default value are skipped unless a "has" method reports them as set.
     */
    public static void appendMessage(EventMarker eventMarker, StringBuilder sb, int i) {
        HashMap<String, Method> noArgMethods = new HashMap<>();
        HashMap<String, Method> allMethods = new HashMap<>();
        // The TreeSet keeps getter names sorted, so fields print in alphabetical accessor order,
        // not declaration order.
        TreeSet<String> getterNames = new TreeSet<>();
        for (Method method : eventMarker.getClass().getDeclaredMethods()) {
            allMethods.put(method.getName(), method);
            if (method.getParameterTypes().length == 0) {
                noArgMethods.put(method.getName(), method);
                if (method.getName().startsWith("get")) {
                    getterNames.add(method.getName());
                }
            }
        }
        for (String getterName : getterNames) {
            String name;
            if (getterName.startsWith("get")) {
                name = getterName.substring(3);
            } else {
                name = getterName;
            }
            boolean print = true;
            // For repeated fields, getTagsList gives the name TagsList and prints as tags,
            // provided the getter returns exactly List; accessors ending in OrBuilderList and a
            // bare getList skip this branch.
            if (name.endsWith("List") && !name.endsWith("OrBuilderList") && !name.equals("List")) {
                String listField = name.substring(0, 1).toLowerCase() + name.substring(1, name.length() - 4);
                Method listGetter = noArgMethods.get(getterName);
                if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
                    appendField(sb, i, toSnakeCase(listField), GeneratedMessageLite.invokeOrDie(listGetter, eventMarker));
                    continue;
                }
            }
            if (name.endsWith("Map") && !name.equals("Map")) {
                String mapField = name.substring(0, 1).toLowerCase() + name.substring(1, name.length() - 3);
                Method mapGetter = noArgMethods.get(getterName);
                // A map field must also have a public, non-deprecated getter; for example a public
                // getLabelsMap returning Map prints as labels.
                if (mapGetter != null && mapGetter.getReturnType().equals(Map.class) && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
                    appendField(sb, i, toSnakeCase(mapField), GeneratedMessageLite.invokeOrDie(mapGetter, eventMarker));
                    continue;
                }
            }
            // Only fields with a setter are printed.
            if (allMethods.get(name.length() != 0 ? "set".concat(name) : new String("set")) == null) {
                continue;
            }
            // A "...Bytes" accessor duplicates the string field of the same base name.
            if (name.endsWith("Bytes")) {
                String baseName = name.substring(0, name.length() - 5);
                // For example getNameBytes is skipped when getName also exists.
                if (noArgMethods.containsKey(baseName.length() != 0 ? "get".concat(baseName) : new String("get"))) {
                    continue;
                }
            }
            // For example the name FooBar becomes fooBar here and prints as foo_bar.
            String fieldName = name.substring(0, 1).toLowerCase() + name.substring(1);
            Method getter = noArgMethods.get(name.length() != 0 ? "get".concat(name) : new String("get"));
            Method hasMethod = noArgMethods.get(name.length() != 0 ? "has".concat(name) : new String("has"));
            if (getter != null) {
                Object value = GeneratedMessageLite.invokeOrDie(getter, eventMarker);
                // Without a has method, presence is inferred from the value. False, zero, an empty
                // string or byte string, a message identical to its type's default instance and
                // enum ordinal 0 count as unset. Any other non-enum type always prints.
                if (hasMethod == null) {
                    boolean isDefault;
                    if (value instanceof Boolean) {
                        isDefault = !(Boolean) value;
                    } else if (value instanceof Integer) {
                        isDefault = ((Integer) value).intValue() == 0;
                    } else if (value instanceof Float) {
                        isDefault = ((Float) value).floatValue() == 0.0F;
                    } else if (value instanceof Double) {
                        isDefault = ((Double) value).doubleValue() == 0.0;
                    } else if (value instanceof String) {
                        isDefault = value.equals("");
                    } else if (value instanceof ByteString2) {
                        isDefault = value.equals(ByteString2.EMPTY);
                    } else if (value instanceof EventMarker) {
                        isDefault = value == (GeneratedMessageLite) ((GeneratedMessageLite) (EventMarker) value).dynamicMethod(MethodToInvoke.GET_DEFAULT_INSTANCE);
                    } else {
                        isDefault = value instanceof Enum && ((Enum) value).ordinal() == 0;
                    }
                    if (isDefault) {
                        print = false;
                    }
                } else {
                    // When a has method is declared, its answer alone decides whether the field
                    // prints.
                    print = (Boolean) GeneratedMessageLite.invokeOrDie(hasMethod, eventMarker);
                }
                if (print) {
                    appendField(sb, i, toSnakeCase(fieldName), value);
                }
            }
        }
        // Unknown fields print after all known ones, at the same indentation.
        TaggedMessage unknownFields = ((GeneratedMessageLite) eventMarker).unknownFields;
        if (unknownFields != null) {
            for (int index = 0; index < unknownFields.count; index++) {
                int tag = unknownFields.tags[index];
                // The low three bits of a tag hold the wire type; the rest is the field number.
                appendField(sb, i, String.valueOf(tag >>> 3), unknownFields.values[index]);
            }
        }
    }

    /**
     * Puts an underscore before each uppercase character and lowercases it: fooBar becomes
     * foo_bar, a leading capital gives a leading underscore, and fooURL becomes foo_u_r_l.
     */
    public static final String toSnakeCase(String str) {
        StringBuilder sb = new StringBuilder();
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (Character.isUpperCase(charAt)) {
                sb.append("_");
            }
            sb.append(Character.toLowerCase(charAt));
        }
        return sb.toString();
    }
}
