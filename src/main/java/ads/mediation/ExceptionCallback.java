package ads.mediation;

import s1.b.c.q_2;
import s1.b.c.u;

public final class ExceptionCallback implements q_2.a{

    @Override
    public void a(u error) {
        final String errorMessage = error.getMessage();
    }
}
