/*
 * Reads every public static int field of each class nested in R by reflection and checks the IDs'
 * byte layout, type ownership and uniqueness.
 */
package com.garmedor.education25594;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsCarryPackageAndOneTypeByteEachAndNeverRepeat() throws Exception {
        Class<?>[] types = R.class.getDeclaredClasses();
        Map<Integer, Class<?>> typeOwner = new HashMap<>();
        Set<Integer> seen = new HashSet<>();
        for (Class<?> type : types) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // The unsigned shift isolates the top byte; for 0x7f020001 it yields 0x7f.
                assertEquals(name, 0x7f, id >>> 24);
                // The first class to use a type byte claims it, so a second class reusing that
                // byte fails here.
                assertEquals(name, type, typeOwner.computeIfAbsent((id >> 16) & 0xff, b -> type));
                assertTrue(name + " repeats", seen.add(id));
            }
        }
        // A nested class with no fields adds no entry, so this count also fails then.
        assertEquals(types.length, typeOwner.size());
    }
}
