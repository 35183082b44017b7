/*
 * Lets Glide load a File model as a ByteBuffer. The factory creates the loader, and buildLoadData
 * keys each load on the File and hands it to a private fetcher. The fetcher reads the whole file
 * through BufferUtils.toByteBuffer inside loadData. A read failure is reported through
 * onLoadFailed and a success through onDataReady, so each loadData call triggers exactly one of
 * the two callbacks. Results are labelled as DataSource.LOCAL.
 */
package com.ralterel.sdk;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferFileModelLoader implements ModelLoader<File, ByteBuffer> {

  @Override
  public LoadData<ByteBuffer> buildLoadData(File model, int width, int height,
      Options options) {
    // ObjectKey(model) ties the cache key to File equality, so two File objects with the same path
    // share cached results.
    return new LoadData<>(new ObjectKey(model), new ByteBufferFileFetcher(model));
  }

  @Override
  public boolean handles(File model) {
    // Accepts every File, so this loader is offered for any File model it is registered for.
    return true;
  }

  /**
   * Fetches {@link ByteBuffer}s from files.
   */
  private static final class ByteBufferFileFetcher implements DataFetcher<ByteBuffer> {

    private final File file;

    ByteBufferFileFetcher(File file) {
      this.file = file;
    }

    @Override
    public void loadData(@NonNull Priority priority,
        @NonNull DataCallback<? super ByteBuffer> callback) {
      ByteBuffer result;
      try {
        result = BufferUtils.toByteBuffer(file);
      } catch (IOException e) {
        // The debug log is written only when the "ByteBufferFileLoader" tag is loggable at DEBUG;
        // the failure is still passed to the callback either way.
        if (Log.isLoggable("ByteBufferFileLoader", Log.DEBUG)) {
          Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
        }
        callback.onLoadFailed(e);
        // Returning here keeps onDataReady from also running after a failure.
        return;
      }

      callback.onDataReady(result);
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @NonNull
    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }

  /**
   * Factory for loading {@link ByteBuffer}s from {@link File}s.
   */
  public static class ByteBufferFileLoaderFactory
      implements ModelLoaderFactory<File, ByteBuffer> {

    @NonNull
    @Override
    public ModelLoader<File, ByteBuffer> build(@NonNull MultiModelLoaderFactory multiFactory) {
      return new ByteBufferFileModelLoader();
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
