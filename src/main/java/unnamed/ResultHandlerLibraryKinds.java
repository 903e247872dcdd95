package unnamed;

import app.catalog.CartFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import com.obnerix.android.R;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesResponse;
import com.huawei.location.RequestUpdatesExTaskCall;
import com.huawei.location.router.RouterResponse;
import com.huawei.location.router.entity.StatusInfo;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import app.helpers.AppUtilsKt;

/** Library kinds moved out of ResultHandler (library copy: CameraX use-case/feature-group checks and futures, Huawei location router, insets helper; excluded). */
public final class ResultHandlerLibraryKinds implements InsetsListener, RouteCallback {
   public Object target;
   public final int kind;

   // Returns an error naming the use cases the feature needs when none of them is bound.
   public static MissingUseCaseError validateUseCases(Feature feature, List useCases) {
      Iterable items = (Iterable)useCases;
      boolean isCollection = items instanceof Collection;

      // With an empty Collection every scan is skipped and every flag stays false. Any feature
      // that has a requirement then gets an error.
      boolean hasImageCapture = false;
      if (!isCollection || !((Collection)items).isEmpty()) {
         for (Object item : items) {
            if ((UseCase)item instanceof ImageCaptureUseCase) {
               hasImageCapture = true;
               break;
            }
         }
      }

      boolean hasPreviewOrVideo = false;
      if (!isCollection || !((Collection)items).isEmpty()) {
         for (Object item : items) {
            UseCase useCase = (UseCase)item;
            if (useCase instanceof PreviewUseCase || UseCaseTypes.isVideoCompatible(useCase)) {
               hasPreviewOrVideo = true;
               break;
            }
         }
      }

      // Like the previous flag, but a plain VideoUseCase also counts.
      boolean hasStreaming = false;
      if (!isCollection || !((Collection)items).isEmpty()) {
         for (Object item : items) {
            UseCase useCase = (UseCase)item;
            if (useCase instanceof PreviewUseCase || useCase instanceof VideoUseCase || UseCaseTypes.isVideoCompatible(useCase)) {
               hasStreaming = true;
               break;
            }
         }
      }

      boolean hasVideo = false;
      if (!isCollection || !((Collection)items).isEmpty()) {
         for (Object item : items) {
            if (UseCaseTypes.isVideoCompatible((UseCase)item)) {
               hasVideo = true;
               break;
            }
         }
      }

      UseCaseType preview = UseCaseType.PREVIEW;
      UseCaseType video = UseCaseType.VIDEO_CAPTURE;
      String required;
      boolean satisfied;
      // The switch is on the type's ordinal, so reordering FeatureType's constants changes which
      // rule applies.
      switch(feature.getType().ordinal()) {
      case 0:
         required = preview + " or " + video;
         satisfied = hasPreviewOrVideo;
         break;
      case 1:
         required = preview + " or " + video + " or " + UseCaseType.IMAGE_ANALYSIS;
         satisfied = hasStreaming;
         break;
      case 2:
         // Stabilization mode ordinal 2 needs a video use case and 3 needs any streaming one.
         // Every other mode has no requirement and returns null.
         int mode = ((VideoStabilizationFeature)feature).mode.ordinal();
         if (mode != 2) {
            if (mode != 3) {
               return null;
            }

            required = preview + " or " + video + " or " + UseCaseType.IMAGE_ANALYSIS;
            satisfied = hasStreaming;
         } else {
            required = video.toString();
            satisfied = hasVideo;
         }
         break;
      case 3:
         required = UseCaseType.IMAGE_CAPTURE.toString();
         satisfied = hasImageCapture;
         break;
      case 4:
         required = video.toString();
         satisfied = hasVideo;
         break;
      default:
         // An unknown type ordinal fails the assertion. Null is returned only if fail returns.
         Assertions.fail();
         return null;
      }

      return !satisfied ? new MissingUseCaseError(required, feature) : null;
   }

   @Override
   public void onComplete2() {
      ((RequestUpdatesExTaskCall)this.target).onComplete(new RouterResponse((new com.google.gson.Gson()).toJson(new RequestLocationUpdatesResponse()), new StatusInfo(0, 0, "success")));
   }

   @Override
   public Object get() {
      SessionData session = (SessionData)((LazySessionHolder)this.target).config.session;
      return new SurfaceCombinationParser((String)session.prefs.get(SessionData.KEY, null));
   }

   /**
    * Recursive search over the optional groups. At each index it first tries without groups[index]
    * and keeps that group only if dropping it gives no supported result. With n groups, up to 2^n
    * combinations reach the check at the bottom; for two groups the first combination tried leaves
    * out both.
    */
   public FeatureGroupResult resolveFeatureGroup(SessionConfig config, ArrayList groups, int index, List selected) {
      if (index >= groups.size()) {
         Set baseFeatures = config.features;
         Iterable extra = (Iterable)selected;
         baseFeatures.getClass();
         extra.getClass();
         Integer extraCount;
         if (extra instanceof Collection) {
            extraCount = ((Collection)extra).size();
         } else {
            extraCount = null;
         }

         int capacity;
         // With a known size, the capacity is the sum, for example 3 base plus 2 extra gives 5.
         // For a plain iterable it falls back to twice the base size.
         if (extraCount != null) {
            capacity = baseFeatures.size() + extraCount;
         } else {
            capacity = baseFeatures.size() * 2;
         }

         // Insertion order is kept, base features first, and duplicates collapse into one entry.
         LinkedHashSet features = new LinkedHashSet(CollectionSizes.capacityFor(capacity));
         features.addAll(baseFeatures);
         mc0.l(extra, features);
         List useCases = config.useCases;
         Logger2.debug("DefaultFeatureGroupResolver", "getFeatureListResolvedByPriority: features = " + features + ", useCases = " + useCases);
         ArrayList types = new ArrayList(ic0.j(features, 10));
         Iterator featureIterator = features.iterator();

         while(featureIterator.hasNext()) {
            types.add(((Feature)featureIterator.next()).getType());
         }

         // At most one feature of each type may be requested.
         Iterator typeIterator = ((Iterable)CollectionUtils.copyOf(kotlin.collections.CollectionsKt.distinct(types))).iterator();

         while(typeIterator.hasNext()) {
            FeatureType type = (FeatureType)typeIterator.next();
            ArrayList sameType = new ArrayList();
            Iterator candidates = features.iterator();

            while(candidates.hasNext()) {
               Object candidate = candidates.next();
               if (((Feature)candidate).getType() == type) {
                  sameType.add(candidate);
               }
            }

            if (sameType.size() > 1) {
               return ResolutionResult.NONE;
            }
         }

         CameraSession session = (CameraSession)this.target;
         ConfigurableHandler handler = new ConfigurableHandler(1, features);
         Iterator supportIterator = features.iterator();

         // A single unsupported feature rejects the whole set.
         while(supportIterator.hasNext()) {
            Feature feature = (Feature)supportIterator.next();
            if (!feature.isSupported(session, config)) {
               Logger2.debug("CameraInfoInternal", feature + " is not supported.");
               return ResolutionResult.NONE;
            }
         }

         // A failed combined check is logged and treated as unsupported rather than thrown.
         try {
            FeatureGroupChecker.checkSupported(session, config, handler);
         } catch (IllegalArgumentException | CameraException e) {
            Logger2.error("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e);
            return ResolutionResult.NONE;
         }

         return new SupportedFeature(new ConfigurableHandler(1, features));
      } else {
         int nextIndex = index + 1;
         FeatureGroupResult result = this.resolveFeatureGroup(config, groups, nextIndex, CollectionUtils.minus((Collection)selected, groups.get(index)));
         return result instanceof SupportedFeature ? result : this.resolveFeatureGroup(config, groups, nextIndex, selected);
      }
   }

   @Override
   public void onResponse(RouterResponse response) {
      ((RequestUpdatesExTaskCall)this.target).doExecute(response);
   }

   @Override
   public void onFailure(Throwable error) {
      ((AnalysisCallback)this.target).onError(error);
   }

   /**
    * An exception from onSuccess goes to onError on the same callback, so both calls can happen
    * for one value.
    */
   @Override
   public void onSuccess(Object value) {
      AnalysisCallback callback = (AnalysisCallback)this.target;

      try {
         callback.onSuccess(value);
      } catch (Throwable e) {
         callback.onError(e);
      }

   }

   /**
    * Copies only the left, top and right insets, then returns the insets unchanged.
    */
   @Override
   public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
      InsetsHolder holder = (InsetsHolder)this.target;
      holder.left = insets.getLeft();
      holder.top = insets.getTop();
      holder.right = insets.getRight();
      holder.update();
      return insets;
   }


   // Moved verbatim from ResultHandler (library kinds: telemetry/camera state, value store, emitters, pager callbacks).
   public static final TelemetryOptions DEFAULT_OPTIONS = new TelemetryOptions(0, false, false, 0, 0);
   public static final StateHolder DEFAULT_STATE = new StateHolder(1);
      case 8:
         this.target = ValueStore.create();
         break;
   @Override
   public void onEvent(EventData event) {
   }
   @Override
   public void onTabSelected(int position) {
   }
   @Override
   public Object getValue2() {
      LifecycleRegistry2 registry = (LifecycleRegistry2)this.target;
      return new ProviderResult((Dispatcher)registry.dispatcher, (ChatMainBinding)registry.binding);
   }
   @Override
   public void onIndexChanged(int index) {
   }
   @Override
   public void onScroll(int position, float offset) {
   }
   public InfoHolder createInfo() {
      return new InfoHolder(InfoFactory.create((ValueStore)this.target));
   }
   @Override
   public void onComplete() {
   }
   /**
    * Iterating a CopyOnWriteArraySet walks a snapshot, so observers added or removed during
    * delivery do not affect this loop.
    */
   @Override
   public void onNext(Object value) {
      Iterator iterator = ((CopyOnWriteArraySet)((DrugstoreSortFilterBinding)this.target).observers).iterator();

      while(iterator.hasNext()) {
         BufferedEmitter emitter = (BufferedEmitter)iterator.next();
         emitter.enqueue(value);
         emitter.requestDrain();
      }

   }
   /**
    * Copies each option's value and its default from the decoder into the store. A null decoder or
    * option fails fast.
    */
   public void applyConfig(Decoder decoder) {
      decoder.getClass();
      Iterator iterator = ((Set)decoder.getOptions()).iterator();

      while(iterator.hasNext()) {
         CameraOption option = (CameraOption)iterator.next();
         option.getClass();
         ((ValueStore)this.target).set(option, decoder.getValue(option), decoder.getDefaultValue(option));
      }

   }
   @Override
   public ValueStore getStore() {
      throw null;
   }
}
