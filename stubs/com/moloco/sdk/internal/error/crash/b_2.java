// Stand-in for the Moloco crash handler service under its obfuscated name: b the previous
// default handler once installed; crashes are the exceptions it has seen.
package com.moloco.sdk.internal.error.crash;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public Thread.UncaughtExceptionHandler b;
    public final List<Throwable> crashes = new ArrayList<>();
}
