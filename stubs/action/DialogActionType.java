// Stand-in for an ad SDK's dialog action kinds.
package action;

public enum DialogActionType {
    OPEN, COPY
}
