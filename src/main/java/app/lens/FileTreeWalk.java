package app.lens;

import com.belrorix.camerakit.internal.et8;
import com.belrorix.camerakit.internal.vq8;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * {@link File} 树结构的遍历。
 * <p>
 * 遍历方向（自顶向下或自底向上）由 {@link et8} 决定。
 *
 * @see et8
 */
public final class FileTreeWalk implements Traversable<File> {

    public final et8 direction;

    public final File root;

    public final int maxDepth;

    public static final File getRoot(FileTreeWalk fileTreeWalk) {
        return fileTreeWalk.root;
    }

    public FileTreeWalk(
            File file,
            et8 direction,
            ParamFunction<? super File, Boolean> param,
            ParamFunction<? super File, UnitValue> paramFunction,
            BiFunction<? super File, ? super IOException, UnitValue> function,
            int maxDepth
    ) {
        this.root = file;
        this.direction = direction;
        this.maxDepth = maxDepth;
    }

    public FileTreeWalk(
            File file,
            et8 direction,
            ParamFunction paramFunction,
            ParamFunction paramFunction2,
            BiFunction biFunction,
            int maxDepth, int defaultsMask,
            ViewBuilderMarker marker
    ) {
        this(
                file,
                (defaultsMask & 2) != 0 ? et8.TOP_DOWN : direction,
                null,
                null,
                null,
                (defaultsMask & 32) != 0 ? Integer.MAX_VALUE : maxDepth
        );
    }

    @Override
    public Iterator<File> iterator() {
        return new FileTreeIterator();
    }

    /**
     * 迭代遍历 {@link FileTreeWalk#root} 下所有的子节点，
     * 遍历方向由 {@link FileTreeWalk#direction} 决定
     */
    public final class FileTreeIterator extends StateIterator<File> {

        // stack
        public final ArrayDeque<WalkState> stack;

        // {file} 自顶向下
        public final class TopDownDirIterator extends RootDirectoryStore {
            // 根节点是否已返回
            public boolean rootVisited;

            // {file} 列表
            public File[] children;

            // {children} 游标
            public int childIndex;

            /**
             * @param rootDir 目录节点
             */
            public TopDownDirIterator(File rootDir) {
                super(rootDir);
                Preconditions6.checkNotNullParameter(rootDir, "rootDir");
            }


            // 获取目录树的下一个元素
            // 即
            //   - 遍历前序元素
            //   - 遍历子树下一个元素
            @Override
            public File computeNext() {
                File[] fileListCache;
                if (!rootVisited) {
                    rootVisited = true;
                    return root;
                } else {
                    File[] fileListCache2 = children;
                    if (fileListCache2 != null &&
                            this.childIndex >= fileListCache2.length
                    ) {
                        return null;
                    }
                }
                // 遍历所有子节点之前必须的初始化与判空

                if (children == null) {
                    children = root.listFiles();

                    fileListCache = children;
                    if (fileListCache == null) {
                        return null;
                    }

                    //子节点为 empty <=> 无子节点
                    boolean zero = false;
                    if (fileListCache.length == 0) {
                        zero = true;
                    }

                    if (zero) {
                        return null;
                    }
                }

                fileListCache = children;

                // 所有子节点中下一个游标处的节点
                File fileFromList = fileListCache[childIndex++];
                return fileFromList;
            }
        }

        // {file} 自底向上
        public final class BottomUpDirIterator extends RootDirectoryStore {
            public boolean listFailed;
            public boolean rootVisited;
            public File[] children;
            public int childIndex;

            public BottomUpDirIterator(File rootDir) {
                super(rootDir);
                Preconditions6.checkNotNullParameter(rootDir, "rootDir");
            }

            @Override
            public File computeNext() {
                if (!listFailed) {
                    if (children == null) {
                        children = root.listFiles();
                        if (children == null) {
                            listFailed = true;
                        }
                    }
                    if (children != null) {
                        int i = childIndex;
                        if (i < children.length) {
                            File fileFromList = children[childIndex++];
                            return fileFromList;
                        }
                    }
                }
                if (!rootVisited) {
                    rootVisited = true;
                    return root;
                }
                return null;
            }
        }

        // 访问单个 {File} {visited = true} 则说明已访问
        public final class SingleFileState extends WalkState {
            public boolean visited;

            public SingleFileState(File rootFile) {
                super(rootFile);
                Preconditions6.checkNotNullParameter(rootFile, "rootFile");
                if (BuildFlags.DEBUG && !rootFile.isFile()) {
                    throw new AssertionError("rootFile must be verified to be file beforehand.");
                }
            }

            @Override
            public File computeNext() {
                if (this.visited) {
                    return null;
                }
                this.visited = true;
                return this.root;
            }
        }

        public final RootDirectoryStore createState(File file) {
            RootDirectoryStore topDownDirIterator;

            int ordinal = FileTreeWalk.this.direction.ordinal();
            if (ordinal == 0) {
                topDownDirIterator = new TopDownDirIterator(file);
            } else if (ordinal == 1) {
                topDownDirIterator = new BottomUpDirIterator(file);
            } else {
                throw new vq8();
            }
            return topDownDirIterator;
        }

        public FileTreeIterator() {
            this.stack = new ArrayDeque<>();
            if (FileTreeWalk.getRoot(FileTreeWalk.this).isDirectory()) {
                this.stack.push(createState(FileTreeWalk.getRoot(FileTreeWalk.this)));
            } else if (FileTreeWalk.getRoot(FileTreeWalk.this).isFile()) {
                this.stack.push(new SingleFileState(FileTreeWalk.getRoot(FileTreeWalk.this)));
            } else {
                markDone();
            }
        }
    }
}
