/*
 * Packs several unrelated zero-argument actions into one Function0. dispatchId picks the body, and
 * the two inputs are stored untyped and cast on every invoke. The bodies cover these actions:
 * launching an ad load, comparing a post-bid ad unit id, handling a FrameLayout depending on
 * whether it is attached to a window, forwarding a Moloco init status, removing view and lifecycle
 * listeners, building an enum descriptor, and mapping JSON alternate names to element indices.
 * Each id must be paired with arguments of exactly the types its branch casts to, or invoke throws
 * ClassCastException.
 */
package com.velsavio.madsandroidsdk.base

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.velsavio.madsandroidsdk.MAdsSDK
import com.velsavio.madsandroidsdk.base.interfaces.AMediationAdBasePostBid
import com.velsavio.madsandroidsdk.parameters.AdLoadParameters
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import serializers.EnumDescriptor
import serializers.EnumSerializer
import serializers.JsonNamesMap
import serializers.PluginGeneratedSerialDescriptor

// Shared Function0 that runs one of several bodies, chosen by dispatchId.
class DispatchingFunction0(
    val dispatchId: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Function0<Any?> {

    /**
     * Ids 0 to 7 have their own branches. Any other id, negative or above 7, falls to the else
     * branch and is treated as the JSON alternate-names case.
     */
    override fun invoke(): Any? {
        when (dispatchId) {
            0 -> {
                return AMediationAd.launchLoadAdInternal(firstArg as AMediationAd, secondArg as AdLoadParameters)
            }
            1 -> {
                // Gives true only when the post-bid id stored for this ad's format equals
                // secondArg. A format with no stored id gives null, so the result is false.
                return MAdsSDK.postBidAdUnitId[(firstArg as AMediationAdBasePostBid).adFormat] == secondArg as String
            }
            2 -> {
                val attachableFrameLayout = firstArg as FrameLayout
                val attachHelper = secondArg as com.moloco.sdk.internal.b_2
                // When the layout is already attached, b_2.a is called at once. Otherwise an a_2
                // instance is registered as an attach-state listener on the layout.
                if (attachableFrameLayout.isAttachedToWindow) {
                    com.moloco.sdk.internal.b_2.a(attachHelper, attachableFrameLayout)
                } else {
                    attachableFrameLayout.addOnAttachStateChangeListener(
                        com.moloco.sdk.internal.a_2(attachableFrameLayout, attachHelper, attachableFrameLayout)
                    )
                }
                // Branches that act only through side effects return Unit, so invoke still yields
                // a value of type Any?.
                return Unit
            }
            3 -> {
                (firstArg as MolocoInitializationListener).onMolocoInitializationStatus(secondArg as MolocoInitStatus)
                return Unit
            }
            4 -> {
                (firstArg as View).removeOnAttachStateChangeListener(secondArg as View.OnAttachStateChangeListener)
                return Unit
            }
            5 -> {
                (firstArg as Lifecycle).removeObserver(secondArg as LifecycleObserver)
                return Unit
            }
            6 -> {
                val adData = firstArg as String
                val adTemplateParams =
                    secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader.a_2(
                    adData,
                    adTemplateParams.a,
                    adTemplateParams.c
                )
            }
            7 -> {
                val enumSerializer = firstArg as EnumSerializer<*>
                val serialName = secondArg as String
                val values = enumSerializer.values
                // The descriptor is sized to the number of enum values. Each value's name is then
                // added as a non-optional element in the order of values, so element index i is
                // the i-th value.
                val elementDescriptor: PluginGeneratedSerialDescriptor = EnumDescriptor(serialName, values.size)
                for (value in values) {
                    elementDescriptor.addElement(value.name, false)
                }
                return elementDescriptor
            }
            else -> {
                val serialDescriptor = firstArg as SerialDescriptor
                val json = secondArg as Json
                // Maps each alternate JSON name to the index of the element that declares it.
                // LinkedHashMap keeps the names in the order they are found.
                val linkedHashMap = LinkedHashMap<String, Int>()
                JsonNamesMap.decodeCaseInsensitive(serialDescriptor, json)
                val count = serialDescriptor.elementsCount
                for (elementIndex in 0 until count) {
                    val annotations = serialDescriptor.getElementAnnotations(elementIndex)
                    val jsonNamesAnnotations = ArrayList<JsonNames>()
                    for (annotation in annotations) {
                        if (annotation is JsonNames) {
                            jsonNamesAnnotations.add(annotation)
                        }
                    }
                    // Only an element with exactly one JsonNames annotation contributes; zero or several
                    // give null and are skipped.
                    val alternateNames = jsonNamesAnnotations.singleOrNull()
                    if (alternateNames != null) {
                        val names = alternateNames.names
                        if (names != null) {
                            for (name in names) {
                                // kindName is used only to word the error message for enum values
                                // versus properties.
                                val kindName = if (serialDescriptor.kind == SerialKind.ENUM) "enum value" else "property"
                                // A name may belong to only one element. For example, if element 0
                                // has already registered "id" and element 2 also lists "id", this
                                // throws and names both elements.
                                if (linkedHashMap.containsKey(name)) {
                                    throw SerializationException(
                                        "The suggested name '$name' for $kindName ${serialDescriptor.getElementName(elementIndex)}" +
                                            " is already one of the names for $kindName " +
                                            "${serialDescriptor.getElementName(linkedHashMap.getValue(name))} in $serialDescriptor"
                                    )
                                }
                                linkedHashMap[name] = elementIndex
                            }
                        }
                    }
                }
                // When no element contributes any name, the shared empty map is returned instead
                // of the empty LinkedHashMap. The contents seen by callers are the same either
                // way.
                if (linkedHashMap.isEmpty()) {
                    return emptyMap<String, Int>()
                }
                return linkedHashMap
            }
        }
    }
}
