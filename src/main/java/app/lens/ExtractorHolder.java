package app.lens;

import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;

public final class ExtractorHolder {
    public final Extractor[] extractors;

    public Extractor selectedExtractor;

    public ExtractorHolder(Extractor[] extractors) {
        this.extractors = extractors;
    }

    public Extractor selectExtractor(ExtractorInput input, ExtractorOutput output, Uri uri)
            throws IOException, InterruptedException {
        Extractor selected = this.selectedExtractor;

        if (selected != null) {
            return selected;
        }

        Extractor[] extractors = this.extractors;
        int length = extractors.length;

        if (length == 1) {
            this.selectedExtractor = extractors[0];
        } else {
            for (Extractor next : extractors) {
                try {
                    if (next.tryReadHeader(input)) {
                        this.selectedExtractor = next;
                        break;
                    }
                } catch (EOFException ignored) {
                    continue;
                } finally {
                    // Rewind the peek position before trying the next extractor
                    BufferingInputReader peeker = (BufferingInputReader) input;
                    peeker.peekOffset = 0;
                }
            }
            if (this.selectedExtractor == null) {
                int sdkLevel = com.belrorix.camerakit.internal.b_2.a;
                StringBuilder names = new StringBuilder();
                for (int i = 0; i < this.extractors.length; i++) {
                    names.append(this.extractors[i].getClass().getSimpleName());
                    if (i < this.extractors.length - 1) {
                        names.append(", ");
                    }
                }
                throw new com.belrorix.camerakit.internal.id_2("None of the available extractors (" + names.toString() + ") could read the stream.", uri);
            }
        }

        this.selectedExtractor.setOutput(output);
        return this.selectedExtractor;
    }
}
