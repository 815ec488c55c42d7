// Stand-in for the Moloco SDK's error reporting service: keeps the errors reported.
package com.moloco.sdk.internal.error;

import java.util.ArrayList;
import java.util.List;

public class ErrorReportingService {
    public final List<String> reported = new ArrayList<>();

    public void reportError(String error) {
        reported.add(error);
    }
}
