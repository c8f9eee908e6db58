// Stand-in for the Audience Network ad handle that listener callbacks receive.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void destroy();
}
