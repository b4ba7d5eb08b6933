package app.gms.support;

public final class ConnectionResult
{
    /**
     * The success result.
     */
    public static final ConnectionResult RESULT_SUCCESS = new ConnectionResult(0);

    /**
     * Status code; 0 is success.
     */
    public final int statusCode;

    /**
     * Only 0 means success. RESULT_SUCCESS is the shared instance for it.
     */
    public ConnectionResult(int statusCode)
    {
        this.statusCode = statusCode;
    }
}
