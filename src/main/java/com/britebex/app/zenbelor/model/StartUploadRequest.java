/*
 * Request body naming only the content type of the upload to start.
 */
package com.britebex.app.zenbelor.model;

public class StartUploadRequest {

  private final String contentType;

  public StartUploadRequest(String contentType) {
    this.contentType = contentType;
  }
}
