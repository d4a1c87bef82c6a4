/*
 * Person details from an LTI launch: primary contact email plus family, given and full name, each
 * a plain string with a getter and no setter.
 */
package com.britebex.app.zenbelor.model;

public class LtiPayload {
  private String lisPersonContactEmailPrimary;
  private String lisPersonNameFamily;
  private String lisPersonNameFull;
  private String lisPersonNameGiven;

  public String getLisPersonContactEmailPrimary() {
    return lisPersonContactEmailPrimary;
  }

  public String getLisPersonNameFamily() {
    return lisPersonNameFamily;
  }

  public String getLisPersonNameFull() {
    return lisPersonNameFull;
  }

  public String getLisPersonNameGiven() {
    return lisPersonNameGiven;
  }
}
