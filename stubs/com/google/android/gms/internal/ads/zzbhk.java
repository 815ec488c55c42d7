// Stand-in for Google Mobile Ads' custom native ad under its obfuscated name.
package com.google.android.gms.internal.ads;

public class zzbhk {
    public final String templateId;

    public zzbhk(String templateId) {
        this.templateId = templateId;
    }
}
