// Stand-in for the Moloco uncaught-exception handler under its obfuscated name: records the crash
// with its service, then hands it to the previous handler.
package com.moloco.sdk.internal.error.crash;

public class a_2 implements Thread.UncaughtExceptionHandler {
    private final b_2 service;

    public a_2(b_2 service) {
        this.service = service;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        service.crashes.add(error);
        if (service.b != null) {
            service.b.uncaughtException(thread, error);
        }
    }
}
