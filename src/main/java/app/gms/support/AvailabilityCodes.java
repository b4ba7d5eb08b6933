package app.gms.support;

/**
 * Version constants, compared with the installed package's long version code.
 */
public final class AvailabilityCodes
{
    /**
     * Minimum Play services version code the app asks for.
     */
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;
}
