// Stand-in for an SDK's node owned by another object.
package scaling

class OwnerNode(val owner: Any)
