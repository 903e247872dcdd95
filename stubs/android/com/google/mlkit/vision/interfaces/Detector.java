package com.google.mlkit.vision.interfaces;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;

/** Stand-in for ML Kit's Detector (ML Kit isn't served): processes an image into a result. */
public interface Detector<T> extends Closeable {
    Task<T> process(InputImage image);

    @Override
    void close();
}
