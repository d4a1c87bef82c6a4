/*
 * Defines the exception that carries the application ID and a nullable package name, both embedded
 * in its message and used for value equality.
 */
package com.belrorix.camerakit

/**
 * Exception thrown when the application ID and package name are not authorized to use CameraKit.
 */
class UnauthorizedApplicationException internal constructor(
    val applicationId: String,
    val packageName: String?
) : RuntimeException(
    "The application ID [$applicationId] with package name [$packageName] " +
            "is not authorized to use CameraKit"
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        other as UnauthorizedApplicationException
        if (applicationId != other.applicationId) {
            return false
        }
        if (packageName != other.packageName) {
            return false
        }
        return true
    }

    /**
     * A null packageName hashes as 0, so two exceptions with the same ID and null package names
     * are equal and share a hash.
     */
    override fun hashCode(): Int = (applicationId.hashCode() * 31) + (packageName?.hashCode() ?: 0)
}
