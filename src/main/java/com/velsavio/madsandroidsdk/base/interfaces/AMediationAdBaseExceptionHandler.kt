package com.velsavio.madsandroidsdk.base.interfaces

import com.velsavio.madsandroidsdk.utils.MediationUtils
import com.velsavio.oneringandroid.logger.LogLevel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A custom exception handler to catch and handle exceptions that occur within the coroutine execution of the ad's
 * lifecycle, along with generating the log.
 *
 * @property base The [AMediationAdBase] instance associated with the ad for which the exception handler is created.
 *                This is used to set the ad's state to [AMediationAdBase.AdState.Failed] in case of
 *                an exception while the ad is displaying or displayed.
 */
class AMediationAdBaseExceptionHandler(key: CoroutineExceptionHandler.Key, private val base: AMediationAdBase): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Handles exceptions that occur during the execution of coroutines.
     * @param context The context of the coroutine that threw the exception.
     * @param exception The [Throwable] instance representing the exception that was thrown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // An exception ends a show in progress as Failed; in any other state the ad's state is
        // left unchanged and the exception is only logged.
        if (base.currentState == AMediationAdBase.AdState.Displaying || base.currentState == AMediationAdBase.AdState.Displayed) {
            base.setAdCurrentState(AMediationAdBase.AdState.Failed)
        }

        MediationUtils.log(LogLevel.ERROR, "${base.adFormat.name} - Coroutine scope exception - ${exception.message}")

        // The stack trace goes to standard error in addition to the log line.
        exception.printStackTrace()
    }
}
