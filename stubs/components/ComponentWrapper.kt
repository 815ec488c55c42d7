// Stand-in for a DI component wrapper.
package components

class ComponentWrapper(val component: Component)
