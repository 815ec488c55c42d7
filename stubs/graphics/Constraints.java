// Stand-in for a placement position from constraints.
package graphics;

public class Constraints {
    public long position;
}
