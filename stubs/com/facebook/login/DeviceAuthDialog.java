// Stand-in for the Facebook SDK's device-login dialog: poll counts its polls.
package com.facebook.login;

public class DeviceAuthDialog {
    public int polls;

    public void poll() {
        polls++;
    }
}
