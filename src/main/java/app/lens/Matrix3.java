/*
 * Mutable 3x3 double matrix stored row-major in a nine-element array. Instance methods change this
 * matrix or write into a matrix the caller supplies, and the static helpers compute from their
 * inputs into an output matrix or vector. Several operations read every input value before
 * writing, so the output may be the same object as an input.
 */
package app.lens;

public class Matrix3 {
    /**
     * Row-major layout: indices 0-2 are row 0, 3-5 row 1 and 6-8 row 2, so entry (1, 2) is index
     * 5.
     */
    public double[] val;

    public Matrix3() {
        this.val = new double[9];
    }

    /**
     * row and col are not range-checked: (0, 4) reads index 4, which is entry (1, 1), and only an
     * index outside 0-8 throws ArrayIndexOutOfBoundsException.
     */
    public double get(int row, int col) {
        return this.val[row * 3 + col];
    }

    public void setIdentity() {
        this.val[0] = 1.0D;
        this.val[1] = 0.0D;
        this.val[2] = 0.0D;
        this.val[3] = 0.0D;
        this.val[4] = 1.0D;
        this.val[5] = 0.0D;
        this.val[6] = 0.0D;
        this.val[7] = 0.0D;
        this.val[8] = 1.0D;
    }

    // Sets only the diagonal; the other entries are left unchanged.
    public void setScale(double scale) {
        this.val[0] = scale;
        this.val[4] = scale;
        this.val[8] = scale;
    }

    /**
     * Arguments are in row-major order: m01 is row 0, column 1, stored at index 1.
     */
    public void set(double m00, double m01, double m02, double m10, double m11, double m12, double m20, double m21, double m22) {
        this.val[0] = m00;
        this.val[1] = m01;
        this.val[2] = m02;
        this.val[3] = m10;
        this.val[4] = m11;
        this.val[5] = m12;
        this.val[6] = m20;
        this.val[7] = m21;
        this.val[8] = m22;
    }

    /**
     * Uses the same row*3+col index as get, with the same lack of range checks.
     */
    public void setAt(int row, int col, double value) {
        this.val[row * 3 + col] = value;
    }

    /**
     * Writes x, y and z down the column at indices col, col+3 and col+6; for example, col 2 fills
     * indices 2, 5 and 8.
     */
    public void setColumn(int col, Vector32 vector) {
        this.val[col] = vector.x;
        this.val[col + 3] = vector.y;
        this.val[col + 6] = vector.z;
    }

    public void setZero() {
        this.val[0] = 0.0D;
        this.val[1] = 0.0D;
        this.val[2] = 0.0D;
        this.val[3] = 0.0D;
        this.val[4] = 0.0D;
        this.val[5] = 0.0D;
        this.val[6] = 0.0D;
        this.val[7] = 0.0D;
        this.val[8] = 0.0D;
    }

    // Writes the inverse into result; returns false if the matrix is singular.
    public boolean invert(Matrix3 result) {
        // Determinant by cofactor expansion along row 0; for example, diag(2, 3, 4) gives
        // 2*(3*4-0) = 24.
        double det = this.get(0, 0) * (this.get(1, 1) * this.get(2, 2) - this.get(2, 1) * this.get(1, 2)) - this.get(0, 1) * (this.get(1, 0) * this.get(2, 2) - this.get(1, 2) * this.get(2, 0)) + this.get(0, 2) * (this.get(1, 0) * this.get(2, 1) - this.get(1, 1) * this.get(2, 0));
        // Compares against exactly zero, so any nonzero determinant, however small, is treated as
        // invertible.
        if (det == 0.0D) {
            return false;
        } else {
            double invDet = 1.0D / det;
            // Each entry is the matching adjugate entry times 1/det; for diag(2, 3, 4) the result
            // is diag(0.5, 0.333..., 0.25). All nine arguments are computed before set runs, so
            // result may be this matrix.
            result.set(invDet * (this.val[4] * this.val[8] - this.val[7] * this.val[5]), -invDet * (this.val[1] * this.val[8] - this.val[2] * this.val[7]), invDet * (this.val[1] * this.val[5] - this.val[2] * this.val[4]), -invDet * (this.val[3] * this.val[8] - this.val[5] * this.val[6]), invDet * (this.val[0] * this.val[8] - this.val[2] * this.val[6]), -invDet * (this.val[0] * this.val[5] - this.val[3] * this.val[2]), invDet * (this.val[3] * this.val[7] - this.val[6] * this.val[4]), -invDet * (this.val[0] * this.val[7] - this.val[6] * this.val[1]), invDet * (this.val[0] * this.val[4] - this.val[3] * this.val[1]));
            return true;
        }
    }

    /**
     * Element-wise this minus matrix, stored in this matrix.
     */
    public void subtract(Matrix3 matrix) {
        this.val[0] -= matrix.val[0];
        this.val[1] -= matrix.val[1];
        this.val[2] -= matrix.val[2];
        this.val[3] -= matrix.val[3];
        this.val[4] -= matrix.val[4];
        this.val[5] -= matrix.val[5];
        this.val[6] -= matrix.val[6];
        this.val[7] -= matrix.val[7];
        this.val[8] -= matrix.val[8];
    }

    public void copyFrom(Matrix3 source) {
        this.val[0] = source.val[0];
        this.val[1] = source.val[1];
        this.val[2] = source.val[2];
        this.val[3] = source.val[3];
        this.val[4] = source.val[4];
        this.val[5] = source.val[5];
        this.val[6] = source.val[6];
        this.val[7] = source.val[7];
        this.val[8] = source.val[8];
    }

    /**
     * Indices 1, 2 and 5 are saved first because an in-place transpose overwrites them before
     * reading them; with that, output may be this matrix.
     */
    public void transpose(Matrix3 output) {
        double v01 = this.val[1];
        double v02 = this.val[2];
        double v12 = this.val[5];
        output.val[0] = this.val[0];
        output.val[1] = this.val[3];
        output.val[2] = this.val[6];
        output.val[3] = v01;
        output.val[4] = this.val[4];
        output.val[5] = this.val[7];
        output.val[6] = v02;
        output.val[7] = v12;
        output.val[8] = this.val[8];
    }

    /**
     * Entry (i, j) of lhs times rhs is the sum over k of lhs(i, k) times rhs(k, j); all nine sums
     * are computed before set, so output may be lhs or rhs.
     */
    public static void multiply(Matrix3 lhs, Matrix3 rhs, Matrix3 output) {
        output.set(lhs.val[0] * rhs.val[0] + lhs.val[1] * rhs.val[3] + lhs.val[2] * rhs.val[6], lhs.val[0] * rhs.val[1] + lhs.val[1] * rhs.val[4] + lhs.val[2] * rhs.val[7], lhs.val[0] * rhs.val[2] + lhs.val[1] * rhs.val[5] + lhs.val[2] * rhs.val[8], lhs.val[3] * rhs.val[0] + lhs.val[4] * rhs.val[3] + lhs.val[5] * rhs.val[6], lhs.val[3] * rhs.val[1] + lhs.val[4] * rhs.val[4] + lhs.val[5] * rhs.val[7], lhs.val[3] * rhs.val[2] + lhs.val[4] * rhs.val[5] + lhs.val[5] * rhs.val[8], lhs.val[6] * rhs.val[0] + lhs.val[7] * rhs.val[3] + lhs.val[8] * rhs.val[6], lhs.val[6] * rhs.val[1] + lhs.val[7] * rhs.val[4] + lhs.val[8] * rhs.val[7], lhs.val[6] * rhs.val[2] + lhs.val[7] * rhs.val[5] + lhs.val[8] * rhs.val[8]);
    }

    /**
     * Element-wise sum; each index is read before it is written, so output may be m1 or m2.
     */
    public static void add(Matrix3 m1, Matrix3 m2, Matrix3 output) {
        output.val[0] = m1.val[0] + m2.val[0];
        output.val[1] = m1.val[1] + m2.val[1];
        output.val[2] = m1.val[2] + m2.val[2];
        output.val[3] = m1.val[3] + m2.val[3];
        output.val[4] = m1.val[4] + m2.val[4];
        output.val[5] = m1.val[5] + m2.val[5];
        output.val[6] = m1.val[6] + m2.val[6];
        output.val[7] = m1.val[7] + m2.val[7];
        output.val[8] = m1.val[8] + m2.val[8];
    }

    /**
     * Computes mat times in as a column vector; in is copied into locals first, so in and out may
     * be the same vector, and the identity matrix leaves it unchanged.
     */
    public static void transformVector(Matrix3 mat, Vector32 in, Vector32 out) {
        double x = in.x;
        double y = in.y;
        double z = in.z;
        double xOut = mat.val[0] * x + mat.val[1] * y + mat.val[2] * z;
        double yOut = mat.val[3] * x + mat.val[4] * y + mat.val[5] * z;
        double zOut = mat.val[6] * x + mat.val[7] * y + mat.val[8] * z;
        out.x = xOut;
        out.y = yOut;
        out.z = zOut;
    }
}
