// Stand-in for Compose foundation's box measure policy: where a box places its children.
package box

import ui.Alignment

data class BoxMeasurePolicy(val alignment: Alignment, val propagateMinConstraints: Boolean)
