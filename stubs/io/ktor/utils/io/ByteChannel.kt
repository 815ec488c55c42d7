// Stand-in for ktor's ByteChannel under its own name: the byte channel of m_2 (its obfuscated name).
package io.ktor.utils.io

class ByteChannel : m_2()
