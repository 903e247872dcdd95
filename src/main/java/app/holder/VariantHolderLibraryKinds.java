package app.holder;

import app.core.DynamicRangeSpec;
import app.core.FrameRateDefaults;
import app.core.UrlBuilder;
import backend.BackendSet;
import caching.Caches;
import camera.InputTimebase;
import camera.VideoProfile;
import checks.ParameterChecks;
import unnamed.ClockSource;
import collection.KeyMap;
import dispatch.DispatcherHolder;
import encoder.ColorSpec;
import encoder.VideoConfig;
import encoder.VideoConfigBuilder;
import encoding.EncoderConfigUtil;
import factories.ComponentFactory;
import holders.MultiHolder;
import unnamed.ValueFactory;
import unnamed.LazyValue;
import logging.EncoderLogger;
import notify.UpdateDispatchTask;
import options.ExtraOptions;
import unnamed.ValueProvider;
import relay.UpdateRelayTask;
import spec.EncoderSpec;
import spec.Texts;
import store.EventStore;
import store.MetricsStore;
import supply.ValueSource;
import sync.Guard;
import timing.TickSource;
import work.ScheduledJob;
import unnamed.Scheduler;

/**
 * Library copy: the kinds and members of VariantHolder that serve only library internals that no
 * served library holds (AppMetrica billing, a DI cache, Google datatransport upload job, CameraX video encoder config, Huawei sign request), moved here verbatim from VariantHolder. Not compiled
 * (excluded in pom.xml); VariantHolder keeps the app kinds.
 */
final class VariantHolderLibraryKinds {
    // The moved members keep their own class name, so the constructors stay as they were.
    static final class VariantHolder {
   /**
    * The interface methods below only tell kind 2 apart from everything else. The default branch
    * uses kind 3's layout, so any other kind casts whatever sits in that slot.
    */
   @Override
   public Executor a() {
      switch (this.kind) {
         case 2:
            return (Executor) second;
         default:
            return (Executor) third;
      }
   }

   /**
    * Stores the update in a slot that the matching constructor leaves empty: seventh for kind 2,
    * second otherwise. In the default branch this overwrites second, which kind 4 uses for its
    * item set.
    */
   @Override
   public void a(com.yandex.metrica.impl.ob.i_2 pendingUpdate) {
      switch (this.kind) {
         case 2:
            this.setPendingUpdate(pendingUpdate);
            return;
         default:
            this.setQueuedUpdate(pendingUpdate);
            return;
      }
   }

   /**
    * Returns the executor that b() uses to dispatch. Kind 2 keeps it in third, kind 3 in fourth.
    */
   @Override
   public Executor c() {
      switch (this.kind) {
         case 2:
            return (Executor) third;
         default:
            return (Executor) fourth;
      }
   }

   /**
    * The sender sits in sixth for kind 2 and in fifth for kind 3.
    */
   @Override
   public com.yandex.metrica.impl.ob.m_2 d() {
      switch (this.kind) {
         case 2:
            return (com.yandex.metrica.impl.ob.m_2) sixth;
         default:
            return (com.yandex.metrica.impl.ob.m_2) fifth;
      }
   }

   /**
    * The manager slot differs by kind: fifth holds the kind 2 manager, seventh the kind 3 one.
    */
   @Override
   public com.yandex.metrica.impl.ob.o_2 f() {
      switch (this.kind) {
         case 2:
            return (com.yandex.metrica.impl.ob.d_2) fifth;
         default:
            return (com.yandex.metrica.impl.ob.h) seventh;
      }
   }

   /**
    * The listener slot differs by kind: fourth for kind 2, sixth for kind 3.
    */
   @Override
   public com.yandex.metrica.impl.ob.l_2 e() {
      switch (this.kind) {
         case 2:
            return (com.yandex.metrica.impl.ob.c_2) fourth;
         default:
            return (com.yandex.metrica.impl.ob.f_2) sixth;
      }
   }

   /**
    * Dispatches only if an update was stored through a(); with nothing stored this does nothing.
    * The slot read here must be the same one a() writes for this kind.
    */
   @Override
   public void b() {
      switch (this.kind) {
         case 2: {
            com.yandex.metrica.impl.ob.i_2 pending = (com.yandex.metrica.impl.ob.i_2) seventh;
            if (pending != null) {
               UpdateDispatchTask task = new UpdateDispatchTask(this, pending);
               ((Executor) third).execute(task);
            }
            return;
         }
         default: {
            com.yandex.metrica.impl.ob.i_2 queued = (com.yandex.metrica.impl.ob.i_2) second;
            if (queued != null) {
               UpdateRelayTask task = new UpdateRelayTask(this, queued);
               ((Executor) fourth).execute(task);
            }
            return;
         }
      }
   }

   /**
    * Kind 3 layout: first context, third worker executor, fourth UI executor, fifth sender, sixth
    * listener, seventh manager. The listener and manager are not checked, so e() and f() may
    * return null.
    */
   public VariantHolder(Context context, Executor workerExecutor, Executor uiExecutor, com.yandex.metrica.impl.ob.n_2 billingInfoStorage, com.yandex.metrica.impl.ob.m_2 billingInfoSender, com.yandex.metrica.impl.ob.f_2 billingInfoListener, com.yandex.metrica.impl.ob.h billingInfoManager) {
      this.kind = 3;
      ParameterChecks.requireParameter(context, "context");
      ParameterChecks.requireParameter(workerExecutor, "workerExecutor");
      ParameterChecks.requireParameter(uiExecutor, "uiExecutor");
      ParameterChecks.requireParameter(billingInfoStorage, "billingInfoStorage");
      ParameterChecks.requireParameter(billingInfoSender, "billingInfoSender");
      this.first = context;
      this.third = workerExecutor;
      this.fourth = uiExecutor;
      this.fifth = billingInfoSender;
      this.sixth = billingInfoListener;
      this.seventh = billingInfoManager;
   }

   /**
    * Kind 4. A null set or null map is replaced by an empty one. A null options value falls back
    * to ExtraOptions.DEFAULT.
    */
   public VariantHolder(Set updatesConfig, KeyMap autoInappHistoryProvider, String apiKey, String sdkVersion, ExtraOptions permissionExtractor) {
      this.kind = 4;
      Map entries = autoInappHistoryProvider;
      Set items;
      if (updatesConfig == null) {
         items = Collections.emptySet();
      } else {
         items = Collections.unmodifiableSet(updatesConfig);
      }

      this.first = items;
      if (autoInappHistoryProvider == null) {
         entries = Collections.emptyMap();
      }

      this.third = entries;
      this.fourth = apiKey;
      this.fifth = sdkVersion;
      this.sixth = permissionExtractor == null ? ExtraOptions.DEFAULT : permissionExtractor;
      // allItems is a separate copy, so second does not follow later changes to the caller's set.
      // first is only an unmodifiable view of that set.
      HashSet allItems = new HashSet<>(items);
      // Any value in the map fails here.
      Iterator iterator = entries.values().iterator();
      if (iterator.hasNext()) {
         throw UrlBuilder.createUnexpectedElementException(iterator);
      }
      this.second = Collections.unmodifiableSet(allItems);
   }

   /**
    * Both setters are synchronized on this holder, so writes from different threads are
    * serialised.
    */
   private synchronized void setPendingUpdate(com.yandex.metrica.impl.ob.i_2 pendingUpdate) {
      this.seventh = pendingUpdate;
   }

   private synchronized void setQueuedUpdate(com.yandex.metrica.impl.ob.i_2 pendingUpdate) {
      this.second = pendingUpdate;
   }

   public VariantHolder(Context context, Executor workerExecutor, Executor uiExecutor, com.yandex.metrica.impl.ob.c_2 billingInfoListener, com.yandex.metrica.impl.ob.d_2 billingInfoManager, com.yandex.metrica.impl.ob.m_2 billingInfoSender) {
      this.kind = 2;
      this.first = context;
      this.second = workerExecutor;
      this.third = uiExecutor;
      this.fourth = billingInfoListener;
      this.fifth = billingInfoManager;
      this.sixth = billingInfoSender;
   }

   /**
    * Kind 16 keeps the six factories and dispatchers in first to sixth, and the cache in seventh.
    */
   public VariantHolder(ComponentFactory settingsControllerFactory, ComponentFactory eventFtueUseCaseFactory, ComponentFactory logoutUseCaseFactory, ComponentFactory getIsFirstLaunchUseCaseFactory, DispatcherHolder coroutineDispatcherInApp, DispatcherHolder coroutineDispatcherIO) {
      this.kind = 16;
      // this is handed to the cache holder before first to sixth are assigned. Anything that reads
      // them during Caches.create sees null.
      this.seventh = Caches.create(150, new MultiHolder(5, this));
      this.first = settingsControllerFactory;
      this.second = eventFtueUseCaseFactory;
      this.third = logoutUseCaseFactory;
      this.fourth = getIsFirstLaunchUseCaseFactory;
      this.fifth = coroutineDispatcherInApp;
      this.sixth = coroutineDispatcherIO;
   }

   /**
    * These static accessors assume kind 2's layout. For kind 3 the worker executor is in third,
    * not second.
    */
   public static Context getContextOf(VariantHolder instance) {
      return (Context) instance.first;
   }

   public static Executor getWorkerExecutorOf(VariantHolder instance) {
      return (Executor) instance.second;
   }

   public static Executor getUiExecutorOf(VariantHolder instance) {
      return (Executor) instance.third;
   }

   public static final Context getContext(VariantHolder instance) {
      return (Context) instance.first;
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 6:
            // Only kind 6 has a custom form. It prints slots first, second, third, fifth and
            // sixth, and never fourth.
            return Texts.appendAndBuild(new StringBuilder("SignMessageReq{method='").append((String) this.first).append("', query='")
                  .append((String) this.second).append("', payload='").append((String) this.third).append("', url='")
                  .append((String) this.fifth).append("', tid='"), (String) this.sixth, "'}");
         default:
            return super.toString();
      }
   }

   @Override
   public Object get() {
      switch (this.kind) {
         // A new ScheduledJob is built on every call. Each provider is queried again, and fresh
         // clock and tick sources are created each time.
         case 1: {
            Context context = (Context) ((MultiHolder) this.first).value;
            BackendSet backends = (BackendSet) ((ValueProvider) this.second).get();
            EventStore eventStore = (EventStore) ((ValueProvider) this.third).get();
            Scheduler scheduler = (Scheduler) ((LazyValue) this.fourth).get();
            Executor executor = (Executor) ((ValueProvider) this.fifth).get();
            Guard guard = (Guard) ((ValueProvider) this.sixth).get();
            ClockSource clock = new ClockSource(3);
            TickSource ticks = new TickSource(0);
            MetricsStore metricsStore = (MetricsStore) ((ValueProvider) this.seventh).get();
            return new ScheduledJob(context, backends, eventStore, scheduler, executor, guard, clock, ticks, metricsStore);
         }
         default: {
            // Every kind other than 1 ends up here. It expects first mime type, second input
            // timebase, third EncoderSpec, fourth Size, fifth VideoProfile, sixth DynamicRangeSpec
            // and seventh Range.
            VideoProfile profile = (VideoProfile) this.fifth;
            int profileFrameRate = profile.frameRate;
            Range unspecified = FrameRateDefaults.UNSPECIFIED_RANGE;
            Range expectedRange = (Range) this.seventh;
            Object expected = expectedRange;
            int frameRate;
            // Clamp the profile frame rate to the expected range unless that range is unspecified.
            if (!Objects.equals(expected, unspecified)) {
               // Comparison with the unspecified range is by value. A null seventh does not match
               // it and fails on clamp. Example: profile 60fps with range [15, 30] resolves to 30,
               // and 24fps stays 24.
               frameRate = (Integer) expectedRange.clamp(profileFrameRate);
            } else {
               frameRate = profileFrameRate;
            }
            EncoderLogger.log("VidEncVdPrflRslvr",
                  String.format("Resolved frame rate %dfps [Video profile frame rate: %dfps, Expected operating range: %s]",
                  Integer.valueOf(frameRate), Integer.valueOf(profileFrameRate), Objects.equals(expected, unspecified) ? "<UNSPECIFIED>" : expected));
            EncoderLogger.log("VidEncVdPrflRslvr", "Resolved VIDEO frame rate: " + frameRate + "fps");
            // The bitrate range comes from the encoder spec and is used only to bound the scaled
            // bitrate.
            Range bitrateRange = ((EncoderSpec) this.third).bitrateRange;
            EncoderLogger.log("VidEncVdPrflRslvr", "Using resolved VIDEO bitrate from EncoderProfiles");
            int bitDepth = ((DynamicRangeSpec) this.sixth).bitDepth;
            Size resolution = (Size) this.fourth;
            int width = resolution.getWidth();
            int height = resolution.getHeight();
            int profileWidth = profile.width;
            int profileHeight = profile.height;
            // Each target value is paired with its profile counterpart. The unclamped profile
            // frame rate is passed as the reference next to the resolved one.
            int bitrate = EncoderConfigUtil.scaleBitrate(profile.bitrate, bitDepth, profile.bitDepth, frameRate, profile.frameRate, width, profileWidth, height, profileHeight, bitrateRange);
            String mimeType = (String) this.first;
            int profileId = profile.profile;
            ColorSpec colorSpec = EncoderConfigUtil.colorSpecFor(profileId, mimeType);
            VideoConfigBuilder builder = VideoConfig.builder();
            builder.mimeType = mimeType;
            InputTimebase inputTimebase = (InputTimebase) this.second;
            // This is checked only after the bitrate has been worked out. The mime type is not
            // checked here.
            if (inputTimebase == null) {
               throw new NullPointerException("Null inputTimebase");
            }
            builder.inputTimebase = inputTimebase;
            builder.resolution = resolution;
            builder.bitrate = bitrate;
            builder.frameRate = frameRate;
            builder.profile = profileId;
            builder.colorSpec = colorSpec;
            return builder.build();
         }
      }
   }
    }
}
