// Stand-in for an ad SDK's view holder: the frame a phase shows in.
package views

class ViewHolder {
    @JvmField
    var frame: Any? = null
}
