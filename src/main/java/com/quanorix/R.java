package com.quanorix;

public final class R {
    private R() {
        // Prevent instantiation
    }
}
