// Stand-in for a component marker interface.
package shared

interface Component
