/*
 * Names three appearance choices: follow the system default, light mode or dark mode.
 */
package com.zenbelor.model;

public enum AppearanceState {
    SYSTEM_DEFAULT,
    LIGHT_MODE,
    DARK_MODE
}
