package app.gms.support;

public final class AvailabilityCodes
{
    /**
     * Minimum Play services version code the app asks for.
     */
    public static final int a = 12451000;
}
