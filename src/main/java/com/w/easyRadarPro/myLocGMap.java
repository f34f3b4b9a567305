package com.w.easyRadarPro;

/**
 * The map screen that LoadingActivity opens on top.
 */
public class myLocGMap extends MyLocMain {
}
