/*
 * Holds one asset's references as three strings, one per format (PDF, PNG and SVG), readable
 * through getters only.
 */
package com.britebex.app.zenbelor.model;

import java.io.Serializable;

public class StickerAssetIconResources implements Serializable {
    private String pdf;
    private String png;
    private String svg;

    public StickerAssetIconResources() {

    }

    public String getPdf() {
        return pdf;
    }

    public String getPng() {
        return png;
    }

    public String getSvg() {
        return svg;
    }
}
