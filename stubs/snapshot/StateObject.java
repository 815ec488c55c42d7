// Stand-in for Compose runtime's snapshot state object.
package snapshot;

public interface StateObject {
}
