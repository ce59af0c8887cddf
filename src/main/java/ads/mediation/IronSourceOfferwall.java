package ads.mediation;

import android.app.Activity;
import android.widget.Toast;

import com.norbedex.melvolio.R;

import app.offers.OfferwallHelper;

import s1.l.c.k0;
import s1.l.c.q1.p;

public final class IronSourceOfferwall implements p {
    public final Activity activity;

    public IronSourceOfferwall(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(s1.l.c.o1.b ironSourceError) {
        OfferwallHelper.ironSourceDialog.dismiss();
        Toast.makeText(activity, ironSourceError.a_4, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean a(int i, int i1, boolean b) {
        return true;
    }

    @Override
    public void a(boolean b) {
        OfferwallHelper.ironSourceDialog.dismiss();
        String PLACEMENT_NAME = activity.getString(R.string.IronSrc_Offerwall_PLACEMENT);
        k0 iro = k0.o();
        String methodName = "showOfferwall(" + PLACEMENT_NAME + ")";
        iro.f_2.a(s1.l.c.o1.c.a.API, methodName, 1);

        try {
            if (!iro.k()) {
                iro.g_3.a(s1.k.a.a.b.g.b.b("showOfferwall can't be called before the Offerwall ad unit initialization completed successfully", "Offerwall"));
                return;
            }

            s1.l.c.p1.k placement = iro.k.c_3.c.a(PLACEMENT_NAME);
            if (placement == null) {
                iro.f_2.a(s1.l.c.o1.c.a.API, "Placement is not valid, please make sure you are using the right placements, using the default placement.", 3);
                placement = iro.k.c_3.c.a();
                if (placement == null) {
                    iro.f_2.a(s1.l.c.o1.c.a.API, "Default placement was not found, please make sure you are using the right placements.", 3);
                    return;
                }
            }
            iro.d_3.a(placement.b);
        } catch (Exception e) {
            iro.f_2.a(s1.l.c.o1.c.a.API, methodName, e);
            iro.g_3.a(s1.k.a.a.b.g.b.b("showOfferwall can't be called before the Offerwall ad unit initialization completed successfully", "Offerwall"));
        }
    }

    @Override
    public void b() {

    }

    @Override
    public void b(s1.l.c.o1.b ironSourceError) {
        OfferwallHelper.ironSourceDialog.dismiss();
        Toast.makeText(activity, ironSourceError.a_4, Toast.LENGTH_LONG).show();
    }
}
