// Stand-in for an SDK's buffer state holder.
package buffers;

public class BufferHolder {
    public int state;

    public BufferHolder(int state) {
        this.state = state;
    }

    public void update(int state) {
        this.state = state;
    }
}
