// Stand-in for Google Mobile Ads' InitializationStatus (not served): the status handed to the completion listener.
package com.google.android.gms.ads.initialization;

/**
 * No adapter status map is offered here, unlike the real interface.
 */
public interface InitializationStatus {
}
