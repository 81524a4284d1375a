package com.zallalix.appcontroller.gcm;

import com.google.firebase.iid.n;

/**
 * Adds nothing to n; all behaviour comes from the superclass.
 */
public class InstanceListenerService extends n {

}
