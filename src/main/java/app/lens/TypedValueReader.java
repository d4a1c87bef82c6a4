/*
 * Serves typed, observable reads of dynamic configuration keys from a ConfigValueStore. Each
 * getter checks its key for null and readability, then compares its own fixed Java type with the
 * ValueType2 declared in the key's spec, throwing IllegalArgumentException on a mismatch; byte
 * arrays are accepted only for keys declared STRING. If the type fits, the getter wraps the
 * store's update stream for the key and casts its items to that type, or returns an empty
 * observable when the chosen lookup yields null. The subject field only decides which store lookup
 * makes that choice.
 */
package app.lens;

import com.belrorix.camerakit.internal.DynamicConfiguration;
import com.belrorix.camerakit.internal.ValueType2;

public final class TypedValueReader implements TypedPreferenceProvider {

    /**
     * Shared by every getter: both the null test that picks the outcome and the stream that is
     * returned come from this store.
     */
    public final ConfigValueStore store;
    /**
     * Read only by an instanceof EmptyEffect2 test; when it matches, getters test
     * ConfigValueStore.currentKeyUpdate instead of getOrCreateKeyUpdates to choose between a live
     * and an empty result.
     */
    public final BaseLensComponent3 subject;

    /**
     * Both references are kept as given. A null subject makes the later instanceof test false, so
     * such a reader always tests getOrCreateKeyUpdates.
     */
    public TypedValueReader(ConfigValueStore store, BaseLensComponent3 subject) {
        this.store = store;
        this.subject = subject;
    }

    /**
     * Returns the update stream of a STRING-typed key with items cast to String. Example: a key
     * whose spec says INTEGER passes the null and readability steps, falls through the boolean,
     * Integer, long, float and double tests, reaches the String branch and throws
     * IllegalArgumentException naming class java.lang.String and the key's declared type.
     */
    @Override
    public Observable2<String> getString(DynamicConfiguration key) {
        // The null check comes first because every later step dereferences the key, through
        // getSpec() or the store.
        Preconditions6.checkParameterNotNull(key, "key");
        // Applied before the value-type comparison, so this requirement holds even for keys whose
        // type would also mismatch.
        ConfigKeysKt.requireReadable(key);
        // The requested Java type is fixed per getter; the else-if chain below maps it to the
        // single ValueType2 it accepts.
        Class type = String.class;
        // exactMatch only covers the primitive boolean class; for String it is false, as is the
        // boxed Boolean test, so control moves on down the chain.
        boolean exactMatch = Preconditions6.areEqual(type, boolean.class);
        boolean matches = true;
        // Every branch has one shape: matches starts true, is cleared if the spec's value type
        // differs, and a cleared flag throws at once, so reaching the store lookup means the type
        // fit.
        if (exactMatch || Preconditions6.areEqual(type, Boolean.class)) {
            if (!(key.getSpec().valueType == ValueType2.BOOLEAN)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, Integer.class) || Preconditions6.areEqual(type, Integer.class)) {
            if (!(key.getSpec().valueType == ValueType2.INTEGER)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, long.class) || Preconditions6.areEqual(type, Long.class)) {
            if (!(key.getSpec().valueType == ValueType2.LONG)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, float.class) || Preconditions6.areEqual(type, Float.class)) {
            if (!(key.getSpec().valueType == ValueType2.FLOAT)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, double.class) || Preconditions6.areEqual(type, Double.class)) {
            if (!(key.getSpec().valueType == ValueType2.DOUBLE)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, String.class) || Preconditions6.areEqual(type, String.class)) {
            if (!(key.getSpec().valueType == ValueType2.STRING)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, byte[].class) || Preconditions6.areEqual(type, Byte[].class)) {
            if (!(key.getSpec().valueType == ValueType2.STRING)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else {
            // Only a class outside every listed pair reaches this message, which names the class
            // instead of a key type.
            throw new IllegalArgumentException("Unsupported input type: [" + type + "]");
        }
        // subscribeTo is used only for its null test. For an EmptyEffect2 subject it comes from
        // ConfigValueStore.currentKeyUpdate(store, key); for any other subject, including null,
        // from getOrCreateKeyUpdates(key).
        Object subscribeTo = this.subject instanceof EmptyEffect2 ? ConfigValueStore.currentKeyUpdate(this.store, key) : this.store.getOrCreateKeyUpdates(key);
        // A non-null subscribeTo yields an ObservableWrapper over getOrCreateKeyUpdates(key),
        // whichever lookup was tested, with items cast to String; a null one yields the shared
        // EmptyObservable3.EMPTY.
        Observable2 result = subscribeTo != null ? new ObservableWrapper(this.store.getOrCreateKeyUpdates(key)).castTo(String.class) : EmptyObservable3.EMPTY;
        // Checks that whichever branch produced the result gave a non-null value before it is
        // handed to the caller.
        Preconditions6.checkExpressionNotNull(result, "if (subject != null) {\n \u2026y()\n                    }");
        return result;
    }

    /**
     * Returns the update stream of a FLOAT-typed key with items cast to Float. Trace for
     * Float.class: the boolean, Integer and long/Long tests are false and the float/Float test
     * matches, so only a FLOAT spec passes; a DOUBLE key throws even though both hold
     * floating-point values.
     */
    @Override
    public Observable2<Float> getFloat(DynamicConfiguration key) {
        Preconditions6.checkParameterNotNull(key, "key");
        // Same ordering as in every getter: readability first, then the type comparison, then the
        // store.
        ConfigKeysKt.requireReadable(key);
        Class type = Float.class;
        boolean exactMatch = Preconditions6.areEqual(type, boolean.class);
        boolean matches = true;
        if (exactMatch || Preconditions6.areEqual(type, Boolean.class)) {
            if (!(key.getSpec().valueType == ValueType2.BOOLEAN)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, Integer.class) || Preconditions6.areEqual(type, Integer.class)) {
            if (!(key.getSpec().valueType == ValueType2.INTEGER)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, long.class) || Preconditions6.areEqual(type, Long.class)) {
            if (!(key.getSpec().valueType == ValueType2.LONG)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, float.class) || Preconditions6.areEqual(type, Float.class)) {
            if (!(key.getSpec().valueType == ValueType2.FLOAT)) {
                matches = false;
            }
            if (!matches) {
                // The message carries both sides, for example class java.lang.Float against the
                // key's declared type, which shows which getter was called on the wrong key.
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, double.class) || Preconditions6.areEqual(type, Double.class)) {
            if (!(key.getSpec().valueType == ValueType2.DOUBLE)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, String.class) || Preconditions6.areEqual(type, String.class)) {
            if (!(key.getSpec().valueType == ValueType2.STRING)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, byte[].class) || Preconditions6.areEqual(type, Byte[].class)) {
            if (!(key.getSpec().valueType == ValueType2.STRING)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else {
            throw new IllegalArgumentException("Unsupported input type: [" + type + "]");
        }
        // With an EmptyEffect2 subject, a null currentKeyUpdate for this key returns the empty
        // observable even though the stream itself would come from getOrCreateKeyUpdates.
        Object subscribeTo = this.subject instanceof EmptyEffect2 ? ConfigValueStore.currentKeyUpdate(this.store, key) : this.store.getOrCreateKeyUpdates(key);
        // The FLOAT check above is what lets this cast to Float line up with the kind the key
        // declares.
        Observable2 result = subscribeTo != null ? new ObservableWrapper(this.store.getOrCreateKeyUpdates(key)).castTo(Float.class) : EmptyObservable3.EMPTY;
        Preconditions6.checkExpressionNotNull(result, "if (subject != null) {\n \u2026y()\n                    }");
        return result;
    }

    /**
     * Returns the update stream of an INTEGER-typed key with items cast to Integer. Trace:
     * Integer.class fails both boolean tests and matches the second branch, so a key declared LONG
     * is rejected here even though its values are whole numbers.
     */
    @Override
    public Observable2<Integer> getInt(DynamicConfiguration key) {
        Preconditions6.checkParameterNotNull(key, "key");
        ConfigKeysKt.requireReadable(key);
        Class type = Integer.class;
        boolean exactMatch = Preconditions6.areEqual(type, boolean.class);
        boolean matches = true;
        if (exactMatch || Preconditions6.areEqual(type, Boolean.class)) {
            if (!(key.getSpec().valueType == ValueType2.BOOLEAN)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, Integer.class) || Preconditions6.areEqual(type, Integer.class)) {
            if (!(key.getSpec().valueType == ValueType2.INTEGER)) {
                matches = false;
            }
            if (!matches) {
                // Throws before any store call, so a mismatched key never creates or reads an
                // update stream through this getter.
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, long.class) || Preconditions6.areEqual(type, Long.class)) {
            if (!(key.getSpec().valueType == ValueType2.LONG)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, float.class) || Preconditions6.areEqual(type, Float.class)) {
            if (!(key.getSpec().valueType == ValueType2.FLOAT)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, double.class) || Preconditions6.areEqual(type, Double.class)) {
            if (!(key.getSpec().valueType == ValueType2.DOUBLE)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, String.class) || Preconditions6.areEqual(type, String.class)) {
            if (!(key.getSpec().valueType == ValueType2.STRING)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, byte[].class) || Preconditions6.areEqual(type, Byte[].class)) {
            if (!(key.getSpec().valueType == ValueType2.STRING)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else {
            throw new IllegalArgumentException("Unsupported input type: [" + type + "]");
        }
        // The lookup tested here depends only on the subject's runtime type, fixed at
        // construction, so one reader always takes the same path.
        Object subscribeTo = this.subject instanceof EmptyEffect2 ? ConfigValueStore.currentKeyUpdate(this.store, key) : this.store.getOrCreateKeyUpdates(key);
        // Items from getOrCreateKeyUpdates are cast to Integer; a null lookup result returns
        // EmptyObservable3.EMPTY instead of throwing.
        Observable2 result = subscribeTo != null ? new ObservableWrapper(this.store.getOrCreateKeyUpdates(key)).castTo(Integer.class) : EmptyObservable3.EMPTY;
        Preconditions6.checkExpressionNotNull(result, "if (subject != null) {\n \u2026y()\n                    }");
        return result;
    }

    /**
     * Returns the update stream of a byte-array key. Such keys must be declared STRING, the same
     * kind getString accepts, so one STRING key passes the type check of both getters. Trace:
     * byte[].class fails every earlier branch, the String one included, and ends in the byte-array
     * branch.
     */
    @Override
    public Observable2<byte[]> getBytes(DynamicConfiguration key) {
        Preconditions6.checkParameterNotNull(key, "key");
        ConfigKeysKt.requireReadable(key);
        // byte[] has no ValueType2 of its own in the chain; it is validated against STRING.
        Class type = byte[].class;
        boolean exactMatch = Preconditions6.areEqual(type, boolean.class);
        boolean matches = true;
        if (exactMatch || Preconditions6.areEqual(type, Boolean.class)) {
            if (!(key.getSpec().valueType == ValueType2.BOOLEAN)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, Integer.class) || Preconditions6.areEqual(type, Integer.class)) {
            if (!(key.getSpec().valueType == ValueType2.INTEGER)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, long.class) || Preconditions6.areEqual(type, Long.class)) {
            if (!(key.getSpec().valueType == ValueType2.LONG)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, float.class) || Preconditions6.areEqual(type, Float.class)) {
            if (!(key.getSpec().valueType == ValueType2.FLOAT)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, double.class) || Preconditions6.areEqual(type, Double.class)) {
            if (!(key.getSpec().valueType == ValueType2.DOUBLE)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, String.class) || Preconditions6.areEqual(type, String.class)) {
            if (!(key.getSpec().valueType == ValueType2.STRING)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, type) || Preconditions6.areEqual(type, Byte[].class)) {
            if (!(key.getSpec().valueType == ValueType2.STRING)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else {
            throw new IllegalArgumentException("Unsupported input type: [" + type + "]");
        }
        Object subscribeTo = this.subject instanceof EmptyEffect2 ? ConfigValueStore.currentKeyUpdate(this.store, key) : this.store.getOrCreateKeyUpdates(key);
        // The wrapped stream comes from the same store call getString uses for this key, only cast
        // to byte[] instead of String.
        Observable2 result = subscribeTo != null ? new ObservableWrapper(this.store.getOrCreateKeyUpdates(key)).castTo(byte[].class) : EmptyObservable3.EMPTY;
        Preconditions6.checkExpressionNotNull(result, "if (subject != null) {\n \u2026y()\n                    }");
        return result;
    }

    /**
     * Returns the update stream of a LONG-typed key with items cast to Long. Trace: Long.class
     * fails the boolean and Integer tests, matches long/Long and passes only when the spec says
     * LONG; an INTEGER key throws rather than being widened.
     */
    @Override
    public Observable2<Long> getLong(DynamicConfiguration key) {
        Preconditions6.checkParameterNotNull(key, "key");
        ConfigKeysKt.requireReadable(key);
        Class type = Long.class;
        boolean exactMatch = Preconditions6.areEqual(type, boolean.class);
        boolean matches = true;
        if (exactMatch || Preconditions6.areEqual(type, Boolean.class)) {
            if (!(key.getSpec().valueType == ValueType2.BOOLEAN)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, Integer.class) || Preconditions6.areEqual(type, Integer.class)) {
            if (!(key.getSpec().valueType == ValueType2.INTEGER)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, long.class) || Preconditions6.areEqual(type, Long.class)) {
            if (!(key.getSpec().valueType == ValueType2.LONG)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, float.class) || Preconditions6.areEqual(type, Float.class)) {
            if (!(key.getSpec().valueType == ValueType2.FLOAT)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, double.class) || Preconditions6.areEqual(type, Double.class)) {
            if (!(key.getSpec().valueType == ValueType2.DOUBLE)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, String.class) || Preconditions6.areEqual(type, String.class)) {
            if (!(key.getSpec().valueType == ValueType2.STRING)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, byte[].class) || Preconditions6.areEqual(type, Byte[].class)) {
            if (!(key.getSpec().valueType == ValueType2.STRING)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else {
            throw new IllegalArgumentException("Unsupported input type: [" + type + "]");
        }
        // The empty result comes only from a null here: a null currentKeyUpdate for an
        // EmptyEffect2 subject, or a null getOrCreateKeyUpdates otherwise.
        Object subscribeTo = this.subject instanceof EmptyEffect2 ? ConfigValueStore.currentKeyUpdate(this.store, key) : this.store.getOrCreateKeyUpdates(key);
        // Items are cast to Long; the type test above is the only guard that the key holds long
        // values.
        Observable2 result = subscribeTo != null ? new ObservableWrapper(this.store.getOrCreateKeyUpdates(key)).castTo(Long.class) : EmptyObservable3.EMPTY;
        Preconditions6.checkExpressionNotNull(result, "if (subject != null) {\n \u2026y()\n                    }");
        return result;
    }

    /**
     * Returns the update stream of a BOOLEAN-typed key with items cast to Boolean. Here exactMatch
     * is false, since Boolean.class is not the primitive boolean class, but the boxed test on the
     * same line matches, so the first branch handles it.
     */
    @Override
    public Observable2<Boolean> getBoolean(DynamicConfiguration key) {
        Preconditions6.checkParameterNotNull(key, "key");
        ConfigKeysKt.requireReadable(key);
        Class type = Boolean.class;
        boolean exactMatch = Preconditions6.areEqual(type, boolean.class);
        boolean matches = true;
        // Only a BOOLEAN spec passes; any other declared type throws with class java.lang.Boolean
        // in the message.
        if (exactMatch || Preconditions6.areEqual(type, Boolean.class)) {
            if (!(key.getSpec().valueType == ValueType2.BOOLEAN)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, Integer.class) || Preconditions6.areEqual(type, Integer.class)) {
            if (!(key.getSpec().valueType == ValueType2.INTEGER)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, long.class) || Preconditions6.areEqual(type, Long.class)) {
            if (!(key.getSpec().valueType == ValueType2.LONG)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, float.class) || Preconditions6.areEqual(type, Float.class)) {
            if (!(key.getSpec().valueType == ValueType2.FLOAT)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, double.class) || Preconditions6.areEqual(type, Double.class)) {
            if (!(key.getSpec().valueType == ValueType2.DOUBLE)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, String.class) || Preconditions6.areEqual(type, String.class)) {
            if (!(key.getSpec().valueType == ValueType2.STRING)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, byte[].class) || Preconditions6.areEqual(type, Byte[].class)) {
            if (!(key.getSpec().valueType == ValueType2.STRING)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else {
            throw new IllegalArgumentException("Unsupported input type: [" + type + "]");
        }
        // Same subject-driven choice of lookup; its result is not returned, only tested for null.
        Object subscribeTo = this.subject instanceof EmptyEffect2 ? ConfigValueStore.currentKeyUpdate(this.store, key) : this.store.getOrCreateKeyUpdates(key);
        // Items are cast to Boolean; with no update source found, EmptyObservable3.EMPTY is
        // returned in place of a stream.
        Observable2 result = subscribeTo != null ? new ObservableWrapper(this.store.getOrCreateKeyUpdates(key)).castTo(Boolean.class) : EmptyObservable3.EMPTY;
        Preconditions6.checkExpressionNotNull(result, "if (subject != null) {\n \u2026y()\n                    }");
        return result;
    }

    /**
     * Returns the update stream of a DOUBLE-typed key with items cast to Double. Trace:
     * Double.class fails the boolean, Integer, long and float tests, so a FLOAT key is rejected at
     * the double/Double branch rather than widened.
     */
    @Override
    public Observable2<Double> getDouble(DynamicConfiguration key) {
        Preconditions6.checkParameterNotNull(key, "key");
        ConfigKeysKt.requireReadable(key);
        Class type = Double.class;
        boolean exactMatch = Preconditions6.areEqual(type, boolean.class);
        boolean matches = true;
        if (exactMatch || Preconditions6.areEqual(type, Boolean.class)) {
            if (!(key.getSpec().valueType == ValueType2.BOOLEAN)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, Integer.class) || Preconditions6.areEqual(type, Integer.class)) {
            if (!(key.getSpec().valueType == ValueType2.INTEGER)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, long.class) || Preconditions6.areEqual(type, Long.class)) {
            if (!(key.getSpec().valueType == ValueType2.LONG)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, float.class) || Preconditions6.areEqual(type, Float.class)) {
            if (!(key.getSpec().valueType == ValueType2.FLOAT)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, double.class) || Preconditions6.areEqual(type, Double.class)) {
            if (!(key.getSpec().valueType == ValueType2.DOUBLE)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, String.class) || Preconditions6.areEqual(type, String.class)) {
            if (!(key.getSpec().valueType == ValueType2.STRING)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else if (Preconditions6.areEqual(type, byte[].class) || Preconditions6.areEqual(type, Byte[].class)) {
            if (!(key.getSpec().valueType == ValueType2.STRING)) {
                matches = false;
            }
            if (!matches) {
                throw new IllegalArgumentException("[" + type + "] does not fit expected key type: [" + key.getSpec().valueType + "]");
            }
        } else {
            throw new IllegalArgumentException("Unsupported input type: [" + type + "]");
        }
        Object subscribeTo = this.subject instanceof EmptyEffect2 ? ConfigValueStore.currentKeyUpdate(this.store, key) : this.store.getOrCreateKeyUpdates(key);
        // As in every getter, the cast to the store's stream happens only after the type check has
        // passed, so a mismatched key never yields a stream.
        Observable2 result = subscribeTo != null ? new ObservableWrapper(this.store.getOrCreateKeyUpdates(key)).castTo(Double.class) : EmptyObservable3.EMPTY;
        Preconditions6.checkExpressionNotNull(result, "if (subject != null) {\n \u2026y()\n                    }");
        return result;
    }
}
