/*
 * Wraps Android logging behind one lazily created shared instance, tagged "teletekst" and
 * debuggable from the start. Each level writes only while debuggable is set, and a null message is
 * logged as an empty string.
 */
package nl.alvelia.teletekst.util;

public class Log {

    private static Log instance;
    /**
     * Static, so setLogTag changes the tag for every caller; this default holds only until
     * getInstance first runs.
     */
    private static String log_tag="LOGGER";
    private boolean debuggable;

    public static Log getInstance()
    {

        if(instance==null)
        {
            instance=new Log(true);
            instance.setLogTag("teletekst");
        }

        return instance;
    }

    private Log(boolean debuggable)
    {

        this.debuggable=debuggable;
    }
   public  void  v(String s)
    {
        if(debuggable)
        {

            android.util.Log.v(log_tag,s==null?"":s);
        }
    }

    public  void e(String s)
    {
        if(debuggable)
        {

            android.util.Log.e(log_tag,s==null?"":s);
        }
    }

    public void d(String s)
    {
        if(debuggable)
        {

            android.util.Log.d(log_tag,s==null?"":s);
        }
    }
    public void  w(String s)
    {
        if(debuggable)
        {

            android.util.Log.w(log_tag,s==null?"":s);
        }
    }

    public void i(String s)
    {
        if(debuggable)
        {

            android.util.Log.i(log_tag,s==null?"":s);
        }
    }

    /**
     * Turning this off silences all five levels at once.
     */
    public void   setdebuggable(boolean value)
    {

        this.debuggable=value;
    }
    void setLogTag(String s)
    {
        Log.log_tag=s;
    }
}
