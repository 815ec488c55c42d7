// Stand-in for an ad SDK's dialog action: its text and what to do with it.
package action;

public final class DialogAction {
    private final String text;
    private final DialogActionType type;

    public DialogAction(String text, DialogActionType type) {
        this.text = text;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public DialogActionType getType() {
        return type;
    }
}
