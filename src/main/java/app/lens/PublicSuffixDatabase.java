package app.lens;

import java.io.EOFException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PublicSuffixDatabase {
    public static final byte[] WILDCARD_BYTE = new byte[] {'*'};

    public static final String[] EMPTY_RULES = new String[0];

    public static final String[] WILDCARD_RULE = new String[] {"*"};

    public static final PublicSuffixDatabase INSTANCE = new PublicSuffixDatabase();

    public final AtomicBoolean loadStarted = new AtomicBoolean(false);
    public final CountDownLatch loadLatch = new CountDownLatch(1);

    public byte[] rules;
    public byte[] exceptionRules;

    /** Loads the rule tables from the bundled publicsuffixes.gz resource. */
    public final void readPublicSuffixList() throws EOFException {
        InputStream resource = PublicSuffixDatabase.class.getResourceAsStream("publicsuffixes.gz");
        if (resource == null) {
            return;
        }

        BufferedSource bufferedSource =
            new BufferedSource(SourceFactory.source(resource, new NoTimeout()));
        DataReader reader = new DataReader(bufferedSource);
        byte[] rulesBuffer, exceptionRulesBuffer;
        try {
            int totalBytes = reader.readInt();
            rulesBuffer = new byte[totalBytes];
            reader.readFully(rulesBuffer);

            int totalExceptionBytes = reader.readInt();
            exceptionRulesBuffer = new byte[totalExceptionBytes];
            reader.readFully(exceptionRulesBuffer);
        } finally {
            IoUtils.closeQuietly(reader);
        }

        synchronized (this) {
            this.rules = rulesBuffer;
            this.exceptionRules = exceptionRulesBuffer;
        }

        loadLatch.countDown();
    }

    /**
     * Binary search over the newline-separated {@code rules} for a line equal to the labels of
     * {@code domainLabels} starting at {@code labelIndex}, joined by dots.
     */
    public static String findMatchedRule(byte[] rules, byte[][] domainLabels, int labelIndex) {
        int low = 0;
        int high = rules.length;

        while (low < high) {
            // Move back to the start of the line containing the midpoint.
            int mid;
            for (mid = (low + high) / 2; mid > -1 && rules[mid] != '\n'; mid--) {
            }
            mid++;

            // Find the end of that line.
            int length = 1;
            int lineEnd;
            while (true) {
                lineEnd = mid + length;
                if (rules[lineEnd] == '\n') {
                    break;
                }
                length++;
            }
            int lineLength = lineEnd - mid;

            int currentLabel = labelIndex;
            boolean expectDot = false;
            int labelOffset = 0;
            int lineOffset = 0;
            int compareResult;
            while (true) {
                int domainChar;
                if (expectDot) {
                    domainChar = '.';
                    expectDot = false;
                } else {
                    domainChar = domainLabels[currentLabel][labelOffset] & 0xff;
                }
                compareResult = domainChar - (rules[mid + lineOffset] & 0xff);
                if (compareResult != 0) {
                    break;
                }
                lineOffset++;
                labelOffset++;
                if (lineOffset == lineLength) {
                    break;
                }
                if (domainLabels[currentLabel].length != labelOffset) {
                    continue;
                }
                if (currentLabel == domainLabels.length - 1) {
                    break;
                }
                currentLabel++;
                expectDot = true;
                labelOffset = -1;
            }

            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = lineEnd + 1;
                    continue;
                }
                int ruleBytesLeft = lineLength - lineOffset;
                int labelBytesLeft = domainLabels[currentLabel].length - labelOffset;
                while (true) {
                    currentLabel++;
                    if (currentLabel >= domainLabels.length) {
                        break;
                    }
                    labelBytesLeft += domainLabels[currentLabel].length;
                }
                if (labelBytesLeft >= ruleBytesLeft) {
                    if (labelBytesLeft <= ruleBytesLeft) {
                        return new String(rules, mid, lineLength, IoUtils.UTF_8);
                    }
                    low = lineEnd + 1;
                    continue;
                }
            }
            high = mid - 1;
        }

        return null;
    }
}
