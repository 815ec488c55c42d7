// Stand-in for an SDK's screen state.
package models

class ScreenState(val name: String)
