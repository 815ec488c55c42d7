// Stand-in for Compose's Owner (the root of a layout-node tree) under an obfuscated name.
package l1;

public interface k0_2 extends node.Owner {
}
