/*
 * Result of starting an upload: the object id, handed out as getKey, and the upload url.
 */
package com.britebex.app.zenbelor.model;

import java.io.Serializable;

public class StartUploadResponse implements Serializable {

  private String objectId;
  private int uploadExpires;
  private String uploadUrl;

  public String getKey() {
    return objectId;
  }

  public String getUploadUrl() {
    return uploadUrl;
  }

}
