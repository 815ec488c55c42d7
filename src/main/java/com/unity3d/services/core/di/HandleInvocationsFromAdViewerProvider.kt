/*
 * Supplies HandleInvocationsFromAdViewer, which the gateway ad response handler resolves from the
 * registry as one of its twelve dependencies.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer

/**
 * A singleton object with no registry. Every invoke constructs HandleInvocationsFromAdViewer with
 * no dependencies.
 */
internal object HandleInvocationsFromAdViewerProvider : Function0<HandleInvocationsFromAdViewer> by { 
   HandleInvocationsFromAdViewer()
}
