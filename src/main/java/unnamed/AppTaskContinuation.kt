/*
 * Runs one of several coroutine jobs on payload, chosen by taskId. Values 0 to 9 each have their
 * own branch, and any other value downloads and checks the latest release. invoke makes a fresh
 * copy through create and starts invokeSuspend on it. Every branch shares the invoked flag. Each
 * one sets it just before its first suspending call, so a resume skips the setup and only checks
 * the result, or continues past the wait. What a branch returns is either a value, Unit, or
 * COROUTINE_SUSPENDED while a call is still pending.
 */
package unnamed

import android.content.Context
import garden.host.live.MainActivity
import garden.host.live.Release
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import okhttp3.Request

/**
 * Coroutine body for the app's background tasks; [taskId] picks which one runs
 * with [payload].
 */
class AppTaskContinuation(
    @JvmField val payload: Any?,
    completion: Continuation<Any?>?,
    @JvmField val taskId: Byte,
) : SuspendLambdaBase(2, completion), SuspendAction {

    /**
     * False on the first pass through invokeSuspend and true on any resume after a branch has
     * started its suspending call.
     */
    @JvmField var invoked: Boolean = false

    /**
     * The scope is passed to create as value, but create ignores it and copies only payload and
     * taskId.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<Any?>?
        return (create(completion, scope) as AppTaskContinuation).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        AppTaskContinuation(payload, completion, taskId)

    override fun invokeSuspend(result: Any?): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        return when (taskId.toInt()) {
            0 -> {
                if (invoked) {
                    CoreUtils.throwOnFailure(result)
                    return unit
                }
                CoreUtils.throwOnFailure(result)
                // Three empty refs are shared with StateCollector, so it can keep values between
                // emissions of the flow.
                val first = ObjectRef<Any?>()
                val second = ObjectRef<Any?>()
                val third = ObjectRef<Any?>()
                val model = payload as CollectingModel
                val flow = model.source.flow
                val collector = StateCollector(first, second, third, model, 2.toByte())
                invoked = true
                // Collecting never completes normally, so this always reports suspension.
                ObservableState.collect(flow, collector, this)
                suspended
            }
            1 -> {
                if (invoked) {
                    CoreUtils.throwOnFailure(result)
                    return unit
                }
                CoreUtils.throwOnFailure(result)
                val task = payload as Deferred<Any?>
                invoked = true
                // The deferred's value is discarded once it arrives, and the branch completes with
                // Unit.
                if (SharedUtils.awaitTask(task, null, this) === suspended) return suspended
                unit
            }
            2 -> {
                if (invoked) {
                    CoreUtils.throwOnFailure(result)
                    return unit
                }
                CoreUtils.throwOnFailure(result)
                val animation = (payload as AnimatedHolder).animation
                val spec = Factories.spring(0f, 400f, 0.5f, 1)
                invoked = true
                if (Animations.animateToDefaults(animation, 0f, spec, true, null, this, 8) === suspended) return suspended
                unit
            }
            // Signs in with the given string; a failure's message is shown, and the busy flag is cleared either way.
            3 -> {
                // On the first pass a failed result throws here, before the try blocks are
                // entered.
                if (!invoked) {
                    CoreUtils.throwOnFailure(result)
                }
                try {
                    try {
                        if (invoked) {
                            CoreUtils.throwOnFailure(result)
                        } else {
                            val auth = AppGraph.auth()
                            val code = payload as String
                            invoked = true
                            // If sign-in fails after suspending, the resume rethrows through
                            // throwOnFailure above, and the Exception handler below turns it into
                            // a shown message.
                            if (auth.completeSignIn(code, this) === suspended) return suspended
                        }
                    } catch (e: Exception) {
                        // A failure without a message shows the fixed fallback text. The branch
                        // then falls through to clear signingIn.
                        MainActivity.pendingSignInCode.updateState(null, e.message ?: "Sign-in failed.")
                    }
                } catch (e: Throwable) {
                    MainActivity.signingIn.updateState(null, false)
                    throw e
                }
                MainActivity.signingIn.updateState(null, false)
                unit
            }
            4 -> {
                if (invoked) {
                    CoreUtils.throwOnFailure(result)
                    // Unlike the other branches, this one passes the scope block's result on
                    // instead of Unit.
                    return result
                }
                CoreUtils.throwOnFailure(result)
                val events = (payload as ScrollDriver).events
                invoked = true
                // The coroutineScope result is returned as is, whether it is a value or the
                // suspension marker.
                Scopes.coroutineScope(ScopedTask(events, null, 15.toByte()), this)
            }
            // Waits with a growing back-off, then connects again.
            5 -> {
                // reconnectAttempts is raised before the back-off is computed, so each scheduled
                // wait counts toward the next one.
                val client = payload as LiveCaptionClient
                if (invoked) {
                    CoreUtils.throwOnFailure(result)
                } else {
                    CoreUtils.throwOnFailure(result)
                    // reconnectAttempts 0 gives 500 ms, 1 gives 1000, 3 gives 4000; from 5 on the shift
                    // gives 16000, capped at 10000. The shift stays at most 5 however many retries
                    // pile up.
                    val backOff = min(10_000L, 500L shl min(client.reconnectAttempts++, 5))
                    invoked = true
                    if (CommonFunctions.delay(backOff, this) === suspended) return suspended
                }
                // Reached either directly when delay does not suspend, or on the resume after the
                // wait, so connect runs once per run.
                client.connect()
                unit
            }
            6 -> {
                if (invoked) {
                    CoreUtils.throwOnFailure(result)
                    return unit
                }
                CoreUtils.throwOnFailure(result)
                val owner = payload as JobOwner
                invoked = true
                if (Scopes.coroutineScope(BackgroundJob(owner, null, 0.toByte()), this) === suspended) return suspended
                unit
            }
            // Cuts the selection: removes it from the text and puts it on the clipboard.
            7 -> {
                val selection = payload as SelectionManager
                if (invoked) {
                    CoreUtils.throwOnFailure(result)
                    return unit
                }
                CoreUtils.throwOnFailure(result)
                var cutText: StyledText? = null
                // Text is only cut when the selection spans at least one character and the field
                // is editable. Otherwise nothing changes and the clipboard is left alone.
                if (!TextRanges.isCollapsed(selection.value().selection) && selection.isEditable()) {
                    cutText = CoreUtils.selectedText(selection.value())
                    val before = CoreUtils.textBeforeSelection(selection.value(), selection.value().styledText.text.length)
                    val after = CoreUtils.textAfterSelection(selection.value(), selection.value().styledText.text.length)
                    val builder = StyledTextBuilder(before)
                    builder.append(after)
                    val joined = builder.build()
                    // The cursor collapses at the lower end of the selection, so a selection from
                    // 4 back to 2 leaves it at 2.
                    val start = TextRanges.min(selection.value().selection)
                    val newValue = SelectionManager.createValue(joined, Animations.textRange(start, start))
                    // The new value reaches the owner through onValueChange, the handles are
                    // hidden, and editState is marked dirty.
                    selection.onValueChange.invoke(newValue)
                    selection.setHandleState(HandleState.None)
                    selection.editState.dirty = true
                }
                // With no clipboard the text is still removed from the field, but it is not kept
                // anywhere.
                if (cutText != null) {
                    val clipboard = selection.clipboard
                    if (clipboard != null) {
                        val entry = Factories.toClipEntry(cutText)
                        invoked = true
                        (clipboard as AndroidClipboard).owner.clipboardManager().setPrimaryClip(entry.clipData)
                    }
                }
                unit
            }
            8 -> {
                if (invoked) {
                    CoreUtils.throwOnFailure(result)
                    return unit
                }
                CoreUtils.throwOnFailure(result)
                val action = payload as PendingAction
                invoked = true
                if (action.perform(this) === suspended) return suspended
                unit
            }
            9 -> {
                if (invoked) {
                    CoreUtils.throwOnFailure(result)
                    return unit
                }
                CoreUtils.throwOnFailure(result)
                val watcher = payload as FlowWatcher
                invoked = true
                // A fresh Tracker is made on each run and shared only with this collector.
                val tracker = Tracker()
                // Collecting never completes normally, so this always reports suspension.
                ObservableState.collect(watcher.store.flow, WatcherCollector(tracker, watcher, 3.toByte()), this)
                suspended
            }
            // Downloads the latest release into the cache and checks its size and digest.
            else -> {
                val release: Release
                if (invoked) {
                    CoreUtils.throwOnFailure(result)
                    // On resume, result holds the release that latestRelease delivered.
                    release = result as Release
                } else {
                    CoreUtils.throwOnFailure(result)
                    invoked = true
                    val fetched = AppGraph.latestRelease(this)
                    if (fetched === suspended) return suspended
                    release = fetched as Release
                }
                // The update folder is created if needed and emptied, so only the file written
                // below is left in it.
                val dir = File((payload as Context).cacheDir, "update").apply { mkdirs(); listFiles()?.forEach { it.delete() } }
                val file = File(dir, Strings.wrap(release.versionName, "sample-app-", ".apk"))
                // Progress starts at 0 before the request, so the progress reads 0 until the first
                // bytes land.
                UpdateState.downloadProgress.updateState(null, 0L)
                try {
                    val builder = Request.Builder()
                    builder.url("https://updates.example" + "/android/sample-app.apk")
                    // execute is a blocking call made from inside this coroutine body.
                    val response = AppGraph.httpClient.newCall(builder.build()).execute()
                    response.use { res ->
                        if (!res.isSuccessful) throw IOException("The server answered ${res.code}.")
                        FileOutputStream(file).use { to ->
                            res.body.source().inputStream().use { from ->
                                val buffer = ByteArray(DEFAULT_BUFFER_SIZE * 16)
                                var total = 0L
                                // read returns -1 at end of stream. Each chunk adds to total, and
                                // the running byte count is published after every write.
                                while (true) {
                                    val read = from.read(buffer)
                                    if (read < 0) break
                                    to.write(buffer, 0, read)
                                    total += read
                                    UpdateState.downloadProgress.updateState(null, total)
                                }
                            }
                        }
                    }
                    // Both the byte count and the digest must match the release. The expected
                    // digest is lowercased before it is compared.
                    if (file.length() != release.size || UpdateState.fileDigest(file) != release.sha256.lowercase()) {
                        // The partial or wrong file is removed, and the IOException reaches the
                        // caller.
                        file.delete()
                        throw IOException("The new version did not arrive whole. Try again.")
                    }
                } finally {
                    // Progress is reset to null whether the download succeeded or threw.
                    UpdateState.downloadProgress.setValue(null)
                }
                // The checked file is the coroutine's result.
                file
            }
        }
    }
}
