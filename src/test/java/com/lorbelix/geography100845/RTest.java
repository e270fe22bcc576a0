/*
 * Checks by reflection that each id in every nested class of R has top byte 0x7f, one type byte
 * shared by that class alone, and no repeated value.
 */
package com.lorbelix.geography100845;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreWellFormedAppResourceIds() throws Exception {
        Map<Integer, String> typeOwner = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            Set<Integer> seen = new HashSet<>();
            for (Field f : type.getDeclaredFields()) {
                int id = f.getInt(null);
                String name = type.getSimpleName() + "." + f.getName();
                assertEquals(name + " package", 0x7f, id >>> 24);
                // For 0x7f020003 the type byte is 0x02.
                int tt = (id >>> 16) & 0xff;
                // The first field fixes the type byte the rest of the class must match.
                if (typeByte == null) typeByte = tt;
                assertEquals(name + " type", (int) typeByte, tt);
                assertTrue(name + " repeated", seen.add(id));
            }
            // A non-null previous owner means two classes share the type byte; two fieldless
            // classes collide on the null key.
            String other = typeOwner.put(typeByte, type.getSimpleName());
            assertNull(type.getSimpleName() + " shares type with " + other, other);
        }
    }
}
