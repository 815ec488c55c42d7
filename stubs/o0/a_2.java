// Stand-in for a Compose receiver object under its obfuscated name, passed to an operation.
package o0;

public class a_2 {
}
