/*
 * Enumerates the four card kinds and exposes one CardTypeCompanion instance as Companion.
 */
package com.belrorix.camerakit.internal;

import app.lens.CardTypeCompanion;

public enum CardType {
    CAROUSEL,
    CAROUSEL_CTA,
    INFO_CARD,
    DEEP_LINK;
    
    public static final CardTypeCompanion Companion = new CardTypeCompanion();
}
