package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.obnerix.android.databinding.ToolbarBinding;
import androidx.viewbinding.ViewBindings;
import com.android.volley.Response;
import android.content.Context;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.obnerix.android.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.components.ComponentRegistrar;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/** Library kinds moved out of ComponentRegistry (library copy: Firebase components runtime, Google sign-in settings, CameraX video/output config, Huawei sign request; excluded). */
public final class ComponentRegistryLibraryKinds implements ComponentLookup, InjectProvider, ValueSupplier {
    public Object componentFactory;
    public final int kind;
    public Object executorHolder;
    public Object initResult;
    public Object instances;
    public Object providers;
    public Object components;
    public Object seenDispatchers;

    /**
     * Shared provider returned by getLazyProvider for any dependency that has no set supplier.
     */
    public static final EmptyProvider NOOP = new EmptyProvider(0);

    // Kinds 26 (a Context and lazily built parts) and 6 (four TaskExecutors and two error
    // listeners): nothing in the tree constructs them; moved verbatim out of ComponentRegistry.
    /**
     * Every field except components is a Lazy, so nothing is built when this constructor runs; the
     * LazyInitializer index chooses what each one produces.
     */
    public ComponentRegistry(Context context) {
        this.kind = 26;
        this.components = context;
        Lazy instancesLazy = new Lazy(new LazyInitializer(this, 1));
        this.instances = instancesLazy;
        this.providers = new Lazy(new LazyInitializer(this, 0));
        this.seenDispatchers = new Lazy(new LazyInitializer(this, 2));
        this.executorHolder = new Lazy(DefaultFactory.INSTANCE);
        this.initResult = new Lazy(new LazyInitializer(this, 3));
        this.componentFactory = new Lazy(new DefaultFactory(0, 8));
    }

    public ComponentRegistry(TaskExecutor firstExecutor, TaskExecutor secondExecutor, TaskExecutor thirdExecutor, TaskExecutor fourthExecutor, Response.ErrorListener firstListener, Response.ErrorListener secondListener) {
        this.kind = 6;
        this.componentFactory = ValueProvider.lazy(150, new ValueHolder(this));
        this.components = firstExecutor;
        this.instances = secondExecutor;
        this.providers = thirdExecutor;
        this.seenDispatchers = fourthExecutor;
        this.executorHolder = firstListener;
        this.initResult = secondListener;
    }

    public ComponentRegistry(Executor executor, ArrayList registrars, ArrayList additionalComponents, ComponentFactory2 componentFactory) {
        this.kind = 0;
        this.components = new HashMap();
        this.instances = new HashMap();
        this.providers = new HashMap();
        this.seenDispatchers = new HashSet();
        this.initResult = new AtomicReference();
        this.executorHolder = new ExecutorHolder(executor);
        this.componentFactory = componentFactory;
        ArrayList allComponents = new ArrayList();
        // The executor holder and the registry itself are registered as ordinary components, so
        // other components can declare them as dependencies.
        allComponents.add(ComponentSpec.component(this.executorHolder, ExecutorHolder.class, EventSubscriber.class, EventPublisher.class));
        allComponents.add(ComponentSpec.component(this, ComponentRegistry.class));
        Iterator extraIterator = additionalComponents.iterator();
        while (extraIterator.hasNext()) {
            ComponentSpec spec = (ComponentSpec) extraIterator.next();
            // Null entries in additionalComponents are skipped.
            if (spec != null) {
                allComponents.add(spec);
            }
        }
        ArrayList pendingRegistrars = new ArrayList();
        Iterator registrarIterator = registrars.iterator();
        while (registrarIterator.hasNext()) {
            Object registrarProvider = registrarIterator.next();
            pendingRegistrars.add(registrarProvider);
        }
        ArrayList startupTasks = new ArrayList();
        synchronized (this) {
            Iterator pendingIterator = pendingRegistrars.iterator();
            while (pendingIterator.hasNext()) {
                try {
                    // A registrar that yields null stays in the pending list and adds nothing. One
                    // that throws InvalidRegistrarException is removed with a warning, and loading
                    // goes on with the rest.
                    ComponentRegistrar componentRegistrar = (ComponentRegistrar) ((DeferredRegistrar) pendingIterator.next()).get();
                    if (componentRegistrar != null) {
                        allComponents.addAll(((ComponentFactory2) this.componentFactory).process(componentRegistrar));
                        pendingIterator.remove();
                    }
                } catch (InvalidRegistrarException e) {
                    pendingIterator.remove();
                    Log.w("ComponentDiscovery", "Invalid component registrar.", e);
                }
            }
            // Only the first component providing a given coroutine dispatcher is kept.
            Iterator componentIterator = allComponents.iterator();
            // A component is dropped as a whole once one of its dependencies names a dispatcher
            // already seen on an earlier component, so its other dependencies go with it. The
            // break is needed because this element has already been removed, and a second
            // Iterator.remove on it would throw IllegalStateException.
            while (componentIterator.hasNext()) {
                Object[] array = ((ComponentSpec) componentIterator.next()).dependencies.toArray();
                for (Object dependency : array) {
                    String string = dependency.toString();
                    if (string.contains("kotlinx.coroutines.CoroutineDispatcher")) {
                        if (((HashSet) this.seenDispatchers).contains(string)) {
                            componentIterator.remove();
                            break;
                        } else {
                            ((HashSet) this.seenDispatchers).add(string);
                        }
                    }
                }
            }
            // When components already holds entries, the graph is checked over old and new
            // together, so new components may depend on ones already registered.
            if (((HashMap) this.components).isEmpty()) {
                DependencyGraphResolver.resolveDependencies(allComponents);
            } else {
                ArrayList combined = new ArrayList(((HashMap) this.components).keySet());
                combined.addAll(allComponents);
                DependencyGraphResolver.resolveDependencies(combined);
            }
            Iterator lazyIterator = allComponents.iterator();
            while (lazyIterator.hasNext()) {
                ComponentSpec spec = (ComponentSpec) lazyIterator.next();
                // Each component is wrapped in a LazyProvider, so its instance is created only on
                // first request or during eager initialization.
                LazyProvider lazyProvider = new LazyProvider(new CallableWrapper(this, 0, spec));
                ((HashMap) this.components).put(spec, lazyProvider);
            }
            // The order matters. Both collectors read the LazyProvider values just stored in
            // components, and registerDependencies runs last so it only adds entries for
            // dependencies that nothing registered.
            ArrayList preparedRegistrations = this.prepareRegistrations(allComponents);
            ArrayList pendingRegistrations = this.collectPendingRegistrations();
            startupTasks.addAll(preparedRegistrations);
            startupTasks.addAll(pendingRegistrations);
            this.registerDependencies();
        }
        // Startup tasks run after the synchronized block has ended, so providers reach
        // placeholders and set suppliers without this registry's monitor held.
        Iterator taskIterator = startupTasks.iterator();
        while (taskIterator.hasNext()) {
            ((Runnable) taskIterator.next()).run();
        }
        // initResult holds the flag stored by markInitialized. Eager creation happens here only if
        // that flag is already present; otherwise markInitialized does it when it is first called.
        Boolean eagerFlag = (Boolean) ((AtomicReference) this.initResult).get();
        if (eagerFlag != null) {
            this.initializeEager((HashMap) this.components, eagerFlag);
        }
    }

    /**
     * A null set becomes the empty set, a null map becomes the empty map, and a null signInConfig
     * becomes SignInConfig.DEFAULT. Any value in the map makes the constructor throw, so only an
     * empty or null map gets through.
     */
    public ComponentRegistry(Set set, LockHolder settingsMap, String packageName, String className, SignInConfig signInConfig) {
        this.kind = 5;
        Map map = settingsMap;
        Set requiredSet;
        if (set == null) {
            requiredSet = Collections.EMPTY_SET;
        } else {
            requiredSet = Collections.unmodifiableSet(set);
        }
        this.components = requiredSet;
        if (settingsMap == null) {
            map = Collections.EMPTY_MAP;
        }
        this.providers = map;
        this.seenDispatchers = packageName;
        this.executorHolder = className;
        this.initResult = signInConfig == null ? SignInConfig.DEFAULT : signInConfig;
        Set combinedSet = new HashSet(requiredSet);
        Iterator iterator = map.values().iterator();
        if (iterator.hasNext()) {
            throw Format2.format(iterator);
        }
        // instances keeps its own unmodifiable copy of the required set, separate from the view
        // stored in components.
        this.instances = Collections.unmodifiableSet(combinedSet);
    }

    /**
     * Every argument must be non-null; getClass() throws NullPointerException on a null argument
     * before any field is set.
     */
    public ComponentRegistry(String videoMimeType,
                             InputTimebase videoTimebase,
                             VideoSettings videoSettings,
                             Size resolution,
                             VideoProfileCompat videoProfile,
                             TenBitDynamicRange dynamicRange,
                             Range expectedFrameRateRange) {
        this.kind = 25;
        videoMimeType.getClass();
        videoTimebase.getClass();
        videoSettings.getClass();
        resolution.getClass();
        videoProfile.getClass();
        dynamicRange.getClass();
        expectedFrameRateRange.getClass();
        this.components = videoMimeType;
        this.instances = videoTimebase;
        this.providers = videoSettings;
        this.seenDispatchers = resolution;
        this.executorHolder = videoProfile;
        this.initResult = dynamicRange;
        this.componentFactory = expectedFrameRateRange;
    }

    /**
     * An unknown dependency yields the shared NOOP provider, never null; getProvider below instead
     * returns null.
     */
    @Override
    public synchronized DeferredRegistrar getLazyProvider(Dependency dependency) {
        LazySetSupplier lazySet;
        lazySet = (LazySetSupplier) ((HashMap) this.providers).get(dependency);
        if (lazySet != null) {
            return lazySet;
        }
        return NOOP;
    }

    @Override
    public synchronized DeferredRegistrar getProvider(Dependency dependency) {
        // A null dependency is rejected here; any other unknown dependency returns null.
        Intrinsics.checkNotNull(dependency, "Null interface requested.");
        return (DeferredRegistrar) ((HashMap) this.instances).get(dependency);
    }

    @Override
    public Object get() {
        // Kind 24 builds a MainBinding from the stored providers. Every other kind takes the video
        // path, which expects the field layout of the kind 25 constructor.
        switch (this.kind) {
            case 24:
                return new MainBinding((Context) ((InjectProvider) this.components).get(), (Scheduler2) ((InjectProvider) this.instances).get(), (Provider2) ((InjectProvider) this.providers).get(), (CartWarningInfoBinding) ((CartWarningInfoBinding) this.seenDispatchers).get(), (Executor) ((InjectProvider) this.executorHolder).get(), (Provider2) ((InjectProvider) this.initResult).get(), new ComponentFactory3(22), new FactoryHolder2(20), (Provider2) ((InjectProvider) this.componentFactory).get());
            default:
                String mimeType = (String) this.components;
                final Size size = (Size) this.seenDispatchers;
                final VideoProfileCompat videoProfile = (VideoProfileCompat) this.executorHolder;
                LinkedHashMap profiles = VideoConfigs.PROFILES;
                final FrameRates frameRates = VideoConfigs.resolveFrameRates((VideoSettings) this.providers, (Range) this.componentFactory);
                final int captureRate = frameRates.captureRate;
                final int encodeRate = frameRates.encodeRate;
                Logger2.debug("VidEncVdPrflRslvr", Strings.format(captureRate, encodeRate, "Resolved VIDEO frame rates: Capture frame rate = ", "fps. Encode frame rate = ", "fps."));
                Logger2.debug("VidEncVdPrflRslvr", "Using resolved VIDEO bitrate from EncoderProfiles");
                // The arguments after the profile bitrate come in (target, profile) pairs: bit
                // depth, encode frame rate, width and height.
                final int bitrate = VideoConfigs.scaleBitrate(videoProfile.bitrate, ((TenBitDynamicRange) this.initResult).bitDepth, videoProfile.bitDepth, frameRates.encodeRate, videoProfile.frameRate, size.getWidth(), videoProfile.width, size.getHeight(), videoProfile.height);
                final int profile = videoProfile.profile;
                final EncoderDataSpace dataSpace = VideoConfigs.dataSpaceFor(profile, mimeType);
                final EncoderConfigBuilder videoSpec = EncoderConfig.builder();
                videoSpec.mimeType = mimeType;
                final InputTimebase inputTimebase = (InputTimebase) this.instances;
                EncoderConfig config = null;
                // inputTimebase is checked before resolution, so when both are null the message
                // names inputTimebase.
                if (inputTimebase != null) {
                    videoSpec.inputTimebase = inputTimebase;
                    if (size != null) {
                        videoSpec.resolution = size;
                        videoSpec.bitrate = bitrate;
                        videoSpec.captureFrameRate = captureRate;
                        videoSpec.frameRate = encodeRate;
                        videoSpec.profile = profile;
                        videoSpec.dataSpace = dataSpace;
                        config = videoSpec.build();
                    } else {
                        Failures.nullPointer("Null resolution");
                    }
                } else {
                    Failures.nullPointer("Null inputTimebase");
                }
                return config;
        }
    }

    /**
     * All missing required properties are gathered into one message. For example, with resolution
     * and sessionType unset it reads "Missing required properties: resolution sessionType".
     * initResult, the StreamOptions, is not required and may be null.
     */
    public OutputConfig build() {
        String str;
        if ((Size) this.components == null) {
            str = " resolution";
        } else {
            str = "";
        }
        if ((Size) this.instances == null) {
            str = str.concat(" originalConfiguredResolution");
        }
        if ((TenBitDynamicRange) this.providers == null) {
            str = str.concat(" dynamicRange");
        }
        if ((Integer) this.seenDispatchers == null) {
            str = str.concat(" sessionType");
        }
        if ((Range) this.executorHolder == null) {
            str = str.concat(" expectedFrameRateRange");
        }
        if ((Boolean) this.componentFactory == null) {
            str = str.concat(" zslDisabled");
        }
        if (str.isEmpty()) {
            return new OutputConfig((Size) this.components, (Size) this.instances, (TenBitDynamicRange) this.providers, (Integer) this.seenDispatchers, (Range) this.executorHolder, (StreamOptions) this.initResult, (Boolean) this.componentFactory);
        }
        StateErrors.illegalState("Missing required properties:".concat(str));
        return null;
    }

    public void initializeEager(HashMap hashMap, boolean eagerForDefault) {
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            ComponentSpec spec = (ComponentSpec) entry.getKey();
            DeferredRegistrar provider = (DeferredRegistrar) entry.getValue();
            final int type = spec.type;
            // Type 1 components are always created here. Type 2 components are created only when
            // eagerForDefault is true, and all other types stay lazy.
            if (type == 1) {
                provider.get();
            } else if (type == 2 && eagerForDefault) {
                provider.get();
            }
        }
        ExecutorHolder executorHolder = (ExecutorHolder) this.executorHolder;
        Collection pending;
        // The pending queue is taken and cleared under the holder's own lock, so only one caller
        // ever receives it.
        synchronized (executorHolder) {
            pending = executorHolder.pendingEvents;
            if (pending != null) {
                executorHolder.pendingEvents = null;
            } else {
                pending = null;
            }
        }
        if (pending != null) {
            Iterator pendingIterator = pending.iterator();
            if (pendingIterator.hasNext()) {
                throw Format2.format(pendingIterator);
            }
        }
    }

    public void markInitialized(boolean eagerForDefault) {
        AtomicReference atomicReference = (AtomicReference) this.initResult;
        Boolean flag = eagerForDefault;
        // Only the caller that sets the flag first runs eager initialization.
        do {
            if (atomicReference.compareAndSet(null, flag)) {
                HashMap hashMap;
                // The map is copied under the lock, and eager creation then runs on the copy with
                // the lock released.
                synchronized (this) {
                    hashMap = new HashMap((HashMap) this.components);
                }
                initializeEager(hashMap, eagerForDefault);
                return;
            }
        } while (atomicReference.get() == null);
    }

    public void registerDependencies() {
        Iterator specIterator = ((Set) ((HashMap) this.components).keySet()).iterator();
        while (specIterator.hasNext()) {
            ComponentSpec spec = (ComponentSpec) specIterator.next();
            Iterator requirementIterator = ((Set) spec.requirements).iterator();
            while (requirementIterator.hasNext()) {
                Requirement requirement = (Requirement) requirementIterator.next();
                // Type 2 requirements are looked up in providers. One with no contributors gets an
                // empty LazySetSupplier, so getLazyProvider returns an empty set supplier for it
                // instead of NOOP.
                if (requirement.type == 2 && !((HashMap) this.providers).containsKey(requirement.dependency)) {
                    HashMap hashMap = (HashMap) this.providers;
                    Dependency dependency = requirement.dependency;
                    Set emptySet = Collections.EMPTY_SET;
                    LazySetSupplier internalProvider = new LazySetSupplier();
                    internalProvider.resolvedSet = null;
                    internalProvider.pendingSuppliers = Collections.newSetFromMap(new ConcurrentHashMap());
                    internalProvider.pendingSuppliers.addAll(emptySet);
                    hashMap.put(dependency, internalProvider);
                } else {
                    if (!((HashMap) this.instances).containsKey(requirement.dependency)) {
                        int type = requirement.type;
                        if (type == 1) {
                            Dependency dependency = requirement.dependency;
                            // A type 1 requirement must already have a provider in instances; a
                            // missing one fails construction with the unsatisfied component and
                            // dependency in the message.
                            throw new DependencyCycleException("Unsatisfied dependency for component " + spec + ": " + dependency, 2);
                        } else if (type != 2) {
                            HashMap hashMap = (HashMap) this.instances;
                            Dependency dependency = requirement.dependency;
                            DnErrors emptyHandler = Registration.EMPTY_HANDLER;
                            EmptyProvider emptyProvider = Registration.EMPTY_PROVIDER;
                            Registration registration = new Registration();
                            registration.handler = emptyHandler;
                            registration.delegate = emptyProvider;
                            hashMap.put(dependency, registration);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only kind 0 components are handled here. The first provider for a dependency takes the slot
     * in instances directly; later ones are handed over through tasks the caller runs.
     */
    public ArrayList prepareRegistrations(ArrayList specs) {
        HashMap hashMap = (HashMap) this.instances;
        ArrayList tasks = new ArrayList();
        Iterator specIterator = specs.iterator();
        while (specIterator.hasNext()) {
            ComponentSpec spec = (ComponentSpec) specIterator.next();
            if (spec.kind == 0) {
                DeferredRegistrar provider = (DeferredRegistrar) ((HashMap) this.components).get(spec);
                for (Dependency next : (Set<Dependency>) spec.dependencies) {
                    if (!hashMap.containsKey(next)) {
                        hashMap.put(next, provider);
                    } else {
                        // An entry already here is expected to be the Registration placeholder
                        // left by registerDependencies. The task hands this provider to it only
                        // after the registry lock is released.
                        Registration registration = (Registration) hashMap.get(next);
                        tasks.add(new DeferredTask(registration, 9, provider));
                    }
                }
            }
        }
        return tasks;
    }

    /**
     * Components of any kind other than 0 are set contributions. Their providers are grouped by
     * dependency, and the HashSet counts one provider only once per dependency.
     */
    public ArrayList collectPendingRegistrations() {
        final HashMap setProviders = (HashMap) this.providers;
        ArrayList tasks = new ArrayList();
        HashMap providersByDependency = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.components).entrySet()) {
            ComponentSpec spec = (ComponentSpec) entry.getKey();
            if (spec.kind == 0) {
                continue;
            }
            DeferredRegistrar provider = (DeferredRegistrar) entry.getValue();
            for (Dependency dependency : (Set<Dependency>) spec.dependencies) {
                if (!providersByDependency.containsKey(dependency)) {
                    providersByDependency.put(dependency, new HashSet());
                }
                ((Set) providersByDependency.get(dependency)).add(provider);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) providersByDependency.entrySet()) {
            // A dependency with no supplier yet gets one seeded with all of its providers at once.
            // An existing supplier instead gets one DeferredTask per provider, which runs after
            // the lock is released.
            if (!setProviders.containsKey(entry.getKey())) {
                Dependency dependency = (Dependency) entry.getKey();
                Set values = (Set) entry.getValue();
                LazySetSupplier lazySet = new LazySetSupplier();
                lazySet.resolvedSet = null;
                lazySet.pendingSuppliers = Collections.newSetFromMap(new ConcurrentHashMap());
                lazySet.pendingSuppliers.addAll(values);
                setProviders.put(dependency, lazySet);
                continue;
            }
            LazySetSupplier lazySet = (LazySetSupplier) setProviders.get(entry.getKey());
            for (DeferredRegistrar provider : (Set<DeferredRegistrar>) entry.getValue()) {
                tasks.add(new DeferredTask(lazySet, 10, provider));
            }
        }
        return tasks;
    }

    /**
     * A null resolution is reported and the field keeps its previous value.
     */
    public void setResolution(Size resolution) {
        if (resolution != null) {
            this.components = resolution;
            return;
        }
        Failures.nullPointer("Null resolution");
    }

    @Override
    public String toString() {
        // Only kind 16 has its own format. It prints components, instances, providers,
        // executorHolder and initResult as method, query, payload, url and tid; seenDispatchers
        // and componentFactory are not printed.
        switch (this.kind) {
            case 16:
                StringBuilder sb = new StringBuilder("SignMessageReq{method='");
                sb.append((String) this.components);
                sb.append("', query='");
                sb.append((String) this.instances);
                sb.append("', payload='");
                sb.append((String) this.providers);
                sb.append("', url='");
                sb.append((String) this.executorHolder);
                sb.append("', tid='");
                return UrlBuilder2.finish(sb, (String) this.initResult, "'}");
            default:
                return super.toString();
        }
    }
}
