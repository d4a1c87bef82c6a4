/*
 * Id and type name of the grid or topic an error response refers to.
 */
package com.britebex.app.zenbelor.model;

import java.io.Serializable;

public class ResourceV5 implements Serializable {
  private long id;
  private String type;

  public long getId() {
    return id;
  }

  public String getType() {
    return type;
  }
}
