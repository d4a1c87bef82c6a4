/*
 * Keeps rigid-body style state in Matrix3 and Vector32 fields that every method mutates in place.
 * reset restores default scales and vectors, getMatrixArray exports mBody as a 4x4 array, and
 * computeForce, applyTorque and integrateVelocity share scratch fields, so overlapping calls on
 * one instance overwrite each other's intermediates. Only reset and getMatrixArray hold the
 * instance lock.
 */
package app.lens;

public class MotionSimulator {
    
    public MotionSimulator() {
        // Field initializers run before this body, so every matrix and vector already exists when
        // reset writes into it.
        reset();
    }
    
    public synchronized void reset() {
        mSimTime = 0;

        mBody.setIdentity();

        mInertia.setIdentity();

        // The four coefficient matrices are zeroed and rescaled to 25, 1, 0.0625 (a quarter
        // squared) and 0.5625.
        mSpringAttach.setZero();
        mSpringAttach.setScale(25);

        mDamping.setZero();
        mDamping.setScale(1);

        mAngularDamping.setZero();
        mAngularDamping.setScale(0.0625);

        mFriction.setZero();
        mFriction.setScale(0.5625);  // 3/4 squared

        mForce.setZero();

        mTorque.setZero();

        mGravity.setZero();


        mPos.zero();
        mVel.zero();
        mForces.zero();
        mAccels.zero();
        mTorques.zero();

        // Gravity points along z with magnitude 9.81 and the up vector along y; computeForce and
        // applyTorque transform these two vectors.
        mGravityVector.set(0, 0, 9.81);
        mUpVector.set(0, 1, 0);

        // mStepSize, mCurrWorld, mPitch, mYaw, mPause and mIsEmittingParticles are left as they
        // are.
        mIsMoving = false;
        mOnGround = false;
    }

    public synchronized double[] getMatrixArray() {
        Matrix3 rot = mBody;
        int i, j, offset = 0;
        // Element (i, j) goes to index 4 * j + i, so each column of mBody fills one four-slot
        // column of the array: (0, 1) lands at 4 and (2, 2) at 10.
        for (j = 0; j < 3; j++) {
            for (i = 0; i < 3; i++) {
                mMatrixArray[offset + i] = rot.get(i, j);
            }
            offset += 4;
        }

        // The last row and column become 0, 0, 0, 1 with no translation; the same array object is
        // returned on each call, so a kept reference changes with later calls.
        mMatrixArray[3] =
            mMatrixArray[7] =
                mMatrixArray[11] =
                    mMatrixArray[12] =
                        mMatrixArray[13] =
                            mMatrixArray[14] = 0.0;
        mMatrixArray[15] = 1.0;
        return mMatrixArray;
    }
        
    /**
     * Transforms the gravity vector by the given matrix and writes the combined result into pos.
     */
    public final void computeForce(Matrix3 rot, Vector32 pos) {
        // mForces is overwritten here and by applyTorque, and the result also depends on mVel at
        // the time of the call.
        Matrix3.transformVector(rot, mGravityVector, mForces);
        mVec.combine(mForces, mVel, mTempMat32);
        mVec.extract(mTempMat32, pos);
    }

    /**
     * Transforms the up vector by the given matrix and writes the combined result into pos.
     */
    public final void applyTorque(Matrix3 rot, Vector32 pos) {
        Matrix3.transformVector(rot, mUpVector, mForces);
        mVec.combine(mForces, mVel, mTempTorque32Diag);
        mVec.extract(mTempTorque32Diag, pos);
    }
    
    /**
     * Re-expresses the spring matrix through the inertia matrix and resets the inertia matrix to identity.
     */
    public final void integrateVelocity() {
        // mSpringAttach becomes mInertia times mSpringAttach times the transpose of mInertia, with
        // mTempMat2 and mTempMat holding the intermediates.
        mInertia.transpose(mTempMat2);
        Matrix3.multiply(mSpringAttach, mTempMat2, mTempMat);
        Matrix3.multiply(mInertia, mTempMat, mSpringAttach);
        
        // With mInertia back at identity, a second call before it changes leaves mSpringAttach as
        // it is.
        mInertia.setIdentity();
    }
    
    public boolean mIsMoving;
    public boolean mOnGround;
    public long mSimTime;
    public float mStepSize;
    public int mCurrWorld;

    /**
     * Reused output buffer of getMatrixArray, laid out column by column.
     */
    public double[] mMatrixArray = new double[16];
    public VectorMath mVec = new VectorMath();

    public Matrix3 mBody = new Matrix3();
    public Matrix3 mInertia = new Matrix3();
    public Matrix3 mSpringAttach = new Matrix3();
    public Matrix3 mDamping = new Matrix3();
    public Matrix3 mAngularDamping = new Matrix3();
    public Matrix3 mFriction = new Matrix3();
    public Matrix3 mForce = new Matrix3();
    public Matrix3 mTorque = new Matrix3();
    public Matrix3 mGravity = new Matrix3();
    public Vector32 mPos = new Vector32();
    public Vector32 mVel = new Vector32();
    public Vector32 mForces = new Vector32();
    public Vector32 mAccels = new Vector32();
    public Vector32 mTorques = new Vector32();
    public Vector32 mGravityVector = new Vector32();
    public Vector32 mUpVector = new Vector32();
    public final Vector32 mTempVector = new Vector32();
    public double mPitch = 0.0;
    public double mYaw = 0.0;
    public boolean mPause = false;
    public boolean mIsEmittingParticles = true;

    public Matrix3 mRotationDelta = new Matrix3();
    public Matrix3 mWorldInertia = new Matrix3();
    public Matrix3 mInverseInertia = new Matrix3();
    public Matrix3 mSkewMatrix = new Matrix3();
    public Matrix3 mOrientationTemp = new Matrix3();
    public Matrix3 mDampingTemp = new Matrix3();
    public Matrix3 mFrictionTemp = new Matrix3();
    public Vector32 mTempForce = new Vector32();
    public Vector32 mTempTorque = new Vector32();
    public Vector32 mTempVelocity = new Vector32();
    public Vector32 mTempAngular = new Vector32();
    public Vector32 mTempPosition = new Vector32();
    public Vector32 mTempOffset = new Vector32();
    public Vector32 mTempAxis = new Vector32();
    public Vector32 mTempAccel = new Vector32();
    public Matrix3 mTempProduct = new Matrix3();
    public Matrix3 mTempInverse = new Matrix3();
    public Matrix3 mTempTranspose = new Matrix3();
    public Matrix3 mTempSum = new Matrix3();
    public Matrix3 mTempDelta = new Matrix3();

    // temporary variables used as scratch
    public Matrix3 mTempMat2 = new Matrix3();
    public Matrix3 mTempMat = new Matrix3();
    public Matrix3 mTempMat32 = new Matrix3();
    public Matrix3 mTempTorque32Diag = new Matrix3();
    
}
