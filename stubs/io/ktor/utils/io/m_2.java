// Stand-in for a byte channel (obfuscated io.ktor.utils.io.m_2): the body of a media download.
package io.ktor.utils.io;

import java.io.InputStream;

public class m_2 {
    public final InputStream source;

    public m_2(InputStream source) {
        this.source = source;
    }
}
