// Stand-in for a background task description.
package media

class Background(val name: String)
