// Stand-in for an upstream byte source.
package upstream

interface ByteSource
