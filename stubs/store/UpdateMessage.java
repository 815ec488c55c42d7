// Stand-in for DataStore's update message: the deferred the update completes.
package store;

import kotlinx.coroutines.CompletableDeferred;

public class UpdateMessage extends Message {
    public final CompletableDeferred<Object> ack;

    public UpdateMessage(CompletableDeferred<Object> ack) {
        this.ack = ack;
    }
}
