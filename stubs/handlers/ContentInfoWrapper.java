// Stand-in for the video player's content holder.
package handlers;

public class ContentInfoWrapper {
    public Object player;

    public ContentInfoWrapper(Object player) {
        this.player = player;
    }
}
