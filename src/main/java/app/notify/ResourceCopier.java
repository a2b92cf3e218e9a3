/*
 * Copies the raw preview resource into a named file in the app's files directory in 1 KB chunks,
 * forcing it to storage before both streams close.
 */
package app.notify;

import android.content.Context;

import co.lvdou.livewallpaper.ld37436.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ResourceCopier {
    public static void copyPreviewTo(String fileName, Context context) throws IOException {
        try (InputStream in = context.getResources().openRawResource(R.raw.preview);
             FileOutputStream o = context.openFileOutput(fileName, Context.MODE_WORLD_READABLE)) {
            int count;
            byte[] buffer = new byte[1024];
            while ((count = in.read(buffer)) >= 0)
                o.write(buffer, 0, count);

            // force(true) writes the file's content and metadata through to the storage device.
            o.getChannel().force(true);
            o.flush();
        }
    }
}
