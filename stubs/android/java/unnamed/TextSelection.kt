// Stand-ins for Compose foundation's text selection with a TextClassifier: the selection state
// (SelectionSession) with its mutex and its state (SelectionState, written with setValue), the
// selection it keeps (SelectionInfo), ui-text's TextRange packed in a Long (SelectionRange,
// RangeUtils.pack) and the API 31 request option (DeviceMonitorUtils).
package unnamed

import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex

interface SelectionSession {
    val selectionLock: Mutex
    val selectionState: SelectionState

    fun defaultLocales(): LocaleList

    fun classify(text: CharSequence, range: Long, classifier: TextClassifier, completion: Continuation<Any?>): Any?

    fun createSelectionInfo(text: CharSequence, range: Long, classification: TextClassification?): SelectionInfo
}

interface SelectionState {
    fun setValue(value: Any?)
}

interface SelectionInfo

class SelectionRange(@JvmField val packedValue: Long) {
    companion object {
        fun start(packed: Long): Int = (packed shr 32).toInt()

        fun end(packed: Long): Int = packed.toInt()
    }
}

object RangeUtils {
    fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}

object DeviceMonitorUtils {
    fun applyApi31Options(builder: TextSelection.Request.Builder) {
        builder.setIncludeTextClassification(true)
    }
}
