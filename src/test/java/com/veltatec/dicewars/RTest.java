/*
 * Robolectric tests that every public field of the generated R.drawable and R.raw classes maps to
 * a resource of the same name and type, that each drawable loads, and that each raw resource's
 * bytes match its source file.
 */
package com.veltatec.dicewars;

import static org.junit.Assert.*;

import android.content.res.Resources;
import android.util.TypedValue;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
	private final Resources res = RuntimeEnvironment.getApplication().getResources();

	/**
	 * Fields are static, so getInt takes null; the name check catches an id that points at a
	 * different resource.
	 */
	private int id(Field field, String type) throws Exception {
		int id = field.getInt(null);
		assertEquals("com.veltatec.dicewars:" + type + "/" + field.getName(), res.getResourceName(id));
		return id;
	}

	@Test
	public void everyDrawableLoadsById() throws Exception {
		for (Field field : R.drawable.class.getFields())
			assertNotNull(res.getDrawable(id(field, "drawable"), null));
	}

	@Test
	public void everyRawResourceOpensById() throws Exception {
		for (Field field : R.raw.class.getFields()) {
			int id = id(field, "raw");
			TypedValue value = new TypedValue();
			// For a file resource, value.string holds its packaged path, which resolved against
			// src/main locates the source file to compare byte for byte.
			res.getValue(id, value, true);
			try (InputStream in = res.openRawResource(id)) {
				assertArrayEquals(Files.readAllBytes(Path.of("src/main", value.string.toString())), in.readAllBytes());
			}
		}
	}
}
