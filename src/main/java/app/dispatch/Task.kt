package app.dispatch

/**
 * A unit of work run by the ad display code on its own thread or queue.
 */
interface Task : Runnable
