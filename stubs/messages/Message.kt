// Stand-in for an SDK's message.
package messages

class Message(val text: String)
