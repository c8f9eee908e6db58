// Stand-in for Firebase's FirebaseInstallations: makes a random 22-character installation id on its executor.
package com.google.firebase.installations;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class FirebaseInstallations {
    private final Future<String> id;

    FirebaseInstallations(ExecutorService executor) {
        id = executor.submit(() -> {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            bytes[0] = (byte) (0x70 | (bytes[0] & 0x0f));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        });
    }

    /**
     * A Future rather than Firebase's Task, and the id is never persisted.
     */
    public Future<String> getId() {
        return id;
    }
}
