package s1.l.c.q1;

import s1.l.c.o1.b;

/** Stand-in for the IronSource SDK, under its obfuscated name: OfferwallListener. */
public interface p {

    /** onOfferwallOpened */
    void a();

    /** onOfferwallShowFailed */
    void a(b error);

    /** onOfferwallAdCredited */
    boolean a(int credits, int totalCredits, boolean totalCreditsFlag);

    /** onOfferwallAvailable */
    void a(boolean available);

    /** onOfferwallClosed */
    void b();

    /** onGetOfferwallCreditsFailed */
    void b(b error);
}
