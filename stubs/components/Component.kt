// Stand-in for a DI component.
package components

interface Component
