// Stand-in for Compose's layout node holding a saveable value, under an obfuscated name.
package l1;

public class o0_2 {
    public Object savedValue;
}
