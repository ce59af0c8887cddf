package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CipherUtilTest {

    @Test
    public void decodeUndoesEncodeOnlyWithTheSameKey() {
        String cipher = CipherUtil.encode("k1", "{\"points\":5}", false);
        assertNotEquals("{\"points\":5}", cipher);
        assertEquals(cipher, CipherUtil.encode("k1", "{\"points\":5}", false));
        assertEquals("{\"points\":5}", CipherUtil.decode("k1", cipher, false));
        try {
            assertNotEquals("{\"points\":5}", CipherUtil.decode("k2", cipher, false));
        } catch (IllegalArgumentException expected) {
        }
        assertEquals("Hello", CipherUtil.convert("SGVsbG8="));
    }
}
