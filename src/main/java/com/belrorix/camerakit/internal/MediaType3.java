/*
 * Three media filters: images only, videos only, or all media.
 */
package com.belrorix.camerakit.internal;

public enum MediaType3 {
   IMAGE,
   VIDEO,
   ALL;

   private MediaType3() {
   }
}
