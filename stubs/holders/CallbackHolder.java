// Stand-in for BidMachine's callback holder.
package holders;

public class CallbackHolder {
    public Object callback;

    public CallbackHolder(Object callback) {
        this.callback = callback;
    }
}
