/*
 * Exposes a shared DeliveryMode instance built by passing null to the superclass.
 */
package app.mvrx;

import com.airbnb.mvrx.DeliveryMode;

public final class UniqueDelivery extends DeliveryMode {
    public static final UniqueDelivery INSTANCE = new UniqueDelivery();

    public UniqueDelivery() {
        super(null);
    }
}
