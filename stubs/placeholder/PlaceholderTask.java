// Stand-in for an ad SDK's placeholder task; kind 0 tells the presenter it was closed.
package placeholder;

public final class PlaceholderTask implements Runnable {
    private final PlaceholderPresenter presenter;
    private final int kind;

    public PlaceholderTask(PlaceholderPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalStateException("unknown kind " + kind);
        }
        presenter.closed++;
    }
}
