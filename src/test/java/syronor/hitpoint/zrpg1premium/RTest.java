/*
 * Checks that both R classes agree with the app's compiled resources. Every constant in each
 * nested type class must be an ID whose entry name is the field name and whose type name is the
 * nested class's name.
 */
package syronor.hitpoint.zrpg1premium;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    @Test
    public void everyIdOfBothRClassesResolvesUnderItsNameAndType() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> r : new Class<?>[] {game.syronor.sendmail.R.class, syronor.hitpoint.zrpg1premium.resources.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                for (Field field : type.getFields()) {
                    // The fields are static ints, so getInt(null) reads them without an instance.
                    int id = field.getInt(null);
                    assertEquals(field.getName(), resources.getResourceEntryName(id));
                    assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                }
            }
        }
    }
}
