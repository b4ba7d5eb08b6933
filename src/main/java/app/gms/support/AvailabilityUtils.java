package app.gms.support;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AvailabilityUtils
{
    /**
     * Set once the availability notification was cancelled; shared by the whole process.
     */
    public static final AtomicBoolean a = new AtomicBoolean();
}
