package app.lens;

import com.belrorix.camerakit.internal.u1_2;

/** Named replacement in a URL path segment. */
public final class PathParameter<T> extends ValueEmitter2<T> {
	public final String name;
	public final Transformer2<T, String> converter;
	public final boolean encoded;

	public PathParameter(String name, Transformer2<T, String> converter, boolean encoded) {
		this.name = u1_2.a(name, "name == null");
		this.converter = converter;
		this.encoded = encoded;
	}

	@Override
	public void emit(RequestBuilder requestBuilder, T parameter) {
		if (parameter == null) {
			throw new IllegalArgumentException(
					"Path parameter \"" + name + "\" value must not be null.");
		}
		String name = this.name;
		String value = converter.transform(parameter);
		boolean encoded = this.encoded;

		String relativeUrl = requestBuilder.relativeUrl;
		if (relativeUrl == null) throw new AssertionError();
		String placeholder = "{" + name + "}";

		// Fast-path: the vast majority of segments only contain valid ASCII characters.
		for (int i = 0, length = value.length(); i < length; ) {
			int codePoint = value.codePointAt(i);
			if (codePoint < 0x20 || codePoint >= 0x7f
					|| PATH_SEGMENT_ENCODE_SET.indexOf(codePoint) != -1
					|| (!encoded && (codePoint == '/' || codePoint == '%'))) {
				// Slow path: the character at i requires encoding!
				Buffer out = new Buffer();
				out.writeUtf8(value, 0, i);
				Buffer utf8Buffer = null;
				for (int cp, utf8Byte; i < length; i += Character.charCount(cp)) {
					cp = value.codePointAt(i);
					if (encoded && (cp == '\t' || cp == '\n' || cp == '\f' || cp == '\r')) {
						// Skip this character.
					} else if (cp < 0x20 || cp >= 0x7f || PATH_SEGMENT_ENCODE_SET.indexOf(cp) != -1
							|| (!encoded && (cp == '/' || cp == '%'))) {
						// Percent encode this character.
						if (utf8Buffer == null) utf8Buffer = new Buffer();
						utf8Buffer.writeUtf8CodePoint(cp);
						while (!utf8Buffer.exhausted()) {
							utf8Byte = utf8Buffer.readByte() & 0xff;
							out.writeByte('%');
							char[] hexDigits = RequestBuilder.HEX_DIGITS;
							out.writeByte(hexDigits[(utf8Byte >> 4) & 0xf]);
							out.writeByte(hexDigits[utf8Byte & 0xf]);
						}
					} else {
						// This character doesn't need encoding. Just copy it over.
						out.writeUtf8CodePoint(cp);
					}
				}
				value = out.readUtf8();
				break;
			}
			i += Character.charCount(codePoint);
		}

		requestBuilder.relativeUrl = relativeUrl.replace(placeholder, value);
	}

	private static final String PATH_SEGMENT_ENCODE_SET = "";
	}
