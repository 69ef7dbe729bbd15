package com.google.devtools.build.android.desugar.runtime;

/** Stand-in for the desugar runtime's ThrowableExtension: prints a throwable's stack trace. */
public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
