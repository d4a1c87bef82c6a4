package app.lens;

/**
 * Read result counter.
 */
public abstract class ReadResultCounter {
    // Tallies a read result code into the matching counter.
    public static final void handleReadResult(ReadResultCounter_counter _this, int result) {
        Preconditions6.checkNotNull(_this, "$this$handleReadResult");
        // Zero and all positive results count toward flags.
        if (result >= 0) {
            _this.flags++;
        } else if (result == -2) {
            _this.left++;
        } else if (result == -3) {
            _this.top++;
        } else if (result == -6) {
            _this.right++;
        } else {
            // Any negative code other than -2, -3 and -6 lands here.
            _this.bottom++;
        }

    }

}
