// Stand-in for play-services GetServiceRequest: what a client sends its broker to get a service.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

public final class GetServiceRequest {

    public static final Scope[] w = new Scope[0];
    public static final Feature[] x = new Feature[0];

    public final int i;
    public final int j;
    public final int k;
    public String l;
    public final IBinder m;
    public Scope[] n;
    public Bundle o;
    public final Account p;
    public Feature[] q;
    public Feature[] r;
    public final boolean s;
    public final int t;
    public final boolean u;
    public final String v;

    /** version, service id, client version, calling package, account binder, scopes, extras, account,
     *  default and API features, connection-info support, API feature version, telemetry, attribution tag */
    public GetServiceRequest(int version, int serviceId, int clientVersion, String callingPackage, IBinder accountAccessor,
            Scope[] scopes, Bundle extras, Account account, Feature[] defaultFeatures, Feature[] apiFeatures,
            boolean connectionInfo, int featureVersion, boolean telemetry, String attributionTag) {
        i = version;
        j = serviceId;
        k = clientVersion;
        l = callingPackage;
        m = accountAccessor;
        n = scopes;
        o = extras;
        p = account;
        q = defaultFeatures;
        r = apiFeatures;
        s = connectionInfo;
        t = featureVersion;
        u = telemetry;
        v = attributionTag;
    }
}
