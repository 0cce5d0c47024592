/*
 * Keeps update state in two singletons that RefreshBlock fills: a run fetches the latest release
 * through AppGraph.latestRelease and stores it in RefreshState.result only when its versionCode
 * beats the installed one, otherwise null. fileDigest hashes a whole file in chunks.
 */
package unnamed

import java.io.File
import java.security.MessageDigest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** The update: the latest release found newer than this app, and the progress of its download. */
public object RefreshState {
  @JvmField public val result: MutableUserState = KeyEventUtils.stateOf(null)
  @JvmField public var lastRefreshMillis: Long = 0L
}

public object UpdateState {
  /** Bytes downloaded so far, null when no download runs. */
  @JvmField public val downloadProgress: MutableUserState = KeyEventUtils.stateOf(null)

  /** The SHA-256 of [file] in lower-case hex. */
  @JvmStatic
  public fun fileDigest(file: File): String {
    val digest = MessageDigest.getInstance("SHA-256")
    // use closes the stream even when a read throws.
    file.inputStream().use { input ->
      val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
      while (true) {
        val read = input.read(buffer)
        if (read < 0) break
        // Only the bytes just read go in; the rest of the buffer may still hold an earlier chunk.
        digest.update(buffer, 0, read)
      }
    }
    // Each byte becomes two lower-case hex digits, with a negative byte counted up by 256, so -1
    // gives ff and a digest gives 64 characters.
    return digest.digest().joinToString("") { "%02x".format(it) }
  }
}

/** Looks for a release newer than this app's version and keeps it in [RefreshState.result]. */
public class RefreshBlock(arity: Int, completion: Continuation<Any?>?, @JvmField public val kind: Byte) :
  SuspendLambdaBase(arity, completion), SuspendAction {
  @JvmField public var invoked: Boolean = false

  override fun invoke(p1: Any?, p2: Any?): Any? =
    (create(p2 as Continuation<Any?>?, p1) as RefreshBlock).invokeSuspend(Unit)

  override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> = RefreshBlock(arity, completion, kind)

  /** A refresh that fails (no network, no server) leaves the result as it was. */
  override fun invokeSuspend(result: Any?): Any? {
    val release: garden.host.live.Release
    try {
      CoreUtils.throwOnFailure(result)
      if (invoked) {
        release = result as garden.host.live.Release
      } else {
        invoked = true
        val fetched = AppGraph.latestRelease(this)
        // Returning the marker suspends the coroutine; it resumes through invokeSuspend with
        // invoked already true, so the release then arrives in result.
        if (fetched === COROUTINE_SUSPENDED) return fetched
        release = fetched as garden.host.live.Release
      }
    } catch (e: Exception) {
      return Unit
    }
    val app = AppGraph.application()
    @Suppress("DEPRECATION")
    val installed = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
    // Example: installed 12 and fetched 13 keep the release; fetched 12 stores null, clearing any
    // release found earlier.
    RefreshState.result.setValue(if (release.versionCode > installed) release else null)
    return Unit
  }
}
