// Stand-in for the compat helper that starts an activity with options.
package compat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityStarter {
    public static void start(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }
}
