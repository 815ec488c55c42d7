// Stand-in for an ad SDK's ad object under an obfuscated AndroidX name: the ad an adapter loads for.
package androidx.emoji2.text;

public class s_2 {
    public final String id;

    public s_2(String id) {
        this.id = id;
    }
}
