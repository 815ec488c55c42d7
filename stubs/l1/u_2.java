// Stand-in for Compose's LayoutNode under an obfuscated name.
package l1;

public class u_2 extends node.LayoutNode {
}
