// Stand-in for the media player's extractor holder.
package holder;

public class ExtractorHolder {
    public Object extractor;
    public Object extractorOutput;
}
