/*
 * Names the two parts of a message, HEADER and BODY.
 */
package com.belrorix.camerakit.internal;

public enum MessagePart {
  HEADER,
  BODY;


  private MessagePart() {
  }
}
