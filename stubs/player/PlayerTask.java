// Stand-in for an ad SDK's player task; kind 0 releases the player.
package player;

public final class PlayerTask implements Runnable {
    private final PlayerController player;
    private final int kind;

    public PlayerTask(PlayerController player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalStateException("unknown kind " + kind);
        }
        player.release();
    }
}
