/*
 * Two composable bodies sit behind one `Function2`, and `variant` picks between them. Variant 0
 * repeats a stored call to `renderFloatAnimation`. Variant 1 is the body itself. It derives a
 * float that animates between 0 and 1, depending on whether the transition's current and target
 * values equal `state`. It keeps a layer block built from that animation and emits a box layout
 * node that shows `content` for `state`. Every start call in variant 1 has a matching `end` in the
 * same order, and the composer relies on that order to match groups by position and key.
 */
package compose.animation

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection

import box.PolicyFactory

import callbacks.SpecProvider

import graphics.ModifierFactory

import modifiers.Materializers

import motion.AnimationConverters
import motion.AnimationFunctions
import motion.AnimationSpec
import motion.TransitionState

import node.NodeSetters

import runtime.Composer
import runtime.NodeUpdater
import runtime.Slots
import runtime.UpdaterScope

import transitions.StateLayerBlock

import ui.Alignments
import ui.ChangeRecords

import unit.Density
import unit.LayoutDirection

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class FloatAnimationContent : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    // 0: restarts [content] with the stored arguments; 1: draws one child inside a box with an animated float layer.
    @JvmField
    val variant: Int
    @JvmField
    val content: EffectHolder
    @JvmField
    val state: Any?
    @JvmField
    val transition: Any?
    @JvmField
    val spec: Any?
    @JvmField
    val changedFlags: Int

    /**
     * Sets variant 0; the arguments are only stored and passed back to `renderFloatAnimation`
     * unchanged.
     */
    constructor(content: EffectHolder, state: Any?, transition: Any?, spec: Any?, changedFlags: Int) : super(2) {
        variant = 0
        this.content = content
        this.state = state
        this.transition = transition
        this.spec = spec
        this.changedFlags = changedFlags
    }

    /**
     * Sets variant 1. The argument order differs from the other constructor, and `spec` must be an
     * `AnimationSpec` because `invoke` wraps it in a `SpecProvider`.
     */
    constructor(transition: TransitionState, changedFlags: Int, spec: AnimationSpec, state: Any?, content: EffectHolder) : super(2) {
        variant = 1
        this.transition = transition
        this.changedFlags = changedFlags
        this.spec = spec
        this.state = state
        this.content = content
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                content.renderFloatAnimation(state, transition, spec, composer, changedFlags or 0x1)
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                // Unlike variant 0, this branch reads the changed bits that the caller passes as
                // the second argument.
                val changed = (p2 as Number).toInt()
                // Skips the whole body only when the masked bits are exactly 2 and the composer
                // can skip. For example, 0b0010 and 0b0110 both mask to 2, while 0b0011 masks to 3
                // and runs the body.
                if ((changed and 0xb) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val transitionState = transition as TransitionState
                    val specProvider = SpecProvider(spec as AnimationSpec, 6)
                    composer.startReplaceableGroup(-1338768149)
                    val converter = AnimationConverters.floatConverter
                    composer.startReplaceableGroup(-142660079)
                    val current = transitionState.currentValue()
                    composer.startReplaceableGroup(-438678252)
                    // 1 while this child is the shown state, else 0
                    val initialValue = if (current == state) 1.0f else 0.0f
                    composer.end(false)
                    val target = transitionState.targetValueState.value
                    composer.startReplaceableGroup(-438678252)
                    // `targetValue` is 1 when the transition is heading to this child. For
                    // example, `current == state` with a different target animates from 1 to 0,
                    // and the reverse animates from 0 to 1.
                    val targetValue = if (target == state) 1.0f else 0.0f
                    composer.end(false)
                    // The spec comes from the provider for the transition's current segment, so it
                    // is resolved anew on each composition.
                    val animation = AnimationFunctions.createAnimation(
                        transitionState,
                        initialValue,
                        targetValue,
                        specProvider.invoke(transitionState.segment(), composer, 0) as AnimationSpec,
                        converter,
                        "FloatAnimation",
                        composer
                    )
                    composer.end(false)
                    composer.end(false)
                    composer.startReplaceableGroup(1157296644)
                    // Builds the layer block again only when the animation object changed or the
                    // slot is still empty; otherwise the remembered block is reused across
                    // recompositions.
                    val animationChanged = composer.changed(animation)
                    var layerBlock: Any? = composer.rememberedValue()
                    if (animationChanged || layerBlock === Slots.EMPTY) {
                        layerBlock = StateLayerBlock(animation, 0)
                        composer.updateRememberedValue(layerBlock)
                    }
                    composer.end(false)
                    val modifier = ModifierFactory.applyLayer(ChangeRecords.EMPTY, layerBlock as Function1<*, *>)
                    composer.startReplaceableGroup(-1990474327)
                    // The box layout starts here; its policy uses the default alignment, and its
                    // group is closed by the last `end` call.
                    val measurePolicy = PolicyFactory.boxPolicy(Alignments.DEFAULT, false, composer)
                    composer.startReplaceableGroup(1376089335)
                    val density = composer.consume(LocalDensity) as Density
                    val layoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
                    val factory = NodeSetters.factory
                    val materialized = Materializers.materialize(modifier)
                    // Emits the layout node, creating it on first composition.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    composer.reusing = false
                    // The measure policy, density and layout direction are written into the node
                    // before the modifier is materialized into it.
                    NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, density, NodeSetters.setDensity)
                    NodeUpdater.set(composer, layoutDirection, NodeSetters.setLayoutDirection)
                    composer.enableReusing()
                    materialized.invoke(UpdaterScope(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    composer.startReplaceableGroup(-1253629305)
                    composer.startReplaceableGroup(-222715758)
                    // `changedFlags shr 9 and 0x70` moves bits 13 to 15 of the stored flags into
                    // bits 4 to 6. For example, 0x2000 becomes 0x10.
                    content.invoke(state, composer, changedFlags shr 9 and 0x70)
                    composer.end(false)
                    composer.end(false)
                    composer.end(false)
                    // `end(true)` closes the node opened by `startReusableNode`. The three calls
                    // before it close the groups opened for the child, and the two after it close
                    // the layout groups.
                    composer.end(true)
                    composer.end(false)
                    composer.end(false)
                }
                return Unit
            }
        }
    }
}
