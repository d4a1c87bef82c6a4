/*
 * Wraps the LTI payload of a message, read through getPayload.
 */
package com.britebex.app.zenbelor.model;

public class LtiMessage {

  private LtiPayload payload;

  public LtiPayload getPayload() {
    return payload;
  }
}
