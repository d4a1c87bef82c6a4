/*
 * Names three rich notification media kinds: image, GIF and video.
 */
package com.zenbelor.model;

public enum RichNotificationType {
    IMAGE,
    GIF,
    VIDEO
}
