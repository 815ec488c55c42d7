// Stand-in for an ad SDK's phase animations.
package model;

public enum AdAnimation {
    Appear, Disappear
}
