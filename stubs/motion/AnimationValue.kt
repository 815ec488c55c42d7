// Stand-in for Compose animation's transition animation state: the value it shows now.
package motion

class AnimationValue(@JvmField var value: Float)
