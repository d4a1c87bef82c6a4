package app.lens;

public final class RadixNode {
    public final RadixNode[] children;
    public final int bits;
    public final int value;

    public RadixNode() {
        this.children = new RadixNode[256];
        this.value = 0;
        this.bits = 0;
    }

    public RadixNode(int value, int codeLength) {
        this.children = null;
        this.value = value;
        int codeLength2 = codeLength & 7;
        this.bits = codeLength2 == 0 ? 8 : codeLength2;
    }
}
