// Stand-in for the Moloco renderer's on-screen button description.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

public class ButtonComponent {
}
