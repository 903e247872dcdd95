/*
 * On first class initialization, registers a FeedbackClickListener built from kind 0 and a
 * Provider(4) under the key from KeySource.get() in the shared Registry's entries.
 */
package app.init;

import appupdate.Provider;

import unnamed.CategoryClickListener;
import app.cart.FeedbackClickListener;
import unnamed.Registry;

import keys.KeySource;

import types.TypeKey;

public abstract class AppBootstrap {
    public static volatile CategoryClickListener registry;

    static {
        Registry shared = Registry.instance;
        TypeKey key = KeySource.get();
        Provider provider = new Provider(4);
        // If Registry.instance is null, this fails with a NullPointerException before anything is
        // registered.
        shared.getClass();
        FeedbackClickListener factory = new FeedbackClickListener(0, provider);
        shared.entries.register(key, factory);
    }
}
