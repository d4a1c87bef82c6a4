package app.lens;

import java.util.List;

public final class CollectionVisibleState extends ViewModel4 {
        public final List<UriProvider> collectionIcons;
        public final int collectionSize;

        public CollectionVisibleState(List<? extends UriProvider> collectionIcons, int collectionSize) {
            super(null);
            Preconditions6.checkParameterNotNull(collectionIcons, "collectionIcons");
            this.collectionIcons = (List<UriProvider>) collectionIcons;
            this.collectionSize = collectionSize;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (other instanceof CollectionVisibleState) {
                CollectionVisibleState that = (CollectionVisibleState) other;
                return Preconditions6.areEqual(this.collectionIcons, that.collectionIcons)
                        && this.collectionSize == that.collectionSize;
            }
            return false;
        }

        @Override
        public int hashCode() {
            List<UriProvider> icons = this.collectionIcons;
            int result = icons != null ? icons.hashCode() : 0;
            return result * 31 + this.collectionSize;
        }

        @Override
        public String toString() {
            return "Visible(collectionIcons=" + this.collectionIcons + ", collectionSize=" + this.collectionSize + ")";
        }
    }
