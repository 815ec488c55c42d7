/*
 * Gathers device and app attributes from build constants, package info, display metrics, locale,
 * timezone, `/proc/meminfo`, the CPU sysfs directory and Google Play services advertising info.
 * Context-dependent getters read `context` through a weak reference, so they return "" or zero
 * until it is set and again after `reset` clears it. The two async methods call Play services on
 * the IO dispatcher in a shared scope and then hand the result to the caller's callback on the
 * main dispatcher. `deviceIdAsync` also sends Datadog events for the lookup result and for any
 * caught exception.
 */
package com.velsavio.goliathandroidsdk.autofill

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.velsavio.goliathandroidsdk.Goliath
import com.velsavio.goliathandroidsdk.datadog.DatadogEventAttributes
import com.velsavio.goliathandroidsdk.datadog.DatadogEventReporter
import com.velsavio.goliathandroidsdk.logger.LogLevel
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.io.FileWalkDirection
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Autofill {
  companion object

  /**
   * Held weakly so this object does not keep the Context alive; when it is null or cleared, every
   * getter below that needs it falls back to "" or 0.0.
   */
  internal var context: WeakReference<Context>? = null

  /**
   * The scope has no dispatcher of its own, so each launch names one explicitly.
   */
  private val scope = CoroutineScope(EmptyCoroutineContext)

  fun clientModuleVersion(): String = "0.5.5"

  fun deviceName(): String = Build.MODEL

  fun bundleId(): String = context?.get()?.packageName.orEmpty()

  fun vendorId(): String = bundleId()

  fun clientGameVersion(): String =
      try {
        context?.get()?.let {
          // Looks up this app's own package; a null context skips the lookup and `orEmpty` turns
          // the result into "".
          val info = it.packageManager?.getPackageInfo(bundleId(), 0)
          info?.versionName ?: ""
        }.orEmpty()
      } catch (e: PackageManager.NameNotFoundException) {
        Goliath.logger.log(LogLevel.ERROR, "Failed to retrieve clientGameVersion from autofill, exception: ${e.message}")
        ""
      }

  fun deviceType(): String {
    // Without a context both dpi values default to 1 and both pixel sizes are 0, so the diagonal
    // is 0 and the result is "Phone".
    val resources = context?.get()?.resources?.displayMetrics
    val xdpi = resources?.xdpi ?: 1F
    val ydpi = resources?.ydpi ?: 1F
    val physicalWidthInches = deviceDisplayWidth() / xdpi
    val physicalHeightInches = deviceDisplayHeight() / ydpi
    // Pixels divided by dpi give inches: 1080x2400 at 400 dpi is 2.7 by 6.0 inches, a diagonal of
    // about 6.58, so the result is "Phone".
    val diagonalInches =
        sqrt(physicalWidthInches * physicalWidthInches + physicalHeightInches * physicalHeightInches)
    return if (diagonalInches < 7.0) "Phone" else "Tablet"
  }

  /**
   * Keeps the text before the first underscore, so "en_US" becomes "en"; a locale without a region
   * is returned unchanged.
   */
  fun deviceLanguage(): String = Locale.getDefault().toString().split("_")[0]

  fun platform(): String = "android"

  fun timezone(): String {
    // `rawOffset` leaves out daylight saving. For -12600000 ms: -12600 s, then -210 min, then
    // hours truncate to -3, and -210 % 60 is -30, so the result is "GMT-03:30".
    val offsetInSeconds = TimeZone.getDefault().rawOffset / 1000
    val totalMinutes = offsetInSeconds / 60
    val totalHours = totalMinutes / 60
    return "GMT${if (totalHours >= 0) '+' else '-'}${abs(totalHours).toString().padStart(2, '0')}:${abs(totalMinutes % 60).toString().padStart(2, '0')}"
  }

  fun osVersion(): String = Build.VERSION.RELEASE

  fun deviceDisplayHeight(): Double =
      context?.get()?.resources?.displayMetrics?.heightPixels?.toDouble() ?: 0.0

  fun deviceDisplayWidth(): Double =
      context?.get()?.resources?.displayMetrics?.widthPixels?.toDouble() ?: 0.0

  fun deviceArchitecture(): String =
      try {
        System.getProperty("os.arch") ?: ""
      } catch (e: SecurityException) {
        Goliath.logger.log(LogLevel.ERROR, "Failed to retrieve deviceArchitecture from autofill, exception: ${e.message}")
        ""
      }

  fun deviceRam(): Long =
      try {
        val reader = File("/proc/meminfo")

        /**
         * Example: MemTotal: 1952916 kB
         */
        val lines = reader.readLines()
        // Only the first line is parsed, and only when the file has at least three lines. Its
        // second token ("1952916" in the example) divided by 1000 gives 1952; otherwise the result
        // is 0.
        lines.firstOrNull()?.trim()?.split("\\s+".toRegex())?.let {
          val size = if (lines.size >= 3) it[1].toLong() / 1000 else 0L
          size
        } ?: 0L
      } catch (e: NumberFormatException) {
        Goliath.logger.log(LogLevel.ERROR, "Failed to retrieve deviceRam from autofill, NumberFormatException exception: ${e.message}")
        println(e.message)
        0L
      } catch (e: FileNotFoundException) {
        Goliath.logger.log(LogLevel.ERROR, "Failed to retrieve deviceRam from autofill, FileNotFoundException exception: ${e.message}")
        0L
      }

  fun deviceNrCores(): Int {
    // `matches()` needs the whole name to match, so `cpu0` and `cpu12` count but `cpufreq` and the
    // root `cpu` directory do not.
    val pattern = Pattern.compile("cpu[0-9]+")
    val javaNumCores =
        File("/sys/devices/system/cpu/")
            .walk(FileWalkDirection.TOP_DOWN)
            .maxDepth(1)
            .count { pattern.matcher(it.name).matches() }
    // Takes the larger of the sysfs count and the runtime's processor count, so the result is
    // never below `availableProcessors()`.
    return max(javaNumCores, Runtime.getRuntime().availableProcessors())
  }

  fun advertisingTrackingEnabledAsync(
      callback: (Boolean) -> Unit
  ) {
    scope.launch(Dispatchers.IO) {
      // Returns true only when Play services says ad tracking is not limited; a missing context or
      // any caught exception gives false.
      val advertisingTrackingEnabledBlock = enabled@{
        try {
          val context = this@Autofill.context?.get() ?: return@enabled false
          return@enabled !AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled
        } catch (e: IOException) {
          Goliath.logger.log(
              LogLevel.ERROR,
              "Failed to retrieve advertisingTrackingEnabledAsync from autofill, IOException exception: ${e.message}"
          )
        } catch (e: IllegalStateException) {
          Goliath.logger.log(
              LogLevel.ERROR,
              "Failed to retrieve advertisingTrackingEnabledAsync from autofill, IllegalStateException exception: ${e.message}"
          )
        } catch (e: GooglePlayServicesNotAvailableException) {
          Goliath.logger.log(
              LogLevel.ERROR,
              "Failed to retrieve advertisingTrackingEnabledAsync from autofill, GooglePlayServicesNotAvailableException exception: ${e.message}"
          )
        } catch (e: GooglePlayServicesRepairableException) {
          Goliath.logger.log(
              LogLevel.ERROR,
              "Failed to retrieve advertisingTrackingEnabledAsync from autofill, GooglePlayServicesRepairableException exception: ${e.message}"
          )
        }
        return@enabled false
      }

      // Resolved on the IO dispatcher, delivered on the main thread
      val enabled = advertisingTrackingEnabledBlock()
      // The callback runs as a child coroutine on the main dispatcher, after the blocking lookup
      // has finished on IO.
      launch(Dispatchers.Main) { callback.invoke(enabled) }
    }
  }

  fun deviceIdAsync(
      callback: (String) -> Unit
  ) {
    scope.launch(Dispatchers.IO) {
      val deviceIdBlock = blockReturningId@{
        // Sends the exception's simple class name to Datadog under the key "deviceIdAsync", then
        // logs its full class name and message.
        val exceptionFailingBlock: (Exception) -> Unit = { e ->
          reportException("deviceIdAsync", e::class.java.simpleName)
          Goliath.logger.log(LogLevel.ERROR, "Failed to retrieve deviceId from autofill, ${e::class.java.name} exception: ${e.message}")
        }
        try {
          val context = this@Autofill.context?.get()
          if (context != null) {
            val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            // Reports the outcome before returning the id, so a successful lookup sends exactly
            // one "deviceid" event.
            reportDeviceId(advertisingIdInfo)
            return@blockReturningId advertisingIdInfo.id
          }
        } catch (e: IOException) {
          exceptionFailingBlock(e)
        } catch (e: IllegalStateException) {
          exceptionFailingBlock(e)
        } catch (e: GooglePlayServicesNotAvailableException) {
          exceptionFailingBlock(e)
        } catch (e: GooglePlayServicesRepairableException) {
          exceptionFailingBlock(e)
        }
        // Reached when the context is null or an exception was caught; it reports "error" and
        // returns a fixed fallback id.
        reportDeviceId(null)
        return@blockReturningId "00000000-0000-0000-0000-000000000000"
      }
      // Resolved on the IO dispatcher, delivered on the main thread
      val deviceId = deviceIdBlock()
      launch(Dispatchers.Main) { callback.invoke(deviceId) }
    }
  }

  private fun reportDeviceId(advertisingIdInfo: AdvertisingIdClient.Info?) {
    // Checked in order: no info gives "error"; limited tracking gives "limited" whatever the id; a
    // non-blank id different from the fallback gives "success"; anything else gives "unknown".
    val status =
        when {
          advertisingIdInfo == null -> "error"
          advertisingIdInfo.isLimitAdTrackingEnabled -> "limited"
          advertisingIdInfo.id.isNotBlank() && advertisingIdInfo.id != "00000000-0000-0000-0000-000000000000" -> "success"
          else -> "unknown"
        }
    DatadogEventReporter.sendEvent(
        eventName = "deviceid",
        eventTags = listOf(DatadogEventAttributes.Attribute("result", status)),
    )
  }

  /**
   * `context` here is a tag key string, not an Android Context; it becomes the attribute name and
   * the exception name becomes its value.
   */
  private fun reportException(context: String, exceptionName: String) {
    DatadogEventReporter.sendEvent(
        eventName = "exception",
        eventTags =
            listOf(
                DatadogEventAttributes.Attribute(context, exceptionName),
            ),
    )
  }

  /**
   * Drops the reference, so later getters return their empty or zero defaults and async calls take
   * their fallback paths.
   */
  internal fun reset() {
    context = null
  }
}
