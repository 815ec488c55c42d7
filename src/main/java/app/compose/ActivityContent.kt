/*
 * Installs a composable lambda as the activity's content, reusing the ComposeView found as the
 * first child of the content frame or else creating a new one. In the creation path the decor view
 * gets the activity as lifecycle owner, view-model store owner and the owner checked through
 * s4.e_2, each only where none is present yet. Only then is the view attached with setContentView,
 * so the composition finds those owners when it starts.
 */
package app.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import bubble.shooter.exxtreme.R

object ActivityContent {

	@JvmField
	val defaultLayoutParams = ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)

	@JvmStatic
	fun ComponentActivity.setActivityContent(content: ComposableLambda) {
		((window.decorView.findViewById<ViewGroup>(android.R.id.content))?.getChildAt(0) as? ComposeView)?.apply {
			setParentCompositionContext(null)
			setContent(content)
		} ?: run {
			ComposeView(this).apply {
				setParentCompositionContext(null)
				setContent(content)
			}.let { composeView ->
				window.decorView.let { decorView ->
					// The activity becomes the view tree's owner wherever none is found yet
					if (ViewTreeLifecycleOwner.get(decorView) == null) {
						ViewTreeLifecycleOwner.set(decorView, this)
					}
					// Walks from the decor view up through parentOf and takes the first owner
					// found; the tag is set only when the whole chain has none.
					if ((generateSequence(decorView, ViewTreeViewModelStoreOwner.parentOf).mapNotNull(ViewTreeViewModelStoreOwner.ownerOf).firstOrNull() as ViewModelStoreOwner?) == null) {
						decorView.setTag(R.id.view_tree_view_model_store_owner, this)
					}
					if (s4.e_2.C(decorView) == null) {
						s4.e_2.N(decorView, this)
					}
				}
				setContentView(composeView, defaultLayoutParams)
			}
		}
	}
}
