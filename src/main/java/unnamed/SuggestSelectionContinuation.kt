/*
 * Suspend lambda that asks the TextClassifier passed as its argument for a suggested selection
 * around requestRange in text, and returns the chosen range as a SelectionRange. On API 31 and
 * above, when the suggestion carries a classification, it builds a SelectionInfo and stores it in
 * the session's selectionState while holding selectionLock; otherwise it passes the range to
 * session.classify. label records where to resume (1 after acquiring the lock, 2 after classify),
 * and the range, lock, session and info are saved in fields for that resume.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.sync.Mutex

public class SuggestSelectionContinuation(
  public val requestRange: Long,
  completion: Continuation<Any?>?,
  public val session: SelectionSession,
  public val text: CharSequence,
) : SuspendLambdaBase(2, completion), SuspendAction {
  public lateinit var lock: Mutex

  public lateinit var lockedSession: SelectionSession

  public var savedRange: Long = 0L

  public var label: Byte = 0.toByte()

  public var savedValue: Any? = null

  override fun invoke(p1: Any?, p2: Any?): Any? =
    (create(p2 as Continuation<Any?>, p1) as SuggestSelectionContinuation).invokeSuspend(Unit)

  public override fun create(completion: Continuation<Any?>, `value`: Any?): Continuation<Any?> {
    val continuation = SuggestSelectionContinuation(requestRange, completion, session, text)
    // savedValue first holds the classifier; once the first pass has read it, it is reused to hold
    // the SelectionInfo across the lock wait.
    continuation.savedValue = `value`
    return continuation
  }

  override fun invokeSuspend(result: Any?): Any? {
    val currentLabel = label
    val selectedRange: Long
    val owner: SelectionSession
    val heldLock: Mutex
    val info: SelectionInfo
    if (currentLabel == 0.toByte()) {
      throwOnFailure(result)
      val classifier = savedValue as TextClassifier
      val start: Int = SelectionRange.start(requestRange)
      val end: Int = SelectionRange.end(requestRange)
      val builder = TextSelection.Request.Builder(text, start, end)
        .setDefaultLocales(session.defaultLocales())
      val sdk = Build.VERSION.SDK_INT
      if (sdk >= 31) {
        DeviceMonitorUtils.applyApi31Options(builder)
      }

      val selection: TextSelection = classifier.suggestSelection(builder.build())
      selectedRange = RangeUtils.pack(selection.selectionStartIndex, selection.selectionEndIndex)
      val suspended: Any = COROUTINE_SUSPENDED
      // Without a bundled classification the session classifies the range itself.
      if (sdk < 31 || selection.textClassification == null) {
        // The range is saved before classify so the label-2 resume can return it.
        savedRange = selectedRange
        label = 2.toByte()
        if (session.classify(text, selectedRange, classifier, this) === suspended) {
          return suspended
        }
        return SelectionRange(selectedRange)
      }

      owner = session
      info = owner.createSelectionInfo(text, selectedRange, selection.textClassification)
      heldLock = owner.selectionLock
      savedValue = info
      lock = heldLock
      lockedSession = owner
      savedRange = selectedRange
      label = 1.toByte()
      // If acquire suspends, the resume enters the label-1 branch with range, session, lock and
      // info restored from the fields.
      if (heldLock.acquire(this) === suspended) {
        return suspended
      }
    } else if (currentLabel == 1.toByte()) {
      selectedRange = savedRange
      owner = lockedSession
      heldLock = lock
      info = savedValue as SelectionInfo
      throwOnFailure(result)
    } else if (currentLabel == 2.toByte()) {
      selectedRange = savedRange
      throwOnFailure(result)
      return SelectionRange(selectedRange)
    } else {
      // Any other label means a resume with no matching suspension point.
      Errors.fail("call to 'resume' before 'invoke' with coroutine")
      return null
    }

    // finally releases the lock even if setting the state throws.
    try {
      owner.selectionState.setValue(info)
    } finally {
      heldLock.release(null)
    }
    return SelectionRange(selectedRange)
  }
}
