// Stand-ins for the Compose pieces that AppTaskContinuation's Compose tasks take as payload:
// snapshotFlow collection (CollectingModel, StateCollector, FlowWatcher, Tracker, WatcherCollector),
// a Deferred to await (Deferred<Any?>), an Animatable holder (AnimatedHolder), spring specs, and the
// text field selection manager that cuts (SelectionManager with its TextFieldValue, AnnotatedString
// as StyledText, handle state and clipboard). Only the members those tasks call.
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector


/** Collects [source]'s values; kind 2 keeps the newest one in [first], the ones before in [second] and [third]. */
public class CollectingModel(@JvmField public val source: SnapshotState)

public class StateCollector(
  @JvmField public val first: ObjectRef<Any?>,
  @JvmField public val second: ObjectRef<Any?>,
  @JvmField public val third: ObjectRef<Any?>,
  @JvmField public val model: CollectingModel,
  @JvmField public val kind: Byte,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    third.element = second.element
    second.element = first.element
    first.element = value
  }
}

public class FlowWatcher(@JvmField public val store: SnapshotState)

/** Counts the values a watcher saw. */
public class Tracker {
  @JvmField public var count: Int = 0
}

public class WatcherCollector(@JvmField public val tracker: Tracker, @JvmField public val watcher: FlowWatcher, @JvmField public val kind: Byte) :
  FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    tracker.count++
  }
}

public class AnimatedHolder(@JvmField public val animation: AnimationState)

public class SpringSpec(@JvmField public val dampingRatio: Float, @JvmField public val stiffness: Float, @JvmField public val visibilityThreshold: Float)

/** An action run in a suspend task. */
public fun interface PendingAction {
  public fun perform(completion: Any?): Any?
}

/** Whose children run in a coroutineScope: the job does nothing further here. */
public interface JobOwner

/**
 * Keeps only the characters, while AnnotatedString also carries span styles, paragraph styles and
 * annotations.
 */
public class StyledText(@JvmField public val text: String)

public class StyledTextBuilder(start: StyledText) {
  private val builder = StringBuilder(start.text)

  /**
   * Appends only the characters, while AnnotatedString.Builder.append(AnnotatedString) also copies
   * the appended text's styles.
   */
  public fun append(text: StyledText) {
    builder.append(text.text)
  }

  public fun build(): StyledText = StyledText(builder.toString())
}

/** A text field's value: its text and its selection packed as start and end in a Long. */
public class TextValue(@JvmField public val styledText: StyledText, @JvmField public val selection: Long)

public object TextRanges {
  @JvmStatic public fun start(range: Long): Int = (range shr 32).toInt()

  @JvmStatic public fun end(range: Long): Int = range.toInt()

  @JvmStatic public fun isCollapsed(range: Long): Boolean = start(range) == end(range)

  @JvmStatic public fun min(range: Long): Int = minOf(start(range), end(range))

  @JvmStatic public fun max(range: Long): Int = maxOf(start(range), end(range))
}

public enum class HandleState { None, Selection, Cursor }

public class EditState {
  @JvmField public var dirty: Boolean = false
}

public fun interface ClipboardOwner {
  public fun clipboardManager(): ClipboardManager
}

public class AndroidClipboard(@JvmField public val owner: ClipboardOwner)

public class ClipEntry(@JvmField public val clipData: ClipData)

public class SelectionManager(
  private val current: () -> TextValue,
  @JvmField public val onValueChange: (TextValue) -> Unit,
  private val editable: Boolean,
  @JvmField public val clipboard: Any?,
) {
  @JvmField public val editState: EditState = EditState()
  @JvmField public var handleState: HandleState = HandleState.None

  public fun value(): TextValue = current()

  public fun isEditable(): Boolean = editable

  public fun setHandleState(state: HandleState) {
    handleState = state
  }

  public companion object {
    @JvmStatic public fun createValue(text: StyledText, selection: Long): TextValue = TextValue(text, selection)
  }
}

/** Runs coroutineScope(block) for a state machine that passes its continuation. */
public object Scopes {
  @JvmStatic
  public fun coroutineScope(block: SuspendAction, completion: Any?): Any? =
    @Suppress("UNCHECKED_CAST")
    suspend { kotlinx.coroutines.coroutineScope(block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }
      .startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
}

/** The wheel's scroll task: kind 15 takes [events] until the channel closes. */
public class ScopedTask(@JvmField public val events: Channel<Any?>, completion: Continuation<Any?>?, @JvmField public val kind: Byte) :
  SuspendLambdaBase(2, completion), SuspendAction {
  @JvmField public var started: Boolean = false

  override fun invoke(p1: Any?, p2: Any?): Any? = (create(p2 as Continuation<Any?>?, p1) as ScopedTask).invokeSuspend(Unit)

  override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> = ScopedTask(events, completion, kind)

  override fun invokeSuspend(result: Any?): Any? {
    CoreUtils.throwOnFailure(result)
    if (started) return Unit
    started = true
    val drained = suspend { for (event in events) Unit }.startCoroutineUninterceptedOrReturn(this)
    return if (drained === COROUTINE_SUSPENDED) drained else Unit
  }
}

/** The job run in a coroutineScope for a [JobOwner]; it has nothing further to run here. */
public class BackgroundJob(@JvmField public val owner: JobOwner, completion: Continuation<Any?>?, @JvmField public val kind: Byte) :
  SuspendLambdaBase(2, completion), SuspendAction {
  override fun invoke(p1: Any?, p2: Any?): Any? = (create(p2 as Continuation<Any?>?, p1) as BackgroundJob).invokeSuspend(Unit)

  override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> = BackgroundJob(owner, completion, kind)

  override fun invokeSuspend(result: Any?): Any? {
    CoreUtils.throwOnFailure(result)
    return Unit
  }
}
