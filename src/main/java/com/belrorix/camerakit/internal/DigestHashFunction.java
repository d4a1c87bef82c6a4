/*
 * Hash function backed by java.security.MessageDigest. The constructor resolves the algorithm
 * named by the first argument once and keeps it as a prototype. It also records the digest length
 * and whether the prototype can be cloned, and stores the second argument as the toString text.
 * newHasher gives each caller a fresh MessageDigestHasher built on its own digest, so the
 * prototype is never fed data.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.lens.AbstractByteHasher;
import app.lens.ByteSink2;
import app.lens.MessageDigestHasher;
import app.lens.Preconditions3;

public final class DigestHashFunction extends AbstractByteHasher implements Serializable {
    public final boolean cloneable;
    public final int digestLength;
    public final MessageDigest prototype;
    public final String toString;
    
    public DigestHashFunction(String str, String str2) {
        MessageDigest messageDigest = getMessageDigest(str);
        this.prototype = messageDigest;
        this.digestLength = messageDigest.getDigestLength();
        this.toString = (String) Preconditions3.checkNotNull(str2);
        this.cloneable = supportsClone(this.prototype);
    }
    
    @Override
    public ByteSink2 newHasher() {
        if (this.cloneable) {
            // Cloning avoids a provider lookup; if clone fails despite the earlier probe, control
            // falls through to a fresh lookup below.
            try {
                return new MessageDigestHasher((MessageDigest) this.prototype.clone(), this.digestLength);
            } catch (CloneNotSupportedException unused) {
            }
        }
        return new MessageDigestHasher(getMessageDigest(this.prototype.getAlgorithm()), this.digestLength);
    }
    
    public static MessageDigest getMessageDigest(String str) {
        try {
            return MessageDigest.getInstance(str);
        } catch (NoSuchAlgorithmException e) {
            // An unknown algorithm becomes an unchecked AssertionError, so neither the constructor
            // nor newHasher declares a checked exception.
            throw new AssertionError(e);
        }
    }
    
    @Override
    public String toString() {
        return this.toString;
    }
    
    public static boolean supportsClone(MessageDigest messageDigest) {
        try {
            // Probes clone once at construction; the copy made here is discarded.
            messageDigest.clone();
            return true;
        } catch (CloneNotSupportedException unused) {
            return false;
        }
    }
}
