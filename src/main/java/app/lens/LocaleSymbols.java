/*
 * Builds, per locale, date-name tables from DateFormatSymbols: 1-based weekday and month name
 * arrays, case-insensitive maps from era, weekday and month names and their number strings to
 * integers, and the longest name lengths. forLocale caches instances per locale in a shared
 * concurrent map, so each locale is normally built once and then only read.
 */
package app.lens;

import java.text.DateFormatSymbols;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class LocaleSymbols {
	/**
	 * Shared across threads; forLocale only adds entries to it.
	 */
	public static ConcurrentMap<Locale, LocaleSymbols> LOCALE_CACHE = new ConcurrentHashMap();

	// Reorders the Sunday-first weekday names so that index 1 is Monday and index 7 is Sunday.
	public static String[] shiftWeekdays(String[] days) {
		String[] shifted = new String[8];

		for (int i = 1; i < 8; ++i) {
			// Trace: shifted[1] = days[2] (Monday) through shifted[6] = days[7] (Saturday), then
			// shifted[7] = days[1] (Sunday); index 0 stays null and the input needs at least 8
			// entries.
			shifted[i] = days[i < 7 ? i + 1 : 1];
		}

		return shifted;
	}

	// Moves month names to 1-based indices.
	public static String[] shiftMonths(String[] months) {
		String[] shifted = new String[13];

		for (int i = 1; i < 13; ++i) {
			// Only input entries 0 to 11 are read; result index 0 stays null and any later input
			// entry is dropped.
			shifted[i] = months[i - 1];
		}

		return shifted;
	}

	public static void putNames(TreeMap<String, Integer> index, String[] names, Integer[] values) {
		// Each non-null name at index i maps to values[i], walking from the end, so values must be
		// at least as long as names; when two names are equal under the map's comparator, the one
		// at the lower index is put last and wins.
		int position = names.length;

		while (true) {
			--position;
			if (position < 0) {
				return;
			}

			String name = names[position];
			if (name != null) {
				index.put(name, values[position]);
			}
		}
	}

	public static void putNumbers(TreeMap<String, Integer> index, int from, int to, Integer[] values) {
		while (from <= to) {
			// Adds the decimal strings from..to inclusive, e.g. "1" to "7" mapping to 1 to 7, so
			// numeric input is looked up the same way as names.
			index.put(String.valueOf(from).intern(), values[from]);
			++from;
		}
	}

	public static LocaleSymbols forLocale(Locale locale) {
		// A null locale becomes the JVM default, which is then also the cache key.
		if (locale == null) {
			locale = Locale.getDefault();
		}

		LocaleSymbols symbols = LOCALE_CACHE.get(locale);
		// On a miss two threads may each build an instance; putIfAbsent makes every caller return
		// the one stored first.
		if (symbols == null) {
			symbols = new LocaleSymbols(locale);
			LocaleSymbols existing = LOCALE_CACHE.putIfAbsent(locale, symbols);
			if (existing != null) {
				return existing;
			}
		}

		return symbols;
	}

	public final String[] eras;
	public final String[] shortWeekdays;
	public final String[] weekdays;
	public final String[] shortMonths;
	public final String[] months;
	public final TreeMap<String, Integer> eraIndex;
	public final TreeMap<String, Integer> weekdayIndex;
	public final TreeMap<String, Integer> monthIndex;
	public final String[] amPmStrings;
	public final int maxEraLength;
	public final int maxWeekdayLength;
	public final int maxMonthLength;
	public final int maxAmPmLength;

	public LocaleSymbols(Locale locale) {
		DateFormatSymbols symbols = DateTimeUtils.getDateFormatSymbols(locale);
		this.eras = symbols.getEras();
		this.weekdays = shiftWeekdays(symbols.getWeekdays());
		this.shortWeekdays = shiftWeekdays(symbols.getShortWeekdays());
		this.months = shiftMonths(symbols.getMonths());
		this.shortMonths = shiftMonths(symbols.getShortMonths());
		this.amPmStrings = symbols.getAmPmStrings();
		// values[i] == i for 0..12, so each map entry's value is the array index its name came
		// from.
		Integer[] values = new Integer[13];

		for (int i = 0; i < 13; ++i) {
			values[i] = i;
		}

		this.eraIndex = new TreeMap(String.CASE_INSENSITIVE_ORDER);
		putNames(this.eraIndex, this.eras, values);
		// For English, BCE and CE become aliases of era 0 and era 1, and the comparator lets their
		// lowercase forms match too.
		if ("en".equals(locale.getLanguage())) {
			this.eraIndex.put("BCE", values[0]);
			this.eraIndex.put("CE", values[1]);
		}

		this.weekdayIndex = new TreeMap(String.CASE_INSENSITIVE_ORDER);
		putNames(this.weekdayIndex, this.weekdays, values);
		// Short names go into the same map after the full names, so both spellings resolve to the
		// same weekday number.
		putNames(this.weekdayIndex, this.shortWeekdays, values);
		putNumbers(this.weekdayIndex, 1, 7, values);
		this.monthIndex = new TreeMap(String.CASE_INSENSITIVE_ORDER);
		putNames(this.monthIndex, this.months, values);
		putNames(this.monthIndex, this.shortMonths, values);
		putNumbers(this.monthIndex, 1, 12, values);
		this.maxEraLength = maxLength(this.eras);
		this.maxWeekdayLength = maxLength(this.weekdays);
		maxLength(this.shortWeekdays);
		this.maxMonthLength = maxLength(this.months);
		maxLength(this.shortMonths);
		this.maxAmPmLength = maxLength(this.amPmStrings);
	}

	public static int maxLength(String[] names) {
		// Length of the longest non-null entry; 0 for an empty array or one holding only nulls.
		int max = 0;
		int position = names.length;

		while (true) {
			--position;
			if (position < 0) {
				return max;
			}

			String name = names[position];
			if (name != null) {
				int length = name.length();
				if (length > max) {
					max = length;
				}
			}
		}
	}
}
