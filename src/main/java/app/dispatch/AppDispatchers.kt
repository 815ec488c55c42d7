/*
 * Holds four coroutine dispatchers, each wrapped in a Lazy whose provider runs on the first read
 * of value and is then reused; one shared instance is created with the companion object.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher

public class AppDispatchers {
  @JvmField
  public val mainDispatcher: Lazy<CoroutineDispatcher> = lazy(
    DispatcherLambda(
  this,
      1,
    ),
  )

  /**
   * Index 5 falls through to the else branch of DispatcherProvider and yields
   * Dispatchers.Main.immediate; that constructor drops the owner argument.
   */
  @JvmField
  public val mainImmediateDispatcher: Lazy<CoroutineDispatcher> = lazy(
    DispatcherProvider(
  this,
      5,
    ),
  )

  @JvmField
  public val ioDispatcher: Lazy<CoroutineDispatcher> = lazy(
    DispatcherLambda(
  this,
      0,
    ),
  )

  @JvmField
  public val defaultDispatcher: Lazy<CoroutineDispatcher> = lazy(
    DispatcherProvider(
  this,
      4,
    ),
  )

  public companion object {
    @JvmField
    public val instance: AppDispatchers = AppDispatchers()
  }

  public fun getDefaultDispatcher(): CoroutineDispatcher {
    val `value` = this.defaultDispatcher.`value`
    return `value` as CoroutineDispatcher
  }

  public fun getIoDispatcher(): CoroutineDispatcher {
    val `value` = this.ioDispatcher.`value`
    return `value` as CoroutineDispatcher
  }

  public fun getMainDispatcher(): CoroutineDispatcher {
    val `value` = this.mainDispatcher.`value`
    return `value` as CoroutineDispatcher
  }
}
