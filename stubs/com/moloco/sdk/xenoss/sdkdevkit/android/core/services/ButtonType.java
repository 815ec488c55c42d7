// Stand-in for the Moloco renderer's button kind.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

public class ButtonType {
}
