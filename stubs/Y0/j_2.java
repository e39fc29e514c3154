package Y0;

import com.google.android.gms.internal.ads.q5;

/**
 * Stand-in for the compat library's view helper whose w takes its touch events.
 */
public class j_2 {
    public q5 w;
}
