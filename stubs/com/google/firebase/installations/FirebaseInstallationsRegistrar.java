// Stand-in for Firebase's FirebaseInstallationsRegistrar: builds the installations object from its container.
package com.google.firebase.installations;

import components.QualifiedKey;
import text.watch.ComponentLookup;

import java.util.concurrent.ExecutorService;

public final class FirebaseInstallationsRegistrar {
    public static FirebaseInstallations buildInstallations(ComponentLookup container) {
        return new FirebaseInstallations(container.get(QualifiedKey.of(ExecutorService.class)));
    }
}
