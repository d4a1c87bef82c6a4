package app.lens;

public final class TrieNode {
    public final int bitMask;
    public final TrieNode[] children;
    public final int value;

    public TrieNode(int i, int i2) {
        this.children = null;
        this.value = i;
        int i3 = i2 & 7;
        this.bitMask = i3 != 0 ? i3 : 8;
    }

    public TrieNode() {
        this.children = new TrieNode[256];
        this.value = 0;
        this.bitMask = 0;
    }
}
