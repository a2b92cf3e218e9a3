/*
 * Checks that ResourceCopier.copyPreviewTo writes the raw preview resource into the app's files
 * directory under the given name, comparing the copy byte for byte with the resource read
 * directly.
 */
package app.notify;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import co.lvdou.livewallpaper.ld37436.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceCopierTest {
    @Test
    public void copiesPreviewByteForByte() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ResourceCopier.copyPreviewTo("preview.png", context);

        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        try (InputStream in = context.getResources().openRawResource(R.raw.preview)) {
            in.transferTo(expected);
        }
        // A non-empty resource keeps the comparison from passing on two empty arrays.
        assertTrue(expected.size() > 0);
        File copy = new File(context.getFilesDir(), "preview.png");
        assertArrayEquals(expected.toByteArray(), Files.readAllBytes(copy.toPath()));
    }
}
