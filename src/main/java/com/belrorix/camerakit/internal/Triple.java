/*
 * Holds three values of independent types, with field-wise equality, a 31-based hash and a
 * "(first, second, third)" text form.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;

import app.lens.Preconditions6;

public final class Triple<A, B, C>
  implements Serializable {
  public final A first;
  public final B second;
  public final C third;
  
  public Triple(A first, B second, C third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }
  
  @Override
  public boolean equals(Object obj) {
    // The same reference short-circuits to true, and any non-Triple, including null, gives false.
    if (this != obj) {
      if (obj instanceof Triple) {
        Triple other = (Triple) obj;
        if (Preconditions6.areEqual(first, other.first) && Preconditions6.areEqual(second, other.second) && Preconditions6.areEqual(third, other.third))
          return true; 
      } 
      return false;
    } 
    return true;
  }
  
  @Override
  public int hashCode() {
    // A null field hashes as 0, and the result is (h1 * 31 + h2) * 31 + h3. Field hashes 1, 2 and
    // 3 give (31 + 2) * 31 + 3 = 1026.
    int i;
    Object object = first;
    int j = 0;
    if (object != null) {
      i = object.hashCode();
    } else {
      i = 0;
    } 
    object = second;
    if (object != null) {
      j = object.hashCode();
    } 
    int k = (i * 31 + j) * 31;
    object = third;
    if (object != null) {
      j = object.hashCode();
    } else {
      j = 0;
    }
    return k + j;
  }
  
  @Override
  public String toString() {
    return "(" + first + ", " + second + ", " + third + ")";
  }
}
