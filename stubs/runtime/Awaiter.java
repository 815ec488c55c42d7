// Stand-in for Compose runtime's frame awaiter.
package runtime;

public class Awaiter {
}
