/*
 * Merges an array of OptionalValue responses by position, so earlier entries win: [absent, B, C]
 * yields B.
 */
package app.lens

import com.belrorix.camerakit.internal.AbsentValue
import com.belrorix.camerakit.internal.OptionalValue

/**
 * Picks the first present response, or an absent value when none is present.
 */
object FirstAvailableResponseSelector :
    Mapper2<Array<Any?>, OptionalValue<*>> {
    override fun apply(optionalResponses: Array<Any?>): OptionalValue<*> {
        val responses: MutableList<OptionalValue<*>> =
            ArrayList(optionalResponses.size)
        // Each element must be an OptionalValue, or the cast throws ClassCastException; an empty
        // array falls through to AbsentValue.INSTANCE.
        for (resident in optionalResponses) {
            responses.add(resident as OptionalValue<*>)
        }

        for (response in responses) {
            if (response.isPresent()) {
                return response
            }
        }

        return AbsentValue.INSTANCE
    }
}
