package app.versioning

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

/**
 * Wraps the version requirement list from a metadata table so entries can be looked up by
 * position. Tables with no entries all share one empty instance.
 */
internal class VersionRequirements private constructor(
    private val requirements: List<ProtoBuf.VersionRequirement>
) {
    companion object {
        private val EMPTY = VersionRequirements(emptyList())
        fun getEmpty(): VersionRequirements {
            return EMPTY
        }

        fun create(table: ProtoBuf.VersionRequirementTable): VersionRequirements {
            return if (table.requirementCount == 0) EMPTY
            else VersionRequirements(table.requirementList)
        }
    }

    fun getRequirement(id: Int): ProtoBuf.VersionRequirement? {
        // Returns null for a negative or out-of-range id, for example id 3 on a list of two
        // entries.
        return requirements.getOrNull(id)
    }
}
