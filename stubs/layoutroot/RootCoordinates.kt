// Stand-in for the root layout's coordinates.
package layoutroot

import layout.Coordinates

class RootCoordinates : Coordinates
