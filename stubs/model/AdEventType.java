// Stand-in for an ad SDK's player event names sent to an ad's event callback.
package model;

public enum AdEventType {
    OnMute, OnUnMute, OnPlay, OnStop
}
