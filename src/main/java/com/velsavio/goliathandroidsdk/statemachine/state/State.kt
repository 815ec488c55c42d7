package com.velsavio.goliathandroidsdk.statemachine.state

import com.velsavio.goliathandroidsdk.statemachine.StateMachine

/**
 * A state of the SDK, with the configuration type and bulk configuration it was set up with (null
 * before any setup).
 */
internal abstract class State(val info: StateMachine.StateInfo?)

/**
 * Configured and without a session. Its subclasses may still be set up again with another
 * configuration.
 */
internal open class ConfiguredState(info: StateMachine.StateInfo?) : State(info)

/** Not set up yet, or reset. */
internal class IdleState(info: StateMachine.StateInfo?) : ConfiguredState(info)

/** Set up and ready for a session. */
internal class ActiveState(info: StateMachine.StateInfo?) : ConfiguredState(info)

/** A session runs with the app in the foreground: events are sent. */
internal class ForegroundState(info: StateMachine.StateInfo?) : State(info)

/** A session runs with the app in the background: the queue is kept on the device. */
internal class BackgroundState(info: StateMachine.StateInfo?) : State(info)

/** The session ended. */
internal class StoppedState(info: StateMachine.StateInfo?) : State(info)
