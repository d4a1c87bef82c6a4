package app.lens;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TreeNode extends TreeBase {

    public final long containerId;

    public final List<ResolverFactory3> leaves;
    public final List<TreeNode> containers;

    public TreeNode(int tag, long containerId) {
        super(tag);
        this.containerId = containerId;
        this.leaves = new ArrayList<>();
        this.containers = new ArrayList<>();
    }

    @Override
    public String toString() {
        return TreeBase.typeName(this.type) + " leaves: " + Arrays.toString(this.leaves.toArray()) + " containers: " + Arrays.toString(this.containers.toArray());
    }

    public ResolverFactory3 findLeaf(int id) {
        int size = leaves.size();
        for (int l = 0; l < size; l++) {
            ResolverFactory3 leaf = leaves.get(l);
            if (leaf.type == id) {
                return leaf;
            }


        }
        return null;
    }

    public TreeNode findContainer(int id) {
        int size = containers.size();
        for (int l = 0; l < size; l++) {
            TreeNode container = containers.get(l);
            if (container.type == id) {
                return container;
            }
        }
        return null;
    }
}
