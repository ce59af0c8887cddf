package app.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class VersionTest {

    @Test
    public void comparesVersionsAndRejectsNullThroughIntrinsics() {
        assertTrue(Version.CURRENT.compareTo(new Version(1, 4, 0)) < 0);
        assertEquals(new Version(1, 3, 50), Version.CURRENT);
        try {
            Version.CURRENT.compareTo(null);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith(", parameter other"));
        }
    }
}
