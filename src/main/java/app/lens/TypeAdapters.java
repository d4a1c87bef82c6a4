/*
 * Builds, once at class load, a shared set of JSON type adapters and the factories that select
 * them by the requested type. Most factories pair one class with one adapter; the primitive ones
 * take both the primitive and its boxed class, two use a type-hierarchy factory, and the calendar
 * factory takes Calendar and GregorianCalendar. Several adapters are wrapped in
 * NullSafeTypeAdapter before registration. The two static helpers build the same primitive and
 * single-class factory kinds for other callers.
 */
package app.lens;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class TypeAdapters {
    /**
     * Null-safe wrapper around a ClassTypeAdapter; classFactory registers this same instance.
     */
    public static final TypeAdapter<Class> classAdapter;

    public static final TypeAdapterFactory3 classFactory;

    public static final TypeAdapterFactory3 bitSetFactory;

    /**
     * A BooleanValueAdapter exposed on its own, separate from the BooleanTypeAdapter inside
     * booleanFactory.
     */
    public static final TypeAdapter<Boolean> booleanAdapter;

    public static final TypeAdapterFactory3 booleanFactory;

    public static final TypeAdapterFactory3 byteFactory;

    public static final TypeAdapterFactory3 shortFactory;

    public static final TypeAdapterFactory3 integerFactory;

    public static final TypeAdapterFactory3 atomicIntegerFactory;

    public static final TypeAdapterFactory3 atomicBooleanFactory;

    public static final TypeAdapterFactory3 atomicIntegerArrayFactory;

    /**
     * longAdapter, doubleAdapter and floatAdapter are exposed only as fields; none of the
     * factories built here registers them.
     */
    public static final TypeAdapter<Number> longAdapter;

    public static final TypeAdapter<Number> doubleAdapter;

    public static final TypeAdapter<Number> floatAdapter;

    public static final TypeAdapterFactory3 numberFactory;

    public static final TypeAdapterFactory3 characterFactory;

    /**
     * bigDecimalAdapter and bigIntegerAdapter are likewise exposed without a factory in this
     * block.
     */
    public static final TypeAdapter<BigDecimal> bigDecimalAdapter;

    public static final TypeAdapter<BigInteger> bigIntegerAdapter;

    public static final TypeAdapterFactory3 stringFactory;

    public static final TypeAdapterFactory3 stringBuilderFactory;

    public static final TypeAdapterFactory3 stringBufferFactory;

    public static final TypeAdapterFactory3 urlFactory;

    public static final TypeAdapterFactory3 uriFactory;

    public static final TypeAdapterFactory3 inetAddressFactory;

    public static final TypeAdapterFactory3 uuidFactory;

    public static final TypeAdapterFactory3 currencyFactory;

    public static final TypeAdapterFactory3 charSequenceFactory;

    public static final TypeAdapterFactory3 calendarFactory;

    public static final TypeAdapterFactory3 localeFactory;

    /**
     * Shared with jsonElementFactory, which registers this same instance.
     */
    public static final TypeAdapter<JsonElement> jsonElementAdapter;

    public static final TypeAdapterFactory3 jsonElementFactory;

    public static final TypeAdapterFactory3 objectFactory;

    static {
        ClassTypeAdapter classTypeAdapter = new ClassTypeAdapter();
        // The factory receives the wrapper, not the bare ClassTypeAdapter, so every lookup through
        // classFactory goes through the null-safe layer.
        classAdapter = new NullSafeTypeAdapter(classTypeAdapter);
        classFactory = new SingleTypeAdapterFactory(Class.class, classAdapter);
        Class<BitSet> bitSetClass = BitSet.class;
        BitSetTypeAdapter bitSetTypeAdapter = new BitSetTypeAdapter();
        NullSafeTypeAdapter nullSafeBitSetAdapter = new NullSafeTypeAdapter(bitSetTypeAdapter);
        // The BitSet adapter is wrapped null-safe before it is registered, like the class adapter
        // above.
        bitSetFactory = new SingleTypeAdapterFactory(bitSetClass, nullSafeBitSetAdapter);
        BooleanTypeAdapter booleanTypeAdapter = new BooleanTypeAdapter();
        booleanAdapter = new BooleanValueAdapter();
        // boolean.class and Boolean.class are distinct Class objects, so the factory is given
        // both, letting primitive and boxed fields resolve to the same adapter.
        Class<Boolean> booleanClass = boolean.class;
        booleanFactory = new TypeAdapterFactory2(booleanClass, Boolean.class, booleanTypeAdapter);
        final ByteTypeAdapter byteTypeAdapter = new ByteTypeAdapter();
        Class<Byte> byteClass = byte.class;
        // byte, short, int and char follow the same pattern: one adapter shared by the primitive
        // class and its boxed class, with no null-safe wrapper.
        byteFactory = new TypeAdapterFactory2(byteClass, Byte.class, byteTypeAdapter);
        ShortTypeAdapter shortTypeAdapter = new ShortTypeAdapter();
        Class<Short> shortClass = short.class;
        shortFactory = new TypeAdapterFactory2(shortClass, Short.class, shortTypeAdapter);
        IntegerTypeAdapter integerTypeAdapter = new IntegerTypeAdapter();
        Class<Integer> intClass = int.class;
        integerFactory = new TypeAdapterFactory2(intClass, Integer.class, integerTypeAdapter);
        Class<AtomicInteger> atomicIntegerClass = AtomicInteger.class;
        AtomicIntegerAdapter atomicIntegerAdapter = new AtomicIntegerAdapter();
        // The three atomic adapters are wrapped null-safe, unlike the byte, short and integer
        // adapters registered just above.
        NullSafeTypeAdapter nullSafeAtomicIntegerAdapter = new NullSafeTypeAdapter(atomicIntegerAdapter);
        atomicIntegerFactory = new SingleTypeAdapterFactory(atomicIntegerClass, nullSafeAtomicIntegerAdapter);
        Class<AtomicBoolean> atomicBooleanClass = AtomicBoolean.class;
        AtomicBooleanAdapter atomicBooleanAdapter = new AtomicBooleanAdapter();
        NullSafeTypeAdapter nullSafeAtomicBooleanAdapter = new NullSafeTypeAdapter(atomicBooleanAdapter);
        atomicBooleanFactory = new SingleTypeAdapterFactory(atomicBooleanClass, nullSafeAtomicBooleanAdapter);
        Class<AtomicIntegerArray> atomicIntegerArrayClass = AtomicIntegerArray.class;
        AtomicIntegerArrayAdapter atomicIntegerArrayAdapter = new AtomicIntegerArrayAdapter();
        NullSafeTypeAdapter nullSafeAtomicIntegerArrayAdapter = new NullSafeTypeAdapter(atomicIntegerArrayAdapter);
        atomicIntegerArrayFactory = new SingleTypeAdapterFactory(atomicIntegerArrayClass, nullSafeAtomicIntegerArrayAdapter);
        longAdapter = new NullableLongAdapter();
        doubleAdapter = new FloatTypeAdapter2();
        floatAdapter = new DoubleTypeAdapter();
        Class<Number> numberClass = Number.class;
        NumberTypeAdapter numberTypeAdapter = new NumberTypeAdapter();
        // Number is registered with the bare NumberTypeAdapter, with no null-safe wrapper.
        numberFactory = new SingleTypeAdapterFactory(numberClass, numberTypeAdapter);
        CharacterTypeAdapter characterTypeAdapter = new CharacterTypeAdapter();
        Class<Character> charClass = char.class;
        characterFactory = new TypeAdapterFactory2(charClass, Character.class, characterTypeAdapter);
        StringTypeAdapter stringTypeAdapter = new StringTypeAdapter();
        bigDecimalAdapter = new BigDecimalAdapter();
        bigIntegerAdapter = new BigIntegerAdapter();
        // String, StringBuilder and StringBuffer each get their own single-class factory around an
        // unwrapped adapter.
        stringFactory = new SingleTypeAdapterFactory(String.class, stringTypeAdapter);
        Class<StringBuilder> stringBuilderClass = StringBuilder.class;
        final StringBuilderAdapter stringBuilderAdapter = new StringBuilderAdapter();
        stringBuilderFactory = new SingleTypeAdapterFactory(stringBuilderClass, stringBuilderAdapter);
        Class<StringBuffer> stringBufferClass = StringBuffer.class;
        StringBufferAdapter stringBufferAdapter = new StringBufferAdapter();
        stringBufferFactory = new SingleTypeAdapterFactory(stringBufferClass, stringBufferAdapter);
        Class<URL> urlClass = URL.class;
        UrlTypeAdapter urlTypeAdapter = new UrlTypeAdapter();
        urlFactory = new SingleTypeAdapterFactory(urlClass, urlTypeAdapter);
        Class<URI> uriClass = URI.class;
        UriTypeAdapter uriTypeAdapter = new UriTypeAdapter();
        uriFactory = new SingleTypeAdapterFactory(uriClass, uriTypeAdapter);
        Class<InetAddress> inetAddressClass = InetAddress.class;
        InetAddressAdapter inetAddressAdapter = new InetAddressAdapter();
        // InetAddress is registered through TypeHierarchyAdapterFactory rather than
        // SingleTypeAdapterFactory, as JsonElement is below.
        inetAddressFactory = new TypeHierarchyAdapterFactory(inetAddressClass, inetAddressAdapter);
        Class<UUID> uuidClass = UUID.class;
        UuidTypeAdapter uuidTypeAdapter = new UuidTypeAdapter();
        uuidFactory = new SingleTypeAdapterFactory(uuidClass, uuidTypeAdapter);
        Class<Currency> currencyClass = Currency.class;
        CurrencyTypeAdapter currencyTypeAdapter = new CurrencyTypeAdapter();
        // Currency's adapter is the last one wrapped null-safe; the later adapters in this block
        // are registered as built.
        NullSafeTypeAdapter nullSafeCurrencyAdapter = new NullSafeTypeAdapter(currencyTypeAdapter);
        currencyFactory = new SingleTypeAdapterFactory(currencyClass, nullSafeCurrencyAdapter);
        // The CharSequence factory is built without any class or adapter argument.
        charSequenceFactory = new CharSequenceTypeAdapterFactory();
        Class<Calendar> calendarClass = Calendar.class;
        Class<GregorianCalendar> gregorianCalendarClass = GregorianCalendar.class;
        final CalendarTypeAdapter calendarTypeAdapter = new CalendarTypeAdapter();
        // One calendar adapter serves two class arguments, the base Calendar and
        // GregorianCalendar.
        calendarFactory = new SubclassTypeAdapterFactory(calendarClass, gregorianCalendarClass, calendarTypeAdapter);
        Class<Locale> localeClass = Locale.class;
        LocaleTypeAdapter localeTypeAdapter = new LocaleTypeAdapter();
        localeFactory = new SingleTypeAdapterFactory(localeClass, localeTypeAdapter);
        jsonElementAdapter = new JsonElementTypeAdapter();
        jsonElementFactory = new TypeHierarchyAdapterFactory(JsonElement.class, jsonElementAdapter);
        // objectFactory is an EnumTypeAdapterFactory, built without any class or adapter argument.
        objectFactory = new EnumTypeAdapterFactory();
    }

    /**
     * Builds the same factory kind as the primitive entries above, e.g.
     * newPrimitiveFactory(int.class, Integer.class, adapter) has integerFactory's shape.
     */
    public static <TT> TypeAdapterFactory3 newPrimitiveFactory(final Class<TT> unboxed, final Class<TT> boxed, final TypeAdapter<? super TT> typeAdapter) {
        return new TypeAdapterFactory2(unboxed, boxed, typeAdapter);
    }

    /**
     * Builds the same factory kind as entries such as urlFactory; the adapter is used as given,
     * without a NullSafeTypeAdapter wrapper.
     */
    public static <TT> TypeAdapterFactory3 newSingleTypeFactory(final Class<TT> type, final TypeAdapter<TT> typeAdapter) {
        return new SingleTypeAdapterFactory(type, typeAdapter);
    }
}
