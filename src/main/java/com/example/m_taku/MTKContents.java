/*
 * Holds a mutable value shared across the whole process; it stays empty until something assigns
 * it.
 */
package com.example.m_taku;

/**
 * Values the ad module shares with the app. AndroidId is set by the app at start.
 */
public class MTKContents {
    public static String AndroidId = "";
}
