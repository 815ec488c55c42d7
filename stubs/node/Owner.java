// Stand-in for Compose's Owner: the root of a layout-node tree.
package node;

public interface Owner {
}
