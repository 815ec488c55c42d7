// Stand-in for an ad SDK's web ad load modes.
package errors;

public enum LoadMode {
    Preload, FullLoad
}
