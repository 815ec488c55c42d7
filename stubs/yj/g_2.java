// Stand-in for Ktor's HttpResponseData under an obfuscated name.
package yj;

import kotlin.coroutines.CoroutineContext;

public final class g_2 {
    public final ck.w_2 statusCode;
    public final hk.b_2 requestTime;
    public final ck.p_2 headers;
    public final ck.v_2 version;
    public final Object body;
    public final CoroutineContext callContext;

    public g_2(ck.w_2 statusCode, hk.b_2 requestTime, ck.p_2 headers, ck.v_2 version, Object body, CoroutineContext callContext) {
        this.statusCode = statusCode;
        this.requestTime = requestTime;
        this.headers = headers;
        this.version = version;
        this.body = body;
        this.callContext = callContext;
    }
}
