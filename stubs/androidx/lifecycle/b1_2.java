// Stand-in for androidx.lifecycle's ViewModelStoreOwner under an obfuscated name.
package androidx.lifecycle;

public interface b1_2 {
}
