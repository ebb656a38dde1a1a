/*
 * Static ad click counters and a flag, marked volatile so other threads see the latest writes.
 */
package com.brineto;

public class gravity_commons_ads {
    public static volatile int MaxClicksUntilBIGBANNER = 0;
    public static volatile int NumClicksUntilBIGBANNER = 0;
    public static volatile boolean UserEATSBIGADS = false;
}
