// Stand-in for the native ad's holder type under an obfuscated package: what dismisses its open
// dialogs (app.ads.NativeAdObject is one).
package nativeads;

public interface NativeAdHolder {
    void dismissDialogs();
}
