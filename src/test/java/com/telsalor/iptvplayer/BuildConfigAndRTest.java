/*
 * Uses reflection to check generated build constants: DEBUG must match a "debug" BUILD_TYPE in app
 * and module, and resource IDs in R must be unique app IDs.
 */
package com.telsalor.iptvplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class BuildConfigAndRTest {
  @Test
  public void appDebugFollowsBuildType() {
    assertEquals("debug".equals(BuildConfig.BUILD_TYPE), BuildConfig.DEBUG);
  }

  @Test
  public void moduleDebugFollowsBuildTypeAndNamesItsPackage() {
    assertEquals(
        "debug".equals(com.fenlebex.vlc.BuildConfig.BUILD_TYPE), com.fenlebex.vlc.BuildConfig.DEBUG);
    // The module's declared package name must equal the Java package its BuildConfig lives in.
    assertEquals(
        com.fenlebex.vlc.BuildConfig.class.getPackageName(),
        com.fenlebex.vlc.BuildConfig.LIBRARY_PACKAGE_NAME);
  }

  @Test
  public void resourceIdsAreAppIdsTypedPerClassAndUnique() throws IllegalAccessException {
    Set<Integer> seen = new HashSet<>();
    // Without this check, an empty R would let the loop pass vacuously.
    assertTrue(R.class.getDeclaredClasses().length > 0);
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Set<Integer> typeBytes = new HashSet<>();
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        // Top byte 0x7f marks an app resource; the field name labels any failure.
        assertEquals(field.getName(), 0x7f, id >>> 24);
        typeBytes.add((id >>> 16) & 0xff);
        assertTrue(field.getName(), seen.add(id));
      }
      // Bits 16–23 hold the type ID, so each nested class must use exactly one.
      assertEquals(type.getSimpleName(), 1, typeBytes.size());
    }
  }
}
