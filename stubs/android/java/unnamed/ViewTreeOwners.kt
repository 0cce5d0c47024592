// Stand-ins for androidx's view-tree owner lookups (ViewTreeViewModelStoreOwner and
// ViewTreeSavedStateRegistryOwner .get): the owner tagged on the view or the nearest parent.
package unnamed

import android.view.View
import garden.host.live.R

public fun taggedOwner(view: View, id: Int): Any? {
  var current: View? = view
  while (current != null) {
    current.getTag(id)?.let { return it }
    current = current.parent as? View
  }
  return null
}

public object ViewModelOwners {
  @JvmStatic public fun get(view: View): Any? = taggedOwner(view, R.id.view_tree_view_model_store_owner)
}

public object SavedStateOwners {
  @JvmStatic public fun get(view: View): Any? = taggedOwner(view, R.id.view_tree_saved_state_registry_owner)
}

/** androidx.activity.compose's layout params for the content view. */
public object ComposeViewHolder {
  @JvmField public val defaultLayoutParams: android.view.ViewGroup.LayoutParams =
    android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
}
