package com.zallalix.appcontroller.gcm;

import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Adds nothing to FirebaseInstanceIdService; all behaviour comes from the superclass.
 */
public class InstanceListenerService extends FirebaseInstanceIdService {

}
