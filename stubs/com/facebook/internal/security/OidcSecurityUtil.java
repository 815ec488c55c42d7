// Stand-in for the Facebook SDK's OIDC helper (its class name tags the log).
package com.facebook.internal.security;

public final class OidcSecurityUtil {
}
