// Stand-in for the AdMob mediation adapter (not served): the class that keys AdMob's network extras.
package com.google.ads.mediation.admob;

/**
 * The body is empty here, while the real AdMobAdapter implements the AdMob mediation adapter.
 */
public class AdMobAdapter {
}
