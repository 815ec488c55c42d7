// Stand-in for Ktor's writer coroutine builders under an obfuscated name: b makes a channel and writes it from the block, a writes a given channel; the channel closes when the block ends.
package io.ktor.utils.io;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class z_2 {
    public static final class WriterJob {
        public final Job a;
        public final m_2 b;

        WriterJob(Job job, m_2 channel) {
            this.a = job;
            this.b = channel;
        }
    }

    @SuppressWarnings("unchecked")
    public static WriterJob a(CoroutineScope scope, CoroutineContext context, m_2 channel, boolean autoFlush, Object block) {
        w_2 writer = new w_2(channel);
        Function2<Object, Object, Object> body = (Function2<Object, Object, Object>) block;
        Job job = BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, (s, continuation) -> body.invoke(writer, continuation));
        job.invokeOnCompletion(cause -> {
            channel.d(cause);
            return Unit.INSTANCE;
        });
        return new WriterJob(job, channel);
    }

    public static WriterJob b(CoroutineScope scope, CoroutineContext context, boolean autoFlush, Object block) {
        // autoFlush is ignored here; Ktor's writer makes its new channel with
        // ByteChannel(autoFlush).
        return a(scope, context, new m_2(), autoFlush, block);
    }
}
