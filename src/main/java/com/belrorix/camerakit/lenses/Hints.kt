package com.belrorix.camerakit.lenses

import common.Consumer

/**
 * Hints view that accepts [Model] values.
 */
interface Hints : Consumer<Hints.Model> {

    /**
     * A [Hints] state model, which is either [Hidden] or [Displayed].
     */
    sealed class Model {

        /**
         * A [Hints] state model for hidden hints.
         */
        object Hidden : Model() {

            /**
             * Fixed text, since Hidden has exactly one instance.
             */
            override fun toString(): String = "Hidden"
        }

        /**
         * A [Hints] state model for a displayed hint identified by [id], carrying its [text] and an [autoHide] flag.
         */
        class Displayed(private val id: String, val text: String, val autoHide: Boolean) : Model() {

            /**
             * Equal only when id, text and autoHide all match, so the private id also separates
             * otherwise identical hints.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Exact class check, so null or Hidden never equals a Displayed.
                if (other?.javaClass != javaClass) return false
                other as Displayed
                if (id != other.id) return false
                if (text != other.text) return false
                if (autoHide != other.autoHide) return false
                return true
            }

            /**
             * Uses the same three fields as equals, so equal models always hash alike.
             */
            override fun hashCode(): Int {
                var result = id.hashCode()
                result = 31 * result + text.hashCode()
                result = 31 * result + autoHide.hashCode()
                return result
            }

            /**
             * Prints the private id too, so hints with the same text stay distinguishable.
             */
            override fun toString(): String = "Displayed(id='$id', text='$text', autoHide=$autoHide)"
        }
    }
}
