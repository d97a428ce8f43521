/*
 * Supplies component instances for a component container, choosing by the kind fixed at
 * construction. Kind 0 delegates to TransportRegistrar, and any other kind builds a heartbeat a_2.
 * The shared TRANSPORT and HEARTBEAT instances cover both branches.
 */
package app.firebase;

import android.content.Context;

import com.google.firebase.datatransport.TransportRegistrar;

import app.components.ComponentCreator;
import app.components.ComponentLookup;
import app.components.RestrictedLookup;
import app.heartbeat.HeartBeatSource;

public final class ComponentFactory implements ComponentCreator {
    @Override
    public final Object create(ComponentLookup componentContainer) {
        switch (this.kind) {
            case 0:
                return TransportRegistrar.a(componentContainer);
            default:
                // The casts require the container passed in to be a RestrictedLookup; any other
                // ComponentLookup throws ClassCastException here. The a_2 gets the Context
                // instance and a HeartBeatSource provider, not a HeartBeatSource instance.
                return new com.google.firebase.heartbeatinfo.a_2(((RestrictedLookup) componentContainer).get(Context.class), ((RestrictedLookup) componentContainer).getProvider(HeartBeatSource.class));
        }
    }

    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    public static final ComponentFactory TRANSPORT = new ComponentFactory(0);
    public static final ComponentFactory HEARTBEAT = new ComponentFactory(1);
}
