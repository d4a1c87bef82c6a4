/*
 * Value event carrying an expression string, with equality, hash and toString derived from that
 * one field.
 */
package app.lens;

public final class ExpressionOccurred extends AbstractConfigBase {

    public final String expression;

    public ExpressionOccurred(String expression) {
        super(null);
        this.expression = expression;
    }

    public String toString() {
        return "OnExpressionOccurred(expression=" + this.expression + ")";
    }

    public int hashCode() {
        String expression = this.expression;
        // A null expression hashes to 0, so two events with null expressions hash alike.
        return expression != null ? expression.hashCode() : 0;
    }

    public boolean equals(Object other) {
        // Identity short-circuits; otherwise only another ExpressionOccurred whose expression
        // passes Preconditions6.areEqual matches.
        if (this != other) {
            if (other instanceof ExpressionOccurred) {
                ExpressionOccurred occurred = (ExpressionOccurred)other;
                if (Preconditions6.areEqual(this.expression, occurred.expression)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }
}
