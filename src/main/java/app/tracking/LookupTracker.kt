/*
 * Defines a sink for recorded name lookups, with DisabledLookupTracker as a shared singleton that
 * reports isEnabled as false and ignores every record call.
 */
package app.tracking

import kotlin.reflect.jvm.internal.impl.incremental.components.Position
import kotlin.reflect.jvm.internal.impl.incremental.components.ScopeKind

interface LookupTracker {

    val isEnabled: Boolean

    fun record(filePath: String, position: Position, scopeFqName: String, scopeKind: ScopeKind, name: String)

    object DisabledLookupTracker : LookupTracker {

        override val isEnabled: Boolean = false

        override fun record(filePath: String, position: Position, scopeFqName: String, scopeKind: ScopeKind, name: String) {}
    }
}
