package app.lens;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class DateTypeAdapter2 extends JsonValueAdapter {

	public final DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

	public static final TypeAdapterFactory3 FACTORY = new SqlDateTypeAdapterFactory();

	@Override
	public void write(com.belrorix.camerakit.internal.p0_2 writer, Object value) throws IOException {
		Date date = (Date) value;
		synchronized (this) {
			writer.W(date == null ? null : dateFormat.format(date));
		}
	}

	@Override
	public Object read(JsonTokenReader jsonReader) {
		synchronized (this) {
			if (jsonReader.peek() == com.belrorix.camerakit.internal.lu.NULL) {
				jsonReader.nextNull();

				return null;
			} else {
				try {
					Date date = new Date(dateFormat.parse(jsonReader.nextString()).getTime());
					return date;
				} catch (ParseException e) {
					throw new com.belrorix.camerakit.internal.fq(e);
				}
			}
		}
	}

}
