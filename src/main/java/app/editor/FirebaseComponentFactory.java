/*
 * Serves several single-method roles in one class, with kind choosing what create returns. Kinds 0
 * to 2 return ExecutorsRegistrar's background, lite and blocking executors, 3 returns the
 * main-thread executor, and 4 builds an installations instance from the container. Any other kind
 * returns a UserAgentBuilder over every registered LibraryVersionEntry. The Volley error callback
 * and processRegistrar behave the same for every kind.
 */
package app.editor;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import components.InstanceFactory;
import components.QualifiedKey;
import components.RegistrarFactory;
import executors.MainThreadExecutor;
import platform.LibraryVersionEntry;
import platform.PublisherFactory;
import platform.UserAgentBuilder;
import platform.VersionRegistry;
import registry.RegistrarProcessor;
import text.watch.ComponentLookup;

import java.util.List;
import java.util.Set;

public final class FirebaseComponentFactory implements Response.ErrorListener, RegistrarProcessor, PublisherFactory, InstanceFactory, RegistrarFactory {
    /**
     * Fixed at construction; only create reads it.
     */
    public final int kind;

    public FirebaseComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Request errors produce no action; the shared static handler is read and nothing else
        // happens.
        Handler handler = KeyboardFragment.handler;
    }

    @Override
    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        // The registrar's component list is returned as is, with no filtering.
        return componentRegistrar.getComponents();
    }

    @Override
    public final Object create(ComponentLookup container) {
        switch (this.kind) {
            case 0:
                return ExecutorsRegistrar.BG_EXECUTOR.get();
            case 1:
                return ExecutorsRegistrar.LITE_EXECUTOR.get();
            case 2:
                return ExecutorsRegistrar.BLOCKING_EXECUTOR.get();
            case 3:
                return MainThreadExecutor.INSTANCE;
            case 4:
                return FirebaseInstallationsRegistrar.buildInstallations(container);
            default:
                {
                    // Gathers all LibraryVersionEntry instances the container holds, for the
                    // builder.
                    Set versions = container.allOf(QualifiedKey.of(LibraryVersionEntry.class));
                    VersionRegistry registry = VersionRegistry.instance;
                    // Double-checked creation of the shared VersionRegistry. The unlocked read
                    // avoids the lock once it exists, and the re-read inside the lock stops two
                    // threads from each creating one.
                    if (registry == null) {
                        synchronized (VersionRegistry.class) {
                            registry = VersionRegistry.instance;
                            if (registry == null) {
                                registry = new VersionRegistry(0);
                                VersionRegistry.instance = registry;
                            }
                        }
                    }
                    return new UserAgentBuilder(versions, registry);
                }
        }
    }
}
