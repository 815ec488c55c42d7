// Stand-in for an ad SDK's placeholder presenter: its views, its owner, and (as a creative view
// model) its broken-creative listener.
package placeholder;

public class PlaceholderPresenter extends creativeview.CreativeViewModel {
    public final PlaceholderViews views = new PlaceholderViews();
    public Object owner;
    public int closed;
}
