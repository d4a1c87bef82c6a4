/*
 * Four content-source kinds; their ordinals follow declaration order.
 */
package com.belrorix.camerakit.internal;

public enum ContentSource {
   ORGANIC,
   SCAN,
   CREATIVE,
   COLLECTION;

   private ContentSource() {
   }
}
