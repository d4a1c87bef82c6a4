/*
 * Holds two string constants: the default device type "Mobile" and the default OS "android".
 */
package com.zenbelor.model;

public final class UserNotificationSettingsResponseKt {
    public static final String DEFAULT_DEVICE_TYPE = "Mobile";
    public static final String DEFAULT_OS = "android";
}
