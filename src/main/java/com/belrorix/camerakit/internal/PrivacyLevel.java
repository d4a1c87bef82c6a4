/*
 * Three protection levels: none, integrity only, or privacy with integrity.
 */
package com.belrorix.camerakit.internal;

public enum PrivacyLevel {
    NONE,
    INTEGRITY,
    PRIVACY_AND_INTEGRITY;

}
