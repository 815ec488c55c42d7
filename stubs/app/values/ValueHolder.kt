// Stand-in for a merged value holder; third is the view it keeps.
package app.values

class ValueHolder(@JvmField val third: Any?)
