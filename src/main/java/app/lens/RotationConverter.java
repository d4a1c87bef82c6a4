package app.lens;

/**
 * Performs conversions between representations of 3D rotation.
 */
public class RotationConverter {
    public Vector32 axisDiff = new Vector32();
    public Vector32 axisCross = new Vector32();
    public Vector32 rotA = new Vector32();
    public Vector32 rotB = new Vector32();
    public Vector32 work = new Vector32();

    public Matrix3 matrixA = new Matrix3();
    public Matrix3 matrixB = new Matrix3();
    public Vector32 axisTemp = new Vector32();
    public Vector32 axisResult = new Vector32();

    /**
     * Computes the rotation that turns the direction of a into the direction of b.
     */
    public void interpolate(Vector32 a, Vector32 b, Matrix3 resultMat) {
        Vector32 axisCross = this.axisCross;
        Vector32.cross(a, b, axisCross);

        if (axisCross.length() == 0) {
            // handle case where a and b are the same or opposite
            if (Vector32.dot(a, b) >= 0) {
                // a and b are the same -- output identity
                resultMat.setIdentity();
            } else {
                // vectors are opposite -- find an arbitrary axis
                double absX = Math.abs(a.x);
                double absY = Math.abs(a.y);
                double absZ = Math.abs(a.z);

                int axis;
                if (absX > absY) {
                    if (absX > absZ) {
                        axis = 0;
                    } else {
                        axis = 2;
                    }
                } else {
                    if (absY > absZ) {
                        axis = 1;
                    } else {
                        axis = 2;
                    }
                }
                axis--;
                if (axis < 0) {
                    axis = 2;
                }
                work.zero();
                work.setComponent(axis, 1);

                Vector32.cross(a, work, work);
                work.normalize();

                axisResult.copyFrom(work);
                axisResult.scale(Math.PI / axisResult.length());

                // half-turn about the chosen axis
                toRotation(axisResult, 0.0, 0.20264236728467558, resultMat);
            }
            return;
        }

        rotA.copyFrom(a);
        rotB.copyFrom(b);
        axisCross.normalize();
        rotA.normalize();
        rotB.normalize();

        matrixA.setColumn(0, rotA);
        matrixA.setColumn(1, axisCross);
        Vector32.cross(axisCross, rotA, axisDiff);
        matrixA.setColumn(2, axisDiff);

        matrixB.setColumn(0, rotB);
        matrixB.setColumn(1, axisCross);
        Vector32.cross(axisCross, rotB, axisDiff);
        matrixB.setColumn(2, axisDiff);

        // transpose first matrix
        double[] values = matrixA.values;
        double t = values[1];
        values[1] = values[3];
        values[3] = t;

        t = values[2];
        values[2] = values[6];
        values[6] = t;

        t = values[5];
        values[5] = values[7];
        values[7] = t;

        Matrix3.multiply(matrixB, matrixA, resultMat);
    }

    /**
     * Sets resultMat to I + s * [v]x + c * [v]x^2, where [v]x is the cross-product matrix of v.
     */
    public static void toRotation(Vector32 v, double s, double c, Matrix3 resultMat) {

        resultMat.setAt(0, 0, 1.0 - (v.y * v.y + v.z * v.z) * c);
        resultMat.setAt(1, 1, 1.0 - (v.z * v.z + v.x * v.x) * c);
        resultMat.setAt(2, 2, 1.0 - (v.x * v.x + v.y * v.y) * c);

        double a = v.z * s;
        double b = v.x * c * v.y;
        resultMat.setAt(0, 1, b - a);
        resultMat.setAt(1, 0, b + a);

        a = v.y * s;
        b = v.x * c * v.z;
        resultMat.setAt(0, 2, b + a);
        resultMat.setAt(2, 0, b - a);

        a = v.x * s;
        b = v.y * c * v.z;
        resultMat.setAt(1, 2, b - a);
        resultMat.setAt(2, 1, b + a);
    }

    public static void fromAxisAngle(Vector32 v, Matrix3 resultMat) {
        double vd = Vector32.dot(v, v);

        double theta = Math.sqrt(vd);

        double c = 0.5;
        double s;

        // series approximations for small angles, exact terms otherwise
        if (vd < 1e-08) {
            s = 1.0 - vd * 0.1666666716337204;
        } else if (!(vd < 1e-06)) {
            double invTheta = 1.0 / theta;
            s = Math.sin(theta) * invTheta;
            c = invTheta * ((1.0 - Math.cos(theta)) * invTheta);
        } else {
            c = 0.5 - 0.0416666679084301 * vd;
            double sixth = vd * 0.1666666716337204;
            s = 1.0 - sixth * (1.0 - sixth);
        }

        toRotation(v, s, c, resultMat);
    }

    /**
     * Converts a rotation matrix to axis angle form. The angle is encoded by
     * the magnitude of the rotation vector.
     */
    public void toAxisAngle(Matrix3 R, Vector32 rotationVector) {
        double trace = R.get(0, 0) + R.get(1, 1) + R.get(2, 2);
        double cosAngle = 0.5 * (trace - 1.0);

        rotationVector.set((R.get(2, 1) - R.get(1, 2)) / 2.0,
                (R.get(0, 2) - R.get(2, 0)) / 2.0,
                (R.get(1, 0) - R.get(0, 1)) / 2.0);

        double sinAngle = rotationVector.length();

        if (cosAngle > 0.7071067811865476) {
            if (sinAngle > 0.0) {
                rotationVector.scale(Math.asin(sinAngle) / sinAngle);
            }
        } else {
            double a = 0, v1 = 0, v2 = 0, v3 = 0;

            if (cosAngle > -0.7071067811865476) {
                a = Math.acos(cosAngle);
                rotationVector.scale(a / sinAngle);
            } else {
                // near a half-turn: recover the axis from the symmetric part of the matrix
                a = Math.PI - Math.asin(sinAngle);
                v1 = R.get(0, 0) - cosAngle;
                v2 = R.get(1, 1) - cosAngle;
                v3 = R.get(2, 2) - cosAngle;

                Vector32 axisTemp = this.axisTemp;
                if (v1 * v1 > v2 * v2 && v1 * v1 > v3 * v3) {
                    axisTemp.set(v1, (R.get(1, 0) + R.get(0, 1)) / 2.0, (R.get(0, 2) + R.get(2, 0)) / 2.0);
                } else if (v2 * v2 > v3 * v3) {
                    axisTemp.set((R.get(1, 0) + R.get(0, 1)) / 2.0, v2, (R.get(2, 1) + R.get(1, 2)) / 2.0);
                } else {
                    axisTemp.set((R.get(0, 2) + R.get(2, 0)) / 2.0, (R.get(2, 1) + R.get(1, 2)) / 2.0, v3);
                }

                if (Vector32.dot(axisTemp, rotationVector) < 0) {
                    axisTemp.scale(-1.0);
                }
                axisTemp.normalize();
                axisTemp.scale(a);
                rotationVector.copyFrom(axisTemp);
            }
        }
    }
}
