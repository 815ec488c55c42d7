// Stand-in for compose's ParagraphInfo: its character and line ranges.
package paragraphs

class ParagraphInfo(
    @JvmField val startIndex: Int,
    @JvmField val endIndex: Int,
    @JvmField val startLineIndex: Int,
    @JvmField val endLineIndex: Int,
)
