// Temporary stand-in for the project's own app.logging.BidLogger (src/main/java/app/logging, not
// yet staged), which uuid.Uuid's codec holds. Delete this file when app/logging is staged.
package app.logging

class BidLogger(@JvmField val kind: Int)
