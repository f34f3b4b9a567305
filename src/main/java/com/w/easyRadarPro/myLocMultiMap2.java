package com.w.easyRadarPro;

/**
 * The map screen that LoadingActivity opens first, under myLocGMap.
 */
public class myLocMultiMap2 extends MyLocMain {
}
