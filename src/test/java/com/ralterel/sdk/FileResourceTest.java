/*
 * Tests two Glide loading pieces: the ByteBuffer file loader hands a file's bytes to its callback
 * or reports a failure for a missing file, and SimpleResource holds one value, reports size 1 and
 * rejects null.
 */
package com.ralterel.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileResourceTest {

    /**
     * Records what the fetcher reports; whichever method is not called leaves its field null.
     */
    private static class Callback implements DataFetcher.DataCallback<ByteBuffer> {
        ByteBuffer data;
        Exception failure;

        @Override
        public void onDataReady(ByteBuffer data) {
            this.data = data;
        }

        @Override
        public void onLoadFailed(Exception e) {
            failure = e;
        }
    }

    /**
     * The factory is built with null and a size of 10x10 is passed; the callback is read as soon
     * as loadData returns, so the test expects the fetcher to answer before returning.
     */
    private Callback load(File file) {
        ModelLoader<File, ByteBuffer> loader =
                new ByteBufferFileModelLoader.ByteBufferFileLoaderFactory().build(null);
        Callback callback = new Callback();
        loader.buildLoadData(file, 10, 10, new Options()).fetcher.loadData(Priority.NORMAL, callback);
        return callback;
    }

    @Test
    public void servesFileBytesAndReportsAMissingFile() throws Exception {
        File file = File.createTempFile("bytes", ".bin");
        Files.write(file.toPath(), new byte[] {1, 2, 3, 4});

        Callback read = load(file);
        // remaining() counts the bytes from position to limit, so the copy holds exactly what the
        // fetcher served.
        byte[] bytes = new byte[read.data.remaining()];
        read.data.get(bytes);
        assertArrayEquals(new byte[] {1, 2, 3, 4}, bytes);

        Callback missing = load(new File(file.getParent(), "missing.bin"));
        // A missing file gives no data and a recorded failure rather than a thrown exception.
        assertNull(missing.data);
        assertNotNull(missing.failure);
    }

    @Test
    public void simpleResourceHoldsOneValueAndRefusesNull() {
        SimpleResource<String> resource = new SimpleResource<>("value");
        assertSame("value", resource.get());
        assertEquals(1, resource.getSize());
        assertThrows(NullPointerException.class, () -> new SimpleResource<String>(null));
    }
}
