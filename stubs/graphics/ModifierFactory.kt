// Stand-in for Compose UI's graphicsLayer modifier: appends a layer block to a modifier chain.
package graphics

import ui.ChangeRecord

object ModifierFactory {
    @JvmStatic
    fun applyLayer(modifier: ChangeRecord, block: kotlin.jvm.functions.Function1<*, *>): ChangeRecord = ChangeRecord(modifier.elements + block)
}
