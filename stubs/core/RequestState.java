// Stand-in for the ad SDK's network request states.
package core;

public enum RequestState {
    Idle, Running, Success, Fail
}
