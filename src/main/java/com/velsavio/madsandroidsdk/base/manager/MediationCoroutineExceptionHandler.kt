/*
 * Handles uncaught coroutine exceptions for one mediation manager. It builds a message naming the
 * mediation and the exception, reports it as an initialization failure if the manager is still
 * initializing, then logs it as an error and prints the stack trace.
 */
package com.velsavio.madsandroidsdk.base.manager

import com.velsavio.madsandroidsdk.base.listener.FailureReason
import com.velsavio.madsandroidsdk.utils.MediationUtils
import com.velsavio.oneringandroid.logger.LogLevel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class MediationCoroutineExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val manager: AMediationManager
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        buildString {
            append("MAdsSDK - ")
            append(manager.mediation.name)
            append(" - Coroutine Exception - ")
            // A null exception message becomes "Unknown exception".
            append(exception.message ?: "Unknown exception")
        }.apply {
            // Exceptions raised after initialization are only logged, not reported as failures.
            if (manager.managerState == AMediationManager.ManagerState.Initializing) {
                manager.mediationInitializationFailure(FailureReason.Unknow, this)
            }
            MediationUtils.log(LogLevel.ERROR, this)
        }
        exception.printStackTrace()
    }

}
