// Stand-in for a data repository a background session works with.
package data

class Repository
