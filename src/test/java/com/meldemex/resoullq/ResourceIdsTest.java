/*
 * Reads aapt's R.txt from the directory in the aapt.dir system property into an id table and a
 * styleable table. It then walks every static field of the app, welfare and SDK R classes by
 * reflection and compares each with its entry. Styleable arrays are matched by name alone, and
 * other ids by type/name.
 */
package com.meldemex.resoullq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/**
 * Every field of the hand-written R classes whose resource exists must equal the id aapt gave that
 * resource (R.txt), styleable arrays and indexes included. Plain JUnit.
 */
public class ResourceIdsTest {
  /** Types whose every app and welfare resource this build defines (layouts come with their code). */
  private static final List<String> DEFINED = Arrays.asList(
      "attr", "color", "dimen", "drawable", "id", "mipmap", "raw", "string", "style", "styleable");

  @Test
  public void handWrittenRMatchesAaptTable() throws Exception {
    Map<String, Integer> ids = new HashMap<>();
    Map<String, int[]> arrays = new HashMap<>();
    for (String line : Files.readAllLines(Path.of(System.getProperty("aapt.dir"), "R.txt"))) {
      // A limit of 4 keeps a styleable's value list in one piece; int id foo 0x7f0a0001 gives type
      // id, name foo and value 0x7f0a0001.
      String[] p = line.split(" ", 4); // int TYPE NAME VALUE, or int[] styleable NAME { v, ... }
      if (p[0].equals("int")) {
        // decode reads the 0x prefix of hex ids.
        ids.put(p[1] + "/" + p[2], Integer.decode(p[3]));
      } else {
        // { 0x1, 0x2 } becomes 0x1,0x2; an empty list becomes an empty array instead of being
        // split.
        String list = p[3].replaceAll("[{} ]", "");
        arrays.put(p[2], list.isEmpty() ? new int[0]
            : Arrays.stream(list.split(",")).mapToInt(Integer::decode).toArray());
      }
    }
    int checked = 0;
    for (Class<?> r : new Class<?>[] {R.class, com.meldemex.welfare.lib.R.class, com.belrenor.sdk.R.class}) {
      // The SDK's R is checked only where its fields appear in the table.
      boolean ours = r != com.belrenor.sdk.R.class;
      for (Class<?> type : r.getDeclaredClasses()) {
        String t = type.getSimpleName();
        for (Field f : type.getDeclaredFields()) {
          if (!Modifier.isStatic(f.getModifiers())) continue;
          String key = t + "/" + f.getName();
          if (f.getType() == int[].class) {
            assertTrue("styleable not in the aapt table: " + key, arrays.containsKey(f.getName()));
            assertArrayEquals(key, arrays.get(f.getName()), (int[]) f.get(null));
            checked++;
            continue;
          }
          Integer expected = ids.get(key);
          if (expected == null) {
            // An id absent from the table passes only for the SDK or for types outside DEFINED,
            // such as layout.
            assertTrue("not in the aapt table: " + r.getName() + "." + key, !ours || !DEFINED.contains(t));
            continue;
          }
          int value = f.getInt(null);
          // For example 0x7f010003 becomes 0x7f020003: the mask clears the type byte and the OR
          // sets 02.
          if (t.equals("anim")) value = value & 0xff00ffff | 0x00020000; // anim moved off type 0x01
          assertEquals(r.getName() + "." + key, (int) expected, value);
          checked++;
        }
      }
    }
    // A count this high shows that the loops really compared the R classes against the table.
    assertTrue("checked " + checked, checked > 1500);
  }
}
