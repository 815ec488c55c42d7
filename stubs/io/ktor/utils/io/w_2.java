// Stand-in for Ktor's WriterScope under an obfuscated name: a is the channel written.
package io.ktor.utils.io;

public class w_2 {
    public final m_2 a;

    public w_2(m_2 channel) {
        this.a = channel;
    }
}
