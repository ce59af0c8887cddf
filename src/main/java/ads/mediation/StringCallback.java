package ads.mediation;

import s1.b.c.q_2;

public final class StringCallback implements q_2.b {

    // The response is not used
    @Override
    public void a(Object o) {
        final String response = (String) o;
    }
}
