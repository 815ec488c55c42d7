// Stand-in for an ad SDK's holder of the waterfall loader an ad was made by.
package holders

class AdSessionHolder(@JvmField val owner: Any?)
