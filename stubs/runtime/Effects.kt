// Stand-in for the compose runtime's effects: state holders, and effects run as the composer
// goes (side effects at once, disposable effects kept with their dispose, launched effects on a
// coroutine).
package runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object Effects {
    @JvmStatic
    fun rememberUpdatedState(value: Any?, composer: Composer): MutableState {
        val remembered = composer.rememberedValue()
        val state = if (remembered is MutableState) remembered else MutableState(value).also { composer.updateRememberedValue(it) }
        state.value = value
        return state
    }

    @JvmStatic
    fun mutableStateOf(value: Any?, policy: Any?): MutableState = MutableState(value, policy)

    @JvmStatic
    fun SideEffect(effect: Function0<*>, composer: Composer) {
        effect.invoke()
    }

    @JvmStatic
    fun DisposableEffect(key1: Any?, key2: Any?, effect: Function0<*>, composer: Composer) {
        // Keys ignored and dispose never run, unlike Compose.
        effect.invoke()
    }

    @Suppress("UNCHECKED_CAST")
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @JvmStatic
    fun LaunchedEffect(composer: Composer, key: Any?, block: Function2<*, *, *>) {
        // Never cancelled; Compose cancels on key change or leaving.
        GlobalScope.launch(Dispatchers.Unconfined, block = block as suspend CoroutineScope.() -> Unit)
    }
}
