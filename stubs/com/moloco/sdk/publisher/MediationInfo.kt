// Stand-in for the Moloco mediation info: the mediator's name.
package com.moloco.sdk.publisher

data class MediationInfo(val name: String)
