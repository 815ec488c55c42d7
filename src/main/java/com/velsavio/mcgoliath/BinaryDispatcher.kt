/*
 * Implements a two-argument function whose behaviour is fixed by the integer chosen at
 * construction, so a single class can stand in for many callbacks. Callers pass both arguments as
 * Any?, and each branch casts them to the types it expects, so mismatched arguments throw
 * ClassCastException. Opcodes 7, 8, 10, 13 and the default branch have the shape of
 * CoroutineContext fold steps, taking an accumulator first and a context element second.
 */
package com.velsavio.mcgoliath

import kotlinx.serialization.builtins.nullable
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoSamplesKt
import com.moloco.sdk.publisher.NativeAd
import com.moloco.sdk.publisher.RewardedInterstitialAd
import io.bidmachine.e1_2
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KType
import kotlinx.serialization.modules.EmptySerializersModule
import serializers.ElementClassifier
import timeout.DelayContext

// Several two-argument lambda bodies merged into one class; the opcode selects which body runs.
class BinaryDispatcher(@JvmField val opcode: Int) : (Any?, Any?) -> Any? {
    /**
     * An opcode outside 0 to 13 falls to the else branch rather than failing.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (opcode) {
            // Opcodes 0 and 1 cast to non-null types, so a null argument throws
            // NullPointerException before the helper runs.
            0 -> MCGoliathWrapper.reportTransmissionSuccess(p1 as String, p2 as String)
            1 -> MCGoliathWrapper.reportTransmissionFailure(p1 as Int, p2 as String)
            // These three casts are to nullable types, so nulls reach the helpers unchanged.
            2 -> MolocoSamplesKt.h(p1 as RewardedInterstitialAd?, p2 as MolocoAdError.AdCreateError?)
            3 -> MolocoSamplesKt.e(p1 as NativeAd?, p2 as MolocoAdError.AdCreateError?)
            4 -> MolocoSamplesKt.c(p1 as InterstitialAd?, p2 as MolocoAdError.AdCreateError?)
            // Opcodes 5 and 6 only check the argument types and always return 100L.
            5 -> {
                p1 as DelayContext
                p2 as Int
                100L
            }
            6 -> {
                p1 as DelayContext
                p2 as Int
                100L
            }
            // Folding with this step from false gives true once any element is a
            // CopyableThreadContextElement.
            7 -> {
                val flag = p1 as Boolean
                val element = p2 as kotlin.coroutines.CoroutineContext.Element
                flag || element is kotlinx.coroutines.CopyableThreadContextElement<*>
            }
            8 -> {
                val context = p1 as kotlin.coroutines.CoroutineContext
                val element = p2 as kotlin.coroutines.CoroutineContext.Element
                // Copyable elements are replaced by the result of copyForChild() before being
                // added, while other elements are added as they are.
                if (element is kotlinx.coroutines.CopyableThreadContextElement<*>) {
                    context.plus(element.copyForChild())
                } else {
                    context.plus(element)
                }
            }
            // Compares with equals, so two nulls give true.
            9 -> p1 == p2
            10 -> {
                val count = p1 as Int
                val element = p2 as kotlin.coroutines.CoroutineContext.Element
                // The element is cast only to check its type, so folding three elements from 0
                // gives 3.
                count + 1
            }
            11 -> {
                val kClass = p1 as kotlin.reflect.KClass<Any>
                val args = p2 as List<KType>
                // The !! throws NullPointerException when G returns null. Opcodes 11 and 12 differ
                // only in the ElementClassifier flag and in wrapping the result as nullable.
                val argumentSerializers = e1_2.G(EmptySerializersModule(), args, true)!!
                e1_2.z(kClass, argumentSerializers, ElementClassifier(args, 0))
            }
            12 -> {
                val kClass = p1 as kotlin.reflect.KClass<Any>
                val args = p2 as List<KType>
                val argumentSerializers = e1_2.G(EmptySerializersModule(), args, true)!!
                val serializer = e1_2.z(kClass, argumentSerializers, ElementClassifier(args, 1))
                // A null from z stays null instead of being wrapped.
                if (serializer != null) serializer.nullable else null
            }
            13 -> {
                val acc = p1 as String
                val element = p2 as kotlin.coroutines.CoroutineContext.Element
                // With an empty accumulator the element is written alone, so elements A and B give
                // "A, B".
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            else -> {
                // Fold step of context addition: drops the element's old entry and keeps the interceptor apart from the rest
                val acc = p1 as kotlin.coroutines.CoroutineContext
                val element = p2 as kotlin.coroutines.CoroutineContext.Element

                var result: kotlin.coroutines.CoroutineContext = element
                // Removing the element's key first means an element already in acc is replaced,
                // not duplicated.
                val rem = acc.minusKey(element.key)
                // When rem is empty, the element alone is the result.
                if (rem !== EmptyCoroutineContext) {
                    val interceptor = rem[ContinuationInterceptor]
                    if (interceptor == null) {
                        result = rem + element
                    } else {
                        val remExceptInterceptor = rem.minusKey(ContinuationInterceptor)
                        if (remExceptInterceptor === EmptyCoroutineContext) {
                            // In both interceptor branches the interceptor is added last, kept
                            // apart from the other elements.
                            result = element + interceptor
                        } else {
                            result = remExceptInterceptor + element + interceptor
                        }
                    }
                }
                result
            }
        }
}
