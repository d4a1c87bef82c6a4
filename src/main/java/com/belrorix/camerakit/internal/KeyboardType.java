/*
 * Keyboard kinds for text, number, phone and URL input.
 */
package com.belrorix.camerakit.internal;

public enum KeyboardType {
    Text,
    Number,
    Phone,
    Url
}
