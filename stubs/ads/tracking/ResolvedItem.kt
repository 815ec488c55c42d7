// Stand-in for a phase item with the value it resolved to.
package ads.tracking

import ads.model.AdPhaseData

class ResolvedItem(val item: AdPhaseData.Item, val resolved: Any?)
