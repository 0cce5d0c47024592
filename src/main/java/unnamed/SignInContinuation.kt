/*
 * A resumable frame: invokeSuspend stores the value the server call resumed with, sets the sign
 * bit of label, and calls completeSignIn again with this frame as its continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.serialization.json.Json

/** The frame of AuthStore.completeSignIn while it waits for the server. */
public class SignInContinuation(@JvmField public val store: AuthStore, completion: Continuation<Any?>) : ContinuationBase(completion) {
  @JvmField public var label: Int = 0
  @JvmField public var result: Any? = null
  @JvmField public var json: Json? = null

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    label = label or Int.MIN_VALUE
    return store.completeSignIn("", this)
  }
}
