// Stand-in for an ad view's merged runnable; every kind starts the view model's tracker.
package adview

class AdViewTask(private val viewModel: AdViewModel, private val kind: Int) : Runnable {
    override fun run() {
        viewModel.tracker.start()
    }
}
