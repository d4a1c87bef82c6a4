package app.lens;

public final class EmptyComponent implements Flagged {

}
