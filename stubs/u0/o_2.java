// Stand-in for a Compose focus requester under its obfuscated name: a() requests focus.
package u0;

public class o_2 {
    public int requests;

    public void a() {
        requests++;
    }
}
