// Stand-in for Firebase's ExecutorsRegistrar: lazily made background, blocking and lite pools.
package com.google.firebase.concurrent;

import app.editor.FirebaseComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import components.LazyValue;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar implements ComponentRegistrar {
    private static final int CPUS = Runtime.getRuntime().availableProcessors();
    public static final LazyValue<ScheduledExecutorService> BG_EXECUTOR = new LazyValue<>(() -> pool("background", Math.max(2, CPUS)));
    /**
     * Firebase's blocking pool is unbounded; this stub caps it at four.
     */
    public static final LazyValue<ScheduledExecutorService> BLOCKING_EXECUTOR = new LazyValue<>(() -> pool("blocking", 4));
    public static final LazyValue<ScheduledExecutorService> LITE_EXECUTOR = new LazyValue<>(() -> pool("lite", CPUS));

    private static ScheduledExecutorService pool(String name, int threads) {
        // Threads get no priority or strict-mode policy here, unlike Firebase's.
        return Executors.newScheduledThreadPool(threads, r -> {
            Thread thread = new Thread(r, "Firebase " + name);
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public List<?> getComponents() {
        return Arrays.asList(new FirebaseComponentFactory(0), new FirebaseComponentFactory(1),
                new FirebaseComponentFactory(2), new FirebaseComponentFactory(3));
    }
}
