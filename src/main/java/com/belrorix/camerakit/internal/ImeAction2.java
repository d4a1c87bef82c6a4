package com.belrorix.camerakit.internal;

/**
 * Six fixed constants with no fields or behavior of their own.
 */
public enum ImeAction2
{
  Done,  Go,  Next,  Return,  Search,  Send;
  
  private ImeAction2() {}
}
