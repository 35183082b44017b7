/*
 * Wraps a single non-null value as a Glide Resource. The constructor rejects null through
 * Preconditions, getResourceClass reports the value's runtime class, getSize counts the resource
 * as 1 and recycle releases nothing.
 */
package com.ralterel.sdk;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class SimpleResource<T> implements Resource<T> {
  protected final T value;

  public SimpleResource(@NonNull T value) {
    Preconditions.checkNotNull(value);
    this.value = value;
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public Class<T> getResourceClass() {
    return (Class<T>) this.value.getClass();
  }

  @NonNull
  @Override
  public final T get() {
    return value;
  }

  @Override
  public final int getSize() {
    return 1;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
