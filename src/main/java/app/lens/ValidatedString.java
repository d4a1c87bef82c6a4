package app.lens;

public abstract class ValidatedString extends AbstractMessageBase2 {

    public final String value;

    public ValidatedString(String value) {
        this.value = Preconditions3.checkValid(value);
    }


    @Override
    public final String toString() {
        return value;
    }
}
