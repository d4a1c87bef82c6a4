/*
 * Holder for a token string and a checksum byte array in final fields; the constructor discards
 * its int argument.
 */
package app.lens;

public final class AssetPayload {
    
    public final String azureSasToken;

    
    public final byte[] checksum;

    public AssetPayload(String azureSasToken, int ignored, byte[] checksum) {
        this.azureSasToken = azureSasToken;
        this.checksum = checksum;
    }
}
