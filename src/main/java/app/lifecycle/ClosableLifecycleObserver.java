/*
 * Combines Closeable and m_2 with an AndroidX lifecycle observer, so close is called when the
 * observed lifecycle reaches ON_DESTROY.
 */
package app.lifecycle;

import R2.m_2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

public interface ClosableLifecycleObserver extends m_2, Closeable, LifecycleObserver {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
