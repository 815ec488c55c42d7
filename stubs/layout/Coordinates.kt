// Stand-in for a layout's coordinates.
package layout

interface Coordinates
