/*
 * Reads a raw Android resource by id and decodes its bytes as a String using
 * Charsets.DEFAULT_CHARSET.
 */
package app.lens;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;

public class ResourceReader {
    public final Resources resources;

    public ResourceReader(Context context) {
        resources = context.getResources();
    }

    public String readRawResource(int id) throws IOException {
        InputStream iff = resources.openRawResource(id);
        try {
            byte[] buffer = new byte[iff.available()];
            iff.read(buffer);
            return new String(buffer, Charsets.DEFAULT_CHARSET);
        } finally {
            try {
                iff.close();
            } catch (IOException ioe) {
                String.format("Failed to close input stream for resource: %d %s", id, ioe.getMessage());
            }
        }
    }
}
