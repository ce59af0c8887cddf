package s1.e.a;

import android.app.Activity;

import com.chartboost.sdk.ChartboostDelegate;

/** Stand-in for the Chartboost SDK, under its obfuscated name: a command (0 start, 6 custom id, 8 delegate). */
public class q_2 {

    public final int type;
    public Activity i;
    public String j;
    public String k;
    public String f;
    public ChartboostDelegate h;

    public q_2(int type) {
        this.type = type;
    }
}
