// Stand-in for a Compose focus requester / click action under its obfuscated name: a() requests
// focus (counted) or, in a subclass, runs the click.
package u0;

public class o_2 {
    public int requests;

    public void a() {
        requests++;
    }
}
