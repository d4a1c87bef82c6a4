/*
 * Holds the state of one lens entry in the carousel: its placement, visibility, seen flag, icon
 * and description, plus streams for its loading and locked state and a debug flag. The equals,
 * hashCode and toString overrides replace the ones Kotlin would generate for the data class.
 */
package app.lens

data class CarouselLensItem(
        override val id: OriginType,
        override val isInLeftSide: Boolean = false,
        override val visible: Boolean = true,
        val seen: Boolean = true,
        val iconUri: DefaultsHolder = DefaultIcons.placeholder,
        override val contentDescription: String = "",
        val loadingState: Observable2<BaseHelper> = Observable2.just(EmptyState18),
        val lockedState: Observable2<Boolean> = Observable2.just(false),
        val debug: Boolean = false) : AbstractSource(id) {

    // Equality ignores the state streams and the debug flag
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing runtime classes means a subclass instance is never equal to this one, and a
        // null other fails here too.
        if (other?.javaClass != this.javaClass) {
            return false
        }
        other as CarouselLensItem
        if (this.id != other.id) {
            return false
        }
        if (this.isInLeftSide != other.isInLeftSide) {
            return false
        }
        if (this.visible != other.visible) {
            return false
        }
        if (this.seen != other.seen) {
            return false
        }
        if (this.iconUri != other.iconUri) {
            return false
        }
        return this.contentDescription == other.contentDescription
    }

    /**
     * Uses the same six fields as equals, so items that compare equal always produce the same
     * hash.
     */
    override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = 31 * result + this.isInLeftSide.hashCode()
        result = 31 * result + this.visible.hashCode()
        result = 31 * result + this.seen.hashCode()
        result = 31 * result + this.iconUri.hashCode()
        result = 31 * result + this.contentDescription.hashCode()
        return result
    }

    /**
     * Also prints both streams and debug, so two equal items can still print differently.
     */
    override fun toString(): String {
        return "Lens(id=" + this.id + ", isInLeftSide=" + this.isInLeftSide + ", visible=" + this.visible + ", seen=" + this.seen + ", iconUri=" + this.iconUri + ", contentDescription=" + this.contentDescription + ", loadingState=" + this.loadingState + ", lockedState=" + this.lockedState + ", debug=" + this.debug + ")"
    }
}
