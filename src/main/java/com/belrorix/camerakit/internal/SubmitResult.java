/*
 * Three outcomes of a submission: processed, refused or dropped.
 */
package com.belrorix.camerakit.internal;

public enum SubmitResult {

  PROCESSED,

  REFUSED,

  DROPPED
}
