/*
 * Dumps the resource table of target/resources.apk with aapt, then asserts that each public field
 * of every nested class of R appears there as a spec entry with the same hex id, type and name.
 */
package com.ixnolor.inochi;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdNamesItsPackagedResource() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "dump", "resources", "target/resources.apk").start();
        String table = new String(aapt.getInputStream().readAllBytes());
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // %08x zero-pads the id to eight hex digits, so a field icon in class drawable
                // holding 65538 yields "spec resource 0x00010002
                // com.ixnolor.inochi:drawable/icon:".
                String entry = String.format("spec resource 0x%08x com.ixnolor.inochi:%s/%s:",
                        field.getInt(null), type.getSimpleName(), field.getName());
                // The expected entry doubles as the failure message, naming the unmatched field.
                assertTrue(entry, table.contains(entry));
            }
        }
    }
}
