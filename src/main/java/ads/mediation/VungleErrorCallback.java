package ads.mediation;

import s1.b.c.q_2;
import s1.b.c.u;

public class VungleErrorCallback implements q_2.a {

    public VungleErrorCallback(VungleRewardedAd ad) {}

    @Override
    public void a(u error) {
        final String errorMessage = error.getMessage();
    }
}
