/*
 * Value type wrapping one expression string; equality, hash code and text form are all derived
 * from that string.
 */
package app.lens;

public final class Expression extends AbstractBase12 {
    public final String expression;

    @Override
    public boolean equals(Object obj) {
        // Identity returns true at once; otherwise only another Expression holding an equal string
        // matches.
        if (this != obj) {
            if (obj instanceof Expression) {
                Expression other = (Expression) obj;
                if (Preconditions6.areEqual((Object) this.expression, (Object) other.expression)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.expression;
        // Equal strings give equal hashes, which keeps hashCode consistent with equals.
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "Expression(expression=" + this.expression + ")";
    }

    public Expression(String str) {
        super((ViewBuilderMarker) null);
        Preconditions6.checkParameterIsNotNull(str, "expression");
        this.expression = str;
    }
}
