/*
 * Keeps the state of one ad phase on screen. Forms go into pendingForms through createAds or
 * addForm, and setupElement or removeForm moves them into elements. start shows every element and
 * resumes the timer, whose expiry calls the controller's finish with this phase. The pending set
 * and element list are synchronized collections, so forms may be added from several threads, and
 * events is guarded by locking on itself.
 */
package ads.display

import android.content.Context
import android.widget.FrameLayout
import ads.tracking.ResolvedItem
import app.data.DataHolder
import ads.model.AdError
import callbacks.EventCallback
import element.ViewProvider
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import views.ViewHolder

/**
 * One phase of an ad on screen: the forms (ad elements) it loads, the frame they show in, and the
 * timer that ends it. When its last form is set up it is handed to its controller.
 */
class AdPhase(
    val context: Context,
    val config: Any?,
    val phaseController: AdPhaseController,
    durationMs: Long,
) {
    /** Opens once: the first acquire(true) wins, so a phase advances only once. */
    class Gate {
        private val open = AtomicBoolean(false)

        /**
         * compareAndSet(!value, value) means acquire(true) succeeds only while closed and
         * acquire(false) only while open. After one acquire(true) returns true, later
         * acquire(true) calls return false until an acquire(false) closes it.
         */
        fun acquire(value: Boolean): Boolean = open.compareAndSet(!value, value)
    }

    val viewHolder = ViewHolder()
    val pendingForms: MutableSet<ViewProvider> = Collections.synchronizedSet(LinkedHashSet())
    val elements: MutableList<ViewProvider> = Collections.synchronizedList(ArrayList())
    val gate = Gate()
    val events = ArrayList<Any?>()
    var fallback: ViewProvider? = null
    var hidden = false
        private set
    /**
     * There is no timer when durationMs is zero or negative, so such a phase never ends by itself.
     * Inside the Runnable, this is the phase.
     */
    var timer: PhaseTimer? =
        if (durationMs > 0) PhaseTimer(durationMs, Runnable { phaseController.finish(this) }) else null

    // The phase's load (SuspendTask kind 17): its data is its config; a phase found ready goes to
    // its controller; each form part becomes a pending form; item values resolve through values.
    val state = PhaseState()
    val primaryAds = ArrayList<Any?>()
    val secondaryAds = ArrayList<Any?>()
    val resolvedItems = ArrayList<ResolvedItem>()
    val values = HashMap<String, Any?>()
    val content: DataHolder get() = config as DataHolder
    val listener = PhaseListener { phaseController.advance(it) }

    fun createAds(parts: List<Any?>, callbacks: AdFormCallbacks): List<Any?> =
        parts.filterIsInstance<ViewProvider>().onEach(::addForm)

    fun lookup(value: String): Any? = values[value]

    fun addForm(form: ViewProvider) {
        pendingForms.add(form)
    }

    /** Moves a pending form into the phase. An optional form that is not pending is refused. */
    fun setupElement(form: ViewProvider, optional: Boolean): Boolean {
        // A form that is not optional is added to elements whether or not it was pending.
        if (!pendingForms.remove(form) && optional) return false
        elements.add(form)
        return true
    }

    /** Drops a form; the fallback element, if any, takes its place. */
    fun removeForm(form: ViewProvider, fallback: ViewProvider?) {
        pendingForms.remove(form)
        elements.remove(form)
        // The contains check keeps a single copy of the fallback in elements even when several
        // forms fall back to it.
        if (fallback != null && !elements.contains(fallback)) elements.add(fallback)
    }

    fun fail(error: AdError) {
        AdEventTask(phaseController, this).execute(error)
    }

    /**
     * The first callback argument is ignored. Each event is stored as a (type, value) pair under
     * the events lock, so readers must lock events too.
     */
    fun createEventCallback(placement: String): EventCallback =
        EventCallback(placement) { _, type, value -> synchronized(events) { events.add(type to value) } }

    fun reset() {
        timer?.reset()
        hidden = false
    }

    fun start() {
        // Iterates a copy, so show() may add or remove elements without disturbing the loop.
        for (element in elements.toList()) element.show()
        timer?.resume()
    }

    fun setHidden(hidden: Boolean) {
        this.hidden = hidden
        (viewHolder.frame as FrameLayout?)?.alpha = if (hidden) 0f else 1f
    }
}
