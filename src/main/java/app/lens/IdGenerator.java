/*
 * Produces ids of the form prefix/counter. The counter starts at start and grows by step on each
 * generateNewId2 call. Integer.MIN_VALUE marks both an absent prefix and a counter not yet
 * generated, so getId and getCounter throw until the first generation. Example: IdGenerator(3, 1,
 * 2) yields 3/1, then 3/3.
 */
package app.lens;

public final class IdGenerator {
    public final int start;
    public final int step;
    public int counter;
    public String id;
    public final String prefix;

    public IdGenerator(int prefix, int startValue, int step) {
        String str;
        int NONE = Integer.MIN_VALUE;
        // A prefix of MIN_VALUE yields bare counter ids such as 1, 3.
        if (prefix != NONE) {
            str = prefix + "/";
        } else {
            str = "";
        }
        this.prefix = str;
        this.start = startValue;
        this.step = step;
        this.counter = NONE;
    }

    public void generateNewId2() {
        // The first call uses start rather than adding step to the marker value.
        if (this.counter == Integer.MIN_VALUE) {
            this.counter = this.start;
        } else {
            this.counter += this.step;
        }
        StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(this.prefix);
            stringBuilder.append(this.counter);
            this.id = stringBuilder.toString();
    }

    public String getId() {
        if (this.counter != Integer.MIN_VALUE) {
            return this.id;
        }
        throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
    }

    public int getCounter() {
        if (this.counter != Integer.MIN_VALUE) {
            return this.counter;
        }
        throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
    }
}
