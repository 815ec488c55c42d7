// Stand-in for an internal pointer event: the changes it carries.
package pointer

class PointerEventInput(@JvmField val changes: Map<PointerKey, Any?>)
