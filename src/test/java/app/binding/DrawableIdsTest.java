/*
 * For every file in src/main/res/drawable, requires DrawableIds and R.drawable to hold equal
 * values in the field named by the file name up to its first dot.
 */
package app.binding;

import static org.junit.Assert.*;

import java.io.File;
import org.junit.Test;

public class DrawableIdsTest {
    @Test
    public void shippedDrawablesKeepTheirIds() throws Exception {
        String[] shipped = new File("src/main/res/drawable").list();
        assertTrue(shipped.length > 0);
        for (String file : shipped) {
            String name = file.substring(0, file.indexOf('.'));
            assertEquals(name, DrawableIds.class.getField(name).getInt(null), R.drawable.class.getField(name).getInt(null));
        }
    }
}
