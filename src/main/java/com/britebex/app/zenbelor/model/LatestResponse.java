/*
 * Latest response id and image, the image handed out wrapped as a new ZenbelorImageUrl.
 */
package com.britebex.app.zenbelor.model;

import java.io.Serializable;

public class LatestResponse implements Serializable {
  private long id;
  private String imageUrl;

  public ZenbelorImageUrl getImageUrl() {
    return new ZenbelorImageUrl(imageUrl);
  }
}
