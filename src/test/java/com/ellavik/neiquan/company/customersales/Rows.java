package com.ellavik.neiquan.company.customersales;

/** The shared test helpers, under the name this package's tests use. */
final class Rows extends com.ellavik.neiquan.company.Rows {
    private Rows() {
    }
}
