package com.norbedex.melvolio.support;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import com.norbedex.melvolio.Looping;
import com.norbedex.melvolio.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstructionTest {

    private static Instruction open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Instruction.class).putExtra("type", type);
        return Robolectric.buildActivity(Instruction.class, intent).setup().get();
    }

    @Test
    public void eachTypeShowsItsPictureAndATapCloses() throws Exception {
        for (String type : new String[] {"scratcher", "wheel", "offer"}) {
            Instruction screen = open(type);
            ImageView picture = screen.findViewById(R.id.instruction_text);
            assertTrue(type, Looping.idleUntil(() -> picture.getDrawable() != null, 5000));
            screen.findViewById(R.id.instruction_holder).performClick();
            assertTrue(screen.isFinishing());
        }
        Instruction unknown = open("other");
        Looping.idleUntil(() -> false, 300);
        assertNull(((ImageView) unknown.findViewById(R.id.instruction_text)).getDrawable());
        assertTrue(open(null).isFinishing());
    }
}
