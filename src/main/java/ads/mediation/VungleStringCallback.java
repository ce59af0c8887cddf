package ads.mediation;

import s1.b.c.q_2;

public class VungleStringCallback implements q_2.b {

    public VungleStringCallback(VungleRewardedAd ad) {}

    // The response is not used
    @Override
    public void a(Object o) {
        final String response = (String) o;
    }
}
