// Stand-ins for Compose foundation's press interactions: a clickable node (PressTarget) with its
// MutableInteractionSource (InteractionSource, emit taking the continuation), and
// PressInteraction's Press, Release and Cancel.
package unnamed

import kotlin.coroutines.Continuation

interface PressTarget {
    val interactions: InteractionSource?
}

interface InteractionSource {
    fun emit(interaction: Any, completion: Continuation<Any?>): Any?
}

/**
 * Takes no press position, unlike PressInteraction.Press, which holds one.
 */
class PressEvent

class PressReleased(@JvmField val press: PressEvent)

class PressCancelled(@JvmField val press: PressEvent)
