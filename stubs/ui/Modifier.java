// Stand-in for Compose's toggleable modifier's click: a runs it.
package ui;

public class Modifier extends u0.o_2 {
    public final Runnable onClick;

    public Modifier(Runnable onClick) {
        this.onClick = onClick;
    }

    @Override
    public void a() {
        super.a();
        onClick.run();
    }
}
